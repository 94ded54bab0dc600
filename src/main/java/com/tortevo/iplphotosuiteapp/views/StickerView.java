/*
 * Draws one bitmap through a single matrix that holds its placement, scale and rotation. Touches
 * are tested against that matrix and edit it in place, and onDraw reads it back to draw the bitmap
 * and, in edit mode, the frame and delete corner. The first placement waits until there is both a
 * bitmap and a non-zero size, whichever arrives last. The listener hears of selection and
 * bring-to-front on down, and of removal after a completed press on the delete corner.
 */
package com.tortevo.iplphotosuiteapp.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bitmap the user places: one finger drags it, two fingers scale and turn it. In edit mode it
 * shows a frame and a delete corner at the frame's top-left. Touches off the bitmap go to the
 * views below.
 */
public class StickerView extends View {
    private final Matrix matrix = new Matrix();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This radius is used both to draw the delete corner and to hit-test it; 12 dp is 36 px at
     * density 3.
     */
    private final float deleteRadius;
    private Bitmap bitmap;
    private boolean placed;
    private boolean inEdit;
    private boolean touchable = true;
    private boolean deleting;
    /**
     * State of the gesture in progress: the last single-finger point, and the last two-finger
     * spacing and angle. Each is replaced after use, so every move applies only the change since
     * the previous event.
     */
    private float lastX, lastY, lastSpacing, lastAngle;
    private OperationListener listener;

    public StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        deleteRadius = 12 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.DKGRAY);
        crossPaint.setColor(Color.WHITE);
        crossPaint.setStrokeWidth(2 * density);
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Clearing placed makes a new bitmap get centred afresh instead of keeping the old
        // bitmap's matrix.
        placed = false;
        place();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    /** With false the sticker ignores touches. */
    public void setenable(boolean enable) {
        touchable = enable;
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    /** Centres the bitmap, its longer side half the view's shorter side, once the size is known. */
    private void place() {
        if (placed || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Example: a 1080×1920 view and a 400×200 bitmap give scale 540/400 = 1.35, so the image
        // is 540×270 and offset by (270, 825). setScale also discards any earlier rotation or
        // drag.
        float scale = Math.min(getWidth(), getHeight()) / 2f / Math.max(bitmap.getWidth(), bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        placed = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    /** The bitmap's corners in view coordinates, clockwise from the top-left. */
    private float[] corners() {
        // Mapping through the matrix keeps the corners correct after rotation, so the frame
        // follows the turned bitmap.
        float[] pts = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(pts);
        return pts;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (!inEdit) {
            return;
        }
        float[] c = corners();
        Path frame = new Path();
        frame.moveTo(c[0], c[1]);
        frame.lineTo(c[2], c[3]);
        frame.lineTo(c[4], c[5]);
        frame.lineTo(c[6], c[7]);
        frame.close();
        canvas.drawPath(frame, framePaint);
        // The delete circle is centred on the mapped top-left corner, so it moves and turns with
        // the sticker.
        canvas.drawCircle(c[0], c[1], deleteRadius, deletePaint);
        float d = deleteRadius / 2;
        canvas.drawLine(c[0] - d, c[1] - d, c[0] + d, c[1] + d, crossPaint);
        canvas.drawLine(c[0] - d, c[1] + d, c[0] + d, c[1] - d, crossPaint);
    }

    private boolean onDeleteCorner(float x, float y) {
        float[] c = corners();
        // Returns false outside edit mode, so the hidden corner can never be hit.
        return inEdit && Math.hypot(x - c[0], y - c[1]) <= deleteRadius;
    }

    private boolean onBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        // Mapping the touch back through the inverse matrix tests it in the bitmap's own pixels,
        // which works at any rotation. A point exactly on the edge counts as on the bitmap.
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }

    private static float spacing(MotionEvent e) {
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }

    private static float angle(MotionEvent e) {
        // Gives the degrees of the line from the first finger to the second. Crossing ±180 gives a
        // step near 360, which postRotate turns the same as the small step.
        return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning false refuses the whole gesture, so a disabled or empty sticker passes touches
        // down.
        if (!touchable || bitmap == null) {
            return false;
        }
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The corner is tested first because its circle reaches outside the bitmap's edge.
                if (onDeleteCorner(x, y)) {
                    deleting = true;
                    return true;
                }
                if (!onBitmap(x, y)) {
                    // A refused down means this view gets no further events of that gesture, which
                    // then goes to the views below.
                    return false;
                }
                bringToFront();
                if (listener != null) {
                    listener.onSelected(this);
                    listener.onBringToFront(this);
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (e.getPointerCount() == 2) {
                    // Only the second finger sets the baseline; a third finger leaves it
                    // unchanged.
                    lastSpacing = spacing(e);
                    lastAngle = angle(e);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // While a delete press is held, moves leave the matrix alone.
                if (deleting) {
                    return true;
                }
                if (e.getPointerCount() >= 2) {
                    float spacing = spacing(e);
                    float angle = angle(e);
                    float midX = (e.getX(0) + e.getX(1)) / 2;
                    float midY = (e.getY(0) + e.getY(1)) / 2;
                    // This guards against dividing by zero when both fingers started on the same
                    // point. Example: a spacing of 100, then 150, scales by 1.5 about the fingers'
                    // midpoint.
                    if (lastSpacing > 0) {
                        matrix.postScale(spacing / lastSpacing, spacing / lastSpacing, midX, midY);
                    }
                    matrix.postRotate(angle - lastAngle, midX, midY);
                    lastSpacing = spacing;
                    lastAngle = angle;
                } else {
                    // With one finger, only the move since the last event is added, so earlier
                    // drags are kept.
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the screen goes on dragging from where it is.
                int rest = e.getActionIndex() == 0 ? 1 : 0;
                // After the lift, the remaining finger becomes index 0, so single-finger moves
                // carry on from its position without a jump.
                lastX = e.getX(rest);
                lastY = e.getY(rest);
                return true;
            case MotionEvent.ACTION_UP:
                // The lift must also land inside the corner, so sliding off it cancels the delete.
                if (deleting && onDeleteCorner(x, y) && listener != null) {
                    listener.onRemove();
                }
                deleting = false;
                return true;
            default:
                // Any other action, such as a cancel, ends a delete in progress without removing
                // the sticker.
                deleting = false;
                return true;
        }
    }

    /** Callbacks for the screen that holds the sticker. */
    public interface OperationListener {
        void onRemove();

        void onSelected(StickerView sticker);

        void onBringToFront(StickerView sticker);
    }
}
