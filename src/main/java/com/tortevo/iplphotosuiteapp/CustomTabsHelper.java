/*
 * Two static helpers: one resolves a colour resource for the tab's toolbar, and the other starts
 * the prepared intent with its options bundle from the given context.
 */
package com.tortevo.iplphotosuiteapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

/**
 * Opens game links in a custom tab (a VIEW intent carrying the custom tab extras).
 */
public class CustomTabsHelper {
    /** The value of a colour resource, for the tab's toolbar. */
    public static int getToolbarColor(Context context, int colorRes) {
        // ContextCompat resolves the colour the same way on every API level.
        return ContextCompat.getColor(context, colorRes);
    }

    /** Starts the tab's intent with the given start options. */
    public static void launchCustomTab(Context context, Intent intent, Bundle options) {
        context.startActivity(intent, options);
    }
}
