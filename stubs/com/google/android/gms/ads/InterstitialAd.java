// Stand-in for Google Mobile Ads' InterstitialAd: loads never fill; see README.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /** Reports no fill (code 3) later on the main looper, to the listener set by then. */
    public void loadAd(AdRequest request) {
        // Nothing is checked here; Google's InterstitialAd throws if no ad unit id was set before
        // loading.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(3);
            }
        });
    }

    /** Never: no load fills. */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
