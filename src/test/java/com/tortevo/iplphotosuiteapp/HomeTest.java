/*
 * Tests the home screen IPL_MainActivity. Gallery and camera must both lead to the cropper, and a
 * finished crop must open the editor with the picture in ImageHolder.img_cut. Offline taps and a
 * cancelled crop must open nothing. Pictures are the 30x20 red JPEG from writePicture, checked
 * with assertIsPicture after the round trip. crop runs the real CropImageActivity on home's
 * request, and its result intent goes back to home through receiveResult.
 */
package com.tortevo.iplphotosuiteapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.tortevo.iplphotosuiteapp.utils.ImageHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
    private IPL_MainActivity home;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.launch();
        home = Robolectric.buildActivity(IPL_MainActivity.class).setup().get();
        shadowOf(home).clearNextStartedActivities(); // the launch's, not home's
    }

    @Test
    public void galleryCropOpensEditor() throws Exception {
        home.findViewById(R.id.gallery_icon).performClick();
        IntentForResult request = cropRequest();
        File picked = new File(home.getCacheDir(), "picked.jpg");
        try (OutputStream out = new FileOutputStream(picked)) {
            writePicture(out);
        }
        // The cropper's own result goes back to home, so the editor gets exactly what the cropper
        // wrote.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, crop(request.intent, Uri.fromFile(picked)));
        TestSupport.next(home, IPL_First_Activity.class);
        assertIsPicture(ImageHolder.img_cut); // the picked picture itself, not a blank stand-in
    }

    @Test
    public void cameraPictureGoesToCropperThroughProvider() throws Exception {
        home.findViewById(R.id.camera_icon).performClick();
        IntentForResult camera = startedForResult();
        // The camera request must ask for a secure capture into a content Uri from the app's
        // provider authority, with write permission granted so the camera app can fill it.
        assertEquals("android.media.action.IMAGE_CAPTURE_SECURE", camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(ContentResolver.SCHEME_CONTENT, output.getScheme());
        assertEquals("com.tortevo.iplphotosuiteapp.provider", output.getAuthority());
        assertTrue((camera.intent.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        ContentResolver resolver = home.getContentResolver();
        try {
            // the camera app writes through the URI it was given, then answers with no data
            try (OutputStream out = resolver.openOutputStream(output)) {
                writePicture(out);
            }
            // RESULT_OK with null data means the screen must take the picture from the output Uri
            // it handed out and pass that Uri as the cropper's source.
            shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, null);
            IntentForResult request = cropRequest();
            assertEquals(output, request.intent.getParcelableExtra("com.theartofdev.edmodo.cropper.SOURCE"));
            // A null picked skips the gallery step, and the cropped result's data is a file path
            // decoded here.
            assertIsPicture(BitmapFactory.decodeFile(crop(request.intent, null).getData().getPath()));
        } finally {
            // Deleting through the resolver removes the provider file even when an assert fails.
            resolver.delete(output, null, null);
        }
    }

    @Test
    public void offlineTapsOnlyToast() {
        // With no active network, each of the three icons must toast Connect Internet and start
        // nothing.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ShadowToast.reset();
        for (int id : new int[] {R.id.gallery_icon, R.id.camera_icon, R.id.folder_icon}) {
            home.findViewById(id).performClick();
        }
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("Connect Internet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void galleryWithoutAdsSetUpOffline() {
        home = TestSupport.createOffline(IPL_MainActivity.class);
        shadowOf(home).clearNextStartedActivities();
        for (String mode : new String[] {"admob", "appnext"}) {
            // Each mainthreebtnmode value must still reach the cropper, and cropRequest pops that
            // request so the next pass sees only its own.
            IPL_MyApplication.xnsvideo_data.get(0).mainthreebtnmode = mode;
            home.findViewById(R.id.gallery_icon).performClick();
            cropRequest();
        }
    }

    @Test
    public void cancelledCropToastsAndOpensNothing() {
        home.findViewById(R.id.gallery_icon).performClick();
        // A cancelled crop must toast image_invalid, start nothing and leave img_cut null.
        shadowOf(home).receiveResult(cropRequest().intent, Activity.RESULT_CANCELED, null);
        assertEquals(home.getString(R.string.image_invalid), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertNull(ImageHolder.img_cut);
    }

    @Test
    public void backOpensSecondStart() {
        home.onBackPressed();
        assertEquals(IPL_Start_Two_Activity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private IntentForResult cropRequest() {
        IntentForResult request = startedForResult();
        // Both home paths must start the cropper with request code 203.
        assertEquals(203, request.requestCode);
        assertEquals(CropImageActivity.class.getName(), request.intent.getComponent().getClassName());
        return request;
    }

    /** The last activity started for result, also taken off the list of started activities. */
    private IntentForResult startedForResult() {
        IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        // The result list and the plain list are separate queues, so this also checks both hold
        // the same start.
        assertEquals(started.intent, shadowOf(home).getNextStartedActivity());
        return started;
    }

    /** Runs the real cropper on its request (answering its gallery pick, if given) and presses Crop. */
    private static Intent crop(Intent request, Uri picked) {
        // The request intent carries the cropper's options. When picked is non-null, the cropper's
        // own gallery pick is answered with that Uri.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, request).setup().get();
        if (picked != null) {
            shadowOf(cropper).receiveResult(shadowOf(cropper).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().setData(picked));
        }
        ViewGroup root = (ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0);
        // The Crop button is taken as child 1 of the cropper's root layout, and pressing it must
        // finish with RESULT_OK.
        root.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        return shadowOf(cropper).getResultIntent();
    }

    /** The picture writePicture made: its size and its red, through a JPEG round trip. */
    private static void assertIsPicture(Bitmap bitmap) {
        assertEquals(30, bitmap.getWidth());
        assertEquals(20, bitmap.getHeight());
        // JPEG is lossy, so the centre pixel's red is checked above 200 and its green below 50
        // rather than for exact equality.
        assertTrue(Color.red(bitmap.getPixel(15, 10)) > 200 && Color.green(bitmap.getPixel(15, 10)) < 50);
    }

    private static void writePicture(OutputStream out) {
        Bitmap picture = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        // Quality 95 keeps the flat red within those bounds after decoding.
        picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
    }
}
