// Stand-in for the Android Image Cropper's CropImage: starts CropImageActivity and reads its result; see README.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {
    /** Request code of the crop screen; its result comes back to onActivityResult with it. */
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    static final String EXTRA_SOURCE = "com.theartofdev.edmodo.cropper.SOURCE";
    static final String EXTRA_ASPECT_X = "com.theartofdev.edmodo.cropper.ASPECT_X";
    static final String EXTRA_ASPECT_Y = "com.theartofdev.edmodo.cropper.ASPECT_Y";

    private CropImage() {
    }

    /** The crop screen asks for an image from the gallery first. */
    public static ActivityBuilder activity() {
        return new ActivityBuilder(null);
    }

    /** The crop screen crops this image. */
    public static ActivityBuilder activity(Uri source) {
        return new ActivityBuilder(source);
    }

    /** The result carried by the crop screen's result intent. */
    public static ActivityResult getActivityResult(Intent data) {
        // A null intent throws here, while the library returns null for it; the Uri is read from
        // the intent's data, where CropImageActivity puts it.
        return new ActivityResult(data.getData());
    }

    public static final class ActivityBuilder {
        private final Intent intent = new Intent();

        ActivityBuilder(Uri source) {
            intent.putExtra(EXTRA_SOURCE, source);
        }

        /** The crop keeps this width to height ratio; without it, the whole image is kept. */
        public ActivityBuilder setAspectRatio(int x, int y) {
            // Nothing is checked here; the library throws for an x or y of zero or less, and
            // crop() here keeps the whole image in that case.
            intent.putExtra(EXTRA_ASPECT_X, x).putExtra(EXTRA_ASPECT_Y, y);
            return this;
        }

        public void start(Activity activity) {
            intent.setClass(activity, CropImageActivity.class);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {
        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        /** The cropped image, a file in the app's cache dir. */
        public Uri getUri() {
            return uri;
        }
    }
}
