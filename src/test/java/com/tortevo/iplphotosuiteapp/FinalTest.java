/*
 * Tests IPL_FinalActivity, built on a 300x400 composite placed in ImageHolder.final_bitmap first.
 * It covers emoji stickers, the text dialog, filters, sticker delete and reorder, and saving a
 * JPEG to /sdcard/IPL Photo Suite before going home. The composite has a LEFT left half and a
 * RIGHT right half. Sampling a quarter and three quarters across a drawn view therefore tells
 * whether it still shows the original. A file a test saves is kept in saved and deleted in
 * tearDown.
 */
package com.tortevo.iplphotosuiteapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortevo.iplphotosuiteapp.utils.ImageHolder;
import com.tortevo.iplphotosuiteapp.views.StickerTextView;
import com.tortevo.iplphotosuiteapp.views.StickerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FinalTest {
    private static final int LEFT = Color.rgb(200, 80, 40);
    private static final int RIGHT = Color.rgb(40, 120, 200);
    private IPL_FinalActivity screen;
    private File saved;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.launch();
        // The editor's composite: two flat halves, so pixels can be compared after stretching.
        Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(RIGHT);
        Canvas canvas = new Canvas(photo);
        // The clip limits drawColor to x 0 to 150, so the right half keeps RIGHT from eraseColor.
        canvas.clipRect(0, 0, 150, 400);
        canvas.drawColor(LEFT);
        ImageHolder.final_bitmap = photo;
        screen = Robolectric.buildActivity(IPL_FinalActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        if (saved != null) {
            saved.delete();
        }
    }

    @Test
    public void emojiThenSaveWritesJpegAndGoesHome() throws Exception {
        ViewGroup forSave = screen.findViewById(R.id.relForSave);
        View allDraw = screen.findViewById(R.id.relAllDraw);
        int width = allDraw.getWidth();
        int height = allDraw.getHeight();
        screen.findViewById(R.id.ivemoji).performClick(); // the strip stays open over the drawing
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.hvemoji).getVisibility());
        // Emoji 5 must be added as the last, topmost child of relForSave.
        screen.findViewById(R.id.viv5).performClick();
        assertTrue(forSave.getChildAt(forSave.getChildCount() - 1) instanceof StickerView);

        // The file name is the save time as yyyyMMdd_HHmmss, which is not known exactly. The loop
        // tries each whole second from just before the click to one second past now. For example,
        // with before at 12:00:00.900 and now at 12:00:01.100, it tries 120000 and 120001.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
        long before = System.currentTimeMillis();
        screen.findViewById(R.id.imgChSave).performClick();
        for (long t = before; saved == null && t <= System.currentTimeMillis() + 1000; t += 1000) {
            File file = new File("/sdcard/IPL Photo Suite", format.format(new Date(t)) + ".jpg");
            saved = file.exists() ? file : null;
        }
        assertNotNull("no JPEG saved", saved);
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        // The JPEG must have relAllDraw's on-screen size, measured before the click, not the
        // 300x400 source size.
        assertEquals(width, jpeg.getWidth());
        assertEquals(height, jpeg.getHeight());
        TestSupport.next(screen, IPL_MainActivity.class);
    }

    @Test
    public void textDialogAppliesOnOkAndCancelKeepsText() throws Exception {
        screen.findViewById(R.id.ivtext).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        ((Spinner) dialog.findViewById(R.id.spinner_text_style)).setSelection(3);
        dialog.findViewById(R.id.ibtn_color_text).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The colour picker's swatches are taken as the first child of its content view, and
        // swatch 3 must give Color.RED.
        ViewGroup swatches = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        swatches.getChildAt(3).performClick();
        ((EditText) dialog.findViewById(R.id.et_view)).setText("Howzat");
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.btn_ok).performClick();

        TextView text = (StickerTextView) ((ViewGroup) screen.findViewById(R.id.frame_txt)).getChildAt(0);
        assertEquals("Howzat", text.getText().toString());
        assertEquals(Color.RED, text.getCurrentTextColor());
        // Font 4 applied, not the default position 0 (the widths tell the two fonts apart).
        assertEquals(width(Typeface.createFromAsset(screen.getAssets(), "4.ttf"), text), width(text.getTypeface(), text), 0.01f);
        // Font 1 must measure differently, which shows the width check can tell the two fonts
        // apart.
        assertNotEquals(width(Typeface.createFromAsset(screen.getAssets(), "1.ttf"), text), width(text.getTypeface(), text), 0.01f);

        screen.findViewById(R.id.ivtext).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Reopening the dialog must show the current text. Cancel must then keep text and colour
        // even though the field was edited.
        EditText edit = dialog.findViewById(R.id.et_view);
        assertEquals("Howzat", edit.getText().toString());
        edit.setText("Out");
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertEquals("Howzat", text.getText().toString());
        assertEquals(Color.RED, text.getCurrentTextColor());
    }

    @Test
    public void filterThumbnailsFilterFromTheOriginal() throws Exception {
        screen.findViewById(R.id.imgChShare).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.hsv_pimg).getVisibility());
        RecyclerView thumbs = screen.findViewById(R.id.thumbnails);
        // Six thumbnails are expected. Child 2 must change the left half, and child 0 must restore
        // both halves exactly, so each filter starts from the original and not from the last
        // filtered image.
        assertEquals(6, thumbs.getChildCount());
        View allDraw = screen.findViewById(R.id.relAllDraw);

        thumbs.getChildAt(2).performClick();
        assertNotEquals(LEFT, pixel(allDraw, 0.25f));
        thumbs.getChildAt(0).performClick();
        assertEquals(LEFT, pixel(allDraw, 0.25f));
        assertEquals(RIGHT, pixel(allDraw, 0.75f));
    }

    @Test
    public void deleteCornerRemovesStickerAndResetKeepsText() throws Exception {
        ViewGroup forSave = addTwoStickers();
        // frame_txt is child 0, with the two stickers above it.
        assertEquals(3, forSave.getChildCount());

        // The delete corner is the top-left of the sticker, centred at half the shorter side.
        Bitmap emoji = BitmapFactory.decodeResource(screen.getResources(), R.drawable.poliemoji2);
        // The sticker's longer side is scaled to half the shorter side of relForSave, and the
        // sticker is centred, so (x, y) is its top-left corner. For example, a 600x800 layer and a
        // 100x50 emoji give scale 3, size 300x150 and corner (150, 325).
        float scale = Math.min(forSave.getWidth(), forSave.getHeight()) / 2f / Math.max(emoji.getWidth(), emoji.getHeight());
        float x = (forSave.getWidth() - emoji.getWidth() * scale) / 2;
        float y = (forSave.getHeight() - emoji.getHeight() * scale) / 2;
        // Tapping the corner must remove the top sticker, child 2, so indexOfChild then returns -1
        // for it.
        View top = forSave.getChildAt(2);
        tap(forSave, x, y);
        assertEquals(2, forSave.getChildCount());
        assertEquals(-1, forSave.indexOfChild(top));

        // Reset must remove both stickers and keep frame_txt as the only child.
        screen.findViewById(R.id.ivreset).performClick();
        assertEquals(1, forSave.getChildCount());
        assertSame(screen.findViewById(R.id.frame_txt), forSave.getChildAt(0));
    }

    @Test
    public void tappingBackStickerBringsItToFront() throws Exception {
        ViewGroup forSave = addTwoStickers();
        View back = forSave.getChildAt(1);
        // A tap at the centre of the back sticker must move it to the end of both omamViews, read
        // by reflection, and relForSave's children, so it draws on top.
        tap(back, back.getWidth() / 2f, back.getHeight() / 2f);
        List<View> stickers = ReflectionHelpers.getField(screen, "omamViews");
        assertEquals(2, stickers.size());
        assertSame(back, stickers.get(1));
        assertSame(back, forSave.getChildAt(2));
    }

    @Test
    public void saveWithoutAdsSetUpOffline() throws Exception {
        screen = TestSupport.createOffline(IPL_FinalActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        for (String mode : new String[] {"admob", "appnext"}) {
            IPL_SplashScreen.xnsvideo_data.get(0).savebtnmode = mode;
            screen.findViewById(R.id.imgChSave).performClick();
            // The expected name is read from the screen's omasavephotoname field instead of being
            // rebuilt from the clock. TestSupport.next then takes the home start, so each pass
            // checks only its own.
            saved = new File("/sdcard/IPL Photo Suite", ReflectionHelpers.getField(screen, "omasavephotoname") + ".jpg");
            assertTrue(saved.exists());
            TestSupport.next(screen, IPL_MainActivity.class);
        }
    }

    /** Adds emoji 1, then emoji 2 over it; returns the layer that holds them. */
    private ViewGroup addTwoStickers() {
        ViewGroup forSave = screen.findViewById(R.id.relForSave);
        screen.findViewById(R.id.viv1).performClick();
        screen.findViewById(R.id.viv2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return forSave;
    }

    private static float width(Typeface typeface, TextView text) {
        // Copies the text's paint, so size and other settings match and only the typeface differs.
        // A fixed string is measured for both fonts.
        android.graphics.Paint paint = new android.graphics.Paint(text.getPaint());
        paint.setTypeface(typeface);
        return paint.measureText("Howzat 123");
    }

    private static int pixel(View view, float across) {
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        // Samples the middle row at a fraction of the width, so 0.25 falls in the left half and
        // 0.75 in the right at any drawn size.
        return shot.getPixel((int) (view.getWidth() * across), view.getHeight() / 2);
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up 50 ms apart at one point, dispatched straight to the view in its own
        // coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
