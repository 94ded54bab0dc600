// Stand-in for Google Mobile Ads' AdListener: loads never fill, so only onAdFailedToLoad is called; see README.
package com.google.android.gms.ads;

/**
 * {@code S()} and {@code Z()} are short names kept as the callers write them: two more ad events
 * that the callers leave empty, and nothing shows which.
 */
public abstract class AdListener {
    public void S() {
    }

    public void Z() {
    }

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
