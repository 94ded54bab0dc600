// Stand-in for Google Mobile Ads' InterstitialAd: loads never fill; see README.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** {@code b()} is the SDK's short name for "is loaded", kept as the callers write it. */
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
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(3);
            }
        });
    }

    /** Is loaded: never. */
    public boolean b() {
        return false;
    }

    public void show() {
    }
}
