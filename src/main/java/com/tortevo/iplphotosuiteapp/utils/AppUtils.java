/*
 * Holds a static flag shared between screens and one helper that logs an exception with its stack
 * trace under the AppUtils tag.
 */
package com.tortevo.iplphotosuiteapp.utils;

import android.content.Context;
import android.util.Log;

/**
 * Small app-wide helpers.
 */
public class AppUtils {
    private static final String TAG = "AppUtils";
    /** While set, the final screen turns a pending ImageHolder.img_cut into a sticker on resume. */
    public static boolean flag;

    /**
     * The constructor keeps nothing from its context.
     */
    public AppUtils(Context context) {
    }

    public static void logException(Exception e) {
        Log.e(TAG, "Exception", e);
    }
}
