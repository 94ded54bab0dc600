/*
 * Shadows MediaStore.Images.Media.getBitmap so that a test gets the actual pixels of the content
 * behind a URI.
 */
package com.tortevo.iplphotosuiteapp;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host setup: getBitmap decodes what the content resolver opens for the URI, as on a device
 * (Robolectric's own answers a blank 100x100 bitmap). Listed in robolectric.properties.
 */
@Implements(MediaStore.Images.Media.class)
public class ShadowMediaBitmap {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        // decodeStream returns null for data it cannot decode, and a missing file surfaces as the
        // resolver's FileNotFoundException.
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
