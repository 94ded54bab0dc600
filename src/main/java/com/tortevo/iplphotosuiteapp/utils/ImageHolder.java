/*
 * Two static bitmap fields, null until a screen sets them, shared between screens.
 */
package com.tortevo.iplphotosuiteapp.utils;

import android.graphics.Bitmap;

/**
 * Bitmaps handed from one screen to the next: the cut photo and the finished composite.
 */
public class ImageHolder {
    public static Bitmap img_cut;
    public static Bitmap final_bitmap;
}
