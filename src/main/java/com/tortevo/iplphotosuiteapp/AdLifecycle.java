/*
 * Keeps at most one delayed launch of the game interstitial, in static fields. attach always
 * cancels the previous screen's launch before it schedules a new one, so only the resumed screen
 * can open the ad.
 */
package com.tortevo.iplphotosuiteapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Opens IPL_AutoGameInter from the resumed screen after the config's interad_duration seconds.
 * Screens attach on resume and detach on pause.
 */
public class AdLifecycle {
    public static boolean adShown;
    private static Handler handler;
    private static Runnable pending;

    /** Schedules the game interstitial unless chkintergamead is "off" or there is no config. */
    public static void attach(Activity activity) {
        detach();
        if (IPL_SplashScreen.xnsvideo_data.isEmpty()) {
            return;
        }
        AdData data = IPL_SplashScreen.xnsvideo_data.get(0);
        if (data.chkintergamead.equals("off")) {
            return;
        }
        int seconds;
        try {
            // A value such as " 30 " is trimmed to 30 and posted 30000 ms later. Text that is not
            // a whole number schedules nothing.
            seconds = Integer.parseInt(data.interad_duration.trim());
        } catch (NumberFormatException e) {
            return;
        }
        handler = new Handler(Looper.getMainLooper());
        pending = () -> activity.startActivity(new Intent(activity, IPL_AutoGameInter.class));
        // Multiplying by 1000L keeps the millisecond delay in long arithmetic.
        handler.postDelayed(pending, seconds * 1000L);
    }

    /** Cancels the pending interstitial, if any. */
    public static void detach() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }
}
