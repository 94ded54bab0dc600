/*
 * Exercises the editor screen IPL_First_Activity on a 200x200 red cut-out: erasing, undo and redo,
 * pan and pinch, backgrounds, suits, the reset dialog and Done. setUp places the cut-out in
 * ImageHolder.img_cut before building the screen and takes the EraserView from the root view. The
 * helpers map image pixels to touches through the eraser's own matrixLocal and distance. They draw
 * frames so live strokes reach bitmapCreate, and read alpha from there. The tests erase after
 * clicking ll_move and pan or pinch after clicking ll_erase.
 */
package com.tortevo.iplphotosuiteapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.tortevo.iplphotosuiteapp.utils.ImageHolder;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    private IPL_First_Activity editor;
    /**
     * First child of rootview, reached with a cast, so a layout change there fails every test in
     * setUp.
     */
    private IPL_First_Activity.EraserView eraser;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.launch();
        Bitmap cut = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // Solid and opaque, so alpha 255 means untouched and alpha 0 means erased at any pixel.
        cut.eraseColor(Color.RED);
        ImageHolder.img_cut = cut;
        editor = Robolectric.buildActivity(IPL_First_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        eraser = (IPL_First_Activity.EraserView) ((ViewGroup) editor.findViewById(R.id.rootview)).getChildAt(0);
    }

    @Test
    public void eraseUndoRedoAndDone() {
        click(R.id.ll_move);
        stroke();
        assertEquals(0, alphaAt(100, 100));
        // (190, 10) is far from the stroke's row, so this check shows the erase stayed local.
        assertEquals(255, alphaAt(190, 10));
        click(R.id.iv_undo);
        assertEquals(255, alphaAt(100, 100));
        // the replay uses the stroke's own path, matrix and paint, which the eraser has reset since
        click(R.id.iv_redo);
        assertEquals(0, alphaAt(100, 100));

        // Done must start IPL_FinalActivity and leave ImageHolder.final_bitmap the size of
        // relAllDraw, the field FinalTest fills before building that screen.
        click(R.id.iv_done);
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(IPL_FinalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(editor.relAllDraw.getWidth(), ImageHolder.final_bitmap.getWidth());
        assertEquals(editor.relAllDraw.getHeight(), ImageHolder.final_bitmap.getHeight());
    }

    @Test
    public void replayKeepsStrokePlaceAfterPan() {
        click(R.id.ll_move);
        stroke();
        // move mode: drag the image 100 px right, then back to erase (matrixInvert re-derived)
        click(R.id.ll_erase);
        touch(MotionEvent.ACTION_DOWN, 50, 50);
        touch(MotionEvent.ACTION_MOVE, 150, 50);
        touch(MotionEvent.ACTION_UP, 150, 50);
        click(R.id.ll_move);
        // Undo then redo replays the stroke recorded before the pan. It must land on image pixel
        // (100, 100) again, so the replay does not use the current screen placement.
        click(R.id.iv_undo);
        click(R.id.iv_redo);
        assertEquals(0, alphaAt(100, 100));
    }

    @Test
    public void backgroundAndSuitButtons() {
        click(R.id.iv_background);
        click(R.id.btnBack3);
        assertTrue(bitmapOf(editor.relAllDraw.getBackground()).sameAs(resource(R.drawable.poliback3)));
        click(R.id.iv_suit);
        click(R.id.iv_suit7);
        assertTrue(bitmapOf(editor.img_overlay.getDrawable()).sameAs(resource(R.drawable.poliuni7)));
    }

    @Test
    public void galleryBackgroundGoesThroughCropper() throws Exception {
        click(R.id.iv_background);
        click(R.id.btnBackGallery);
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        // The request code and the 5 by 8 aspect extras are what the screen must send. Results
        // below are delivered against this same intent.
        assertEquals(203, crop.requestCode);
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(5, crop.intent.getIntExtra("com.theartofdev.edmodo.cropper.ASPECT_X", 0));
        assertEquals(8, crop.intent.getIntExtra("com.theartofdev.edmodo.cropper.ASPECT_Y", 0));

        Drawable before = editor.relAllDraw.getBackground();
        // A cancelled crop must keep the very same background Drawable object and show the
        // image_invalid toast.
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        assertSame(before, editor.relAllDraw.getBackground());
        assertEquals(editor.getString(R.string.image_invalid), ShadowToast.getTextOfLatestToast());

        // as the cropper returns it: RESULT_OK, the cropped file's Uri as data
        File file = new File(editor.getCacheDir(), "cropped_1.png");
        // 50 by 80 matches the requested 5:8 aspect, and the flat blue lets sameAs compare it with
        // the background decoded from the file.
        Bitmap picture = Bitmap.createBitmap(50, 80, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertNotSame(before, editor.relAllDraw.getBackground());
        // sameAs needs equal size and pixels, so the screen must set the decoded file as is,
        // without scaling it.
        assertTrue(bitmapOf(editor.relAllDraw.getBackground()).sameAs(picture));
    }

    @Test
    public void resetDialogNoKeepsYesRestores() {
        click(R.id.ll_move);
        stroke();
        // Two strokes over the same pixel, then one undo, leave one entry each in al_strok and
        // al_unstrok. Answering No must keep both lists and the erased pixel. Yes must empty both
        // and restore full alpha.
        stroke();
        click(R.id.iv_undo);
        click(R.id.iv_reset);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, editor.al_strok.size());
        assertEquals(1, editor.al_unstrok.size());
        assertEquals(0, alphaAt(100, 100));

        click(R.id.iv_reset);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(editor.al_strok.isEmpty());
        assertTrue(editor.al_unstrok.isEmpty());
        assertEquals(255, alphaAt(100, 100));
    }

    @Test
    public void pinchZoomsInMoveMode() {
        click(R.id.ll_erase); // move mode
        float before = scale();
        pinch(MotionEvent.ACTION_DOWN, 1, 100, 200);
        // The pointer index 1 shifted into ACTION_POINTER_DOWN adds the second finger. The move
        // takes the fingers from 100 px apart (100 and 200) to 200 px apart (50 and 250).
        pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 100, 200);
        pinch(MotionEvent.ACTION_MOVE, 2, 50, 250); // the spread doubles, the fingers stay level
        assertEquals(2 * before, scale(), 0.001f);
    }

    @Test
    public void doneWithoutAdsSetUpOffline() {
        // With the screen from TestSupport.createOffline, Done must still reach IPL_FinalActivity
        // under each donebtnmode value. Each pass pops the intent it caused.
        editor = TestSupport.createOffline(IPL_First_Activity.class);
        for (String mode : new String[] {"admob", "appnext"}) {
            IPL_SplashScreen.xnsvideo_data.get(0).donebtnmode = mode;
            click(R.id.iv_done);
            assertEquals(IPL_FinalActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * Idles the main looper after each click, so posted work such as a dialog or a redraw has run
     * before the next check.
     */
    private void click(int id) {
        editor.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checking the dialog shows before the press and is gone after it makes sure the answer went
     * to the reset dialog and closed it.
     */
    private void answer(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /** A finger stroke whose cursor (distance px above the finger) passes over image pixel (100, 100). */
    private void stroke() {
        // Maps image pixel (100, 100) through matrixLocal into view coordinates, then adds
        // distance to y so the cursor above the finger sits on that pixel.
        float[] p = {100, 100};
        eraser.matrixLocal.mapPoints(p);
        float x = p[0];
        float y = p[1] + eraser.distance;
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x + 40, y);
        frame();
        // Skipping either frame would leave bitmapCreate unchanged before the asserts read it.
        touch(MotionEvent.ACTION_UP, x + 40, y);
        frame();
    }

    private void touch(int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        // The event goes straight to the eraser, not through the window, and is recycled after
        // dispatch.
        eraser.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Fingers at (x1, 300) and, from the second on, (x2, 300). */
    private void pinch(int action, int fingers, float x1, float x2) {
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = i == 0 ? x1 : x2;
            at[i].y = 300;
        }
        MotionEvent event = MotionEvent.obtain(0, 0, action, fingers, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
        eraser.dispatchTouchEvent(event);
        event.recycle();
    }

    private float scale() {
        float[] values = new float[9];
        eraser.matrixLocal.getValues(values);
        // Reads the x scale of matrixLocal, which the pinch test compares before and after the
        // gesture.
        return values[Matrix.MSCALE_X];
    }

    /** The host draws a frame: the eraser applies its live path while drawing. */
    private void frame() {
        View decor = editor.getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private int alphaAt(int x, int y) {
        // Reads bitmapCreate itself, not a drawn frame, so pan and zoom never change the result,
        // only erasing does.
        return Color.alpha(eraser.bitmapCreate.getPixel(x, y));
    }

    private Bitmap resource(int id) {
        return BitmapFactory.decodeResource(editor.getResources(), id);
    }

    private static Bitmap bitmapOf(Drawable drawable) {
        // Throws ClassCastException if the drawable is not a BitmapDrawable.
        return ((BitmapDrawable) drawable).getBitmap();
    }
}
