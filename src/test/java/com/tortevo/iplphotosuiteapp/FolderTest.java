/*
 * Tests the saved-photos screen IPL_FolderActivity against the real folder /sdcard/IPL Photo
 * Suite. A test writes one uniquely named 120x90 JPEG with writePhoto and opens the screen with
 * open. It finds the photo's grid cell by content description and touches its centre to get the
 * zoom dialog. From that dialog, share inserts into MediaStore and sends a chooser, and delete
 * asks first, removes the file and restarts the screen. tearDown deletes only the file the test
 * made.
 */
package com.tortevo.iplphotosuiteapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FolderTest {
    /**
     * Created in setUp. The check in emptyFolderShowsNoFavourites fails if it holds any file.
     */
    private static final File FOLDER = new File("/sdcard/IPL Photo Suite");
    private File photo;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        FOLDER.mkdirs();
    }

    @After
    public void tearDown() {
        if (photo != null) {
            photo.delete();
        }
    }

    @Test
    public void tapZoomsSharesAndDeletes() throws Exception {
        writePhoto();
        IPL_FolderActivity screen = open();
        RecyclerView grid = screen.findViewById(R.id.img_gridview);
        // Cell count before the delete; the reloaded grid must show exactly one fewer.
        int cells = grid.getChildCount();
        ArrayList<View> found = new ArrayList<>();
        Dialog zoom = tapPhoto(grid, found);
        Bitmap shown = ((BitmapDrawable) ((ImageView) zoom.findViewById(R.id.imageView1)).getDrawable()).getBitmap();
        // The dialog must show the file at its stored 120x90 size.
        assertEquals(120, shown.getWidth());
        assertEquals(90, shown.getHeight());

        zoom.findViewById(R.id.img_share).performClick();
        // Share must first insert into the external images table, then send an image/jpeg
        // ACTION_SEND inside a chooser whose stream Uri has the media authority rather than a file
        // path.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(screen.getContentResolver()).getInsertStatements().get(0).getUri());
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("media", stream.getAuthority());

        zoom.findViewById(R.id.img_delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The file must survive until the positive button is pressed. After that, the screen must
        // finish and start a fresh IPL_FolderActivity.
        assertTrue(photo.exists());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(photo.exists());
        assertTrue(screen.isFinishing());
        IPL_FolderActivity reloaded = TestSupport.next(screen, IPL_FolderActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(photo.exists());
        RecyclerView reloadedGrid = reloaded.findViewById(R.id.img_gridview);
        assertEquals(cells - 1, reloadedGrid.getChildCount());
        found.clear();
        // Searching by file name confirms the deleted photo has no cell left.
        reloadedGrid.findViewsWithText(found, photo.getName(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(0, found.size());
    }

    @Test
    public void emptyFolderShowsNoFavourites() throws Exception {
        // The folder is shared with the real app's path: never touch files this test did not make.
        String[] present = FOLDER.list();
        // The test fails and lists the names found rather than deleting anything.
        assertEquals("files not made by this test in " + FOLDER + ": " + Arrays.toString(present), 0, present.length);
        IPL_FolderActivity screen = open();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_nofav).getVisibility());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.img_gridview)).getChildCount());
    }

    @Test
    public void backOpensHome() throws Exception {
        IPL_FolderActivity screen = open();
        screen.onBackPressed();
        TestSupport.next(screen, IPL_MainActivity.class);
    }

    @Test
    public void tapWithoutAdsSetUpOffline() throws Exception {
        writePhoto();
        TestSupport.launch();
        // The grid comes from the screen TestSupport.createOffline returns. The zoom dialog must
        // open for each mycreationitmclkmode value, and each dialog is dismissed so the next tap
        // opens its own.
        RecyclerView grid = TestSupport.createOffline(IPL_FolderActivity.class).findViewById(R.id.img_gridview);
        for (String mode : new String[] {"admob", "appnext"}) {
            IPL_SplashScreen.xnsvideo_data.get(0).mycreationitmclkmode = mode;
            tapPhoto(grid, new ArrayList<>()).dismiss();
        }
    }

    private void writePhoto() throws Exception {
        // nanoTime makes the name unique, so the test never overwrites or deletes a file it did
        // not write.
        photo = new File(FOLDER, "foldertest_" + System.nanoTime() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** A real tap on the photo's cell, through the list's item touch listener; returns the zoom dialog it opens. */
    private Dialog tapPhoto(RecyclerView grid, ArrayList<View> found) {
        // Exactly one cell must carry the file name. found is filled in place, so the caller can
        // reuse it.
        grid.findViewsWithText(found, photo.getName(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, found.size());
        Rect cell = new Rect(0, 0, found.get(0).getWidth(), found.get(0).getHeight());
        // Moves the cell's bounds into grid coordinates, so the touch is dispatched through the
        // grid itself rather than clicked on the cell.
        grid.offsetDescendantRectToMyCoords(found.get(0), cell);
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, cell.exactCenterX(), cell.exactCenterY(), 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, cell.exactCenterX(), cell.exactCenterY(), 0));
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertTrue("no zoom dialog", zoom != null && zoom.isShowing());
        return zoom;
    }

    /**
     * Launches first, then builds the folder screen and idles so the grid is filled before any
     * check.
     */
    private static IPL_FolderActivity open() throws Exception {
        TestSupport.launch();
        IPL_FolderActivity screen = Robolectric.buildActivity(IPL_FolderActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }
}
