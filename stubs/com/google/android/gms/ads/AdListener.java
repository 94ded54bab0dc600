// Stand-in for Google Mobile Ads' AdListener: loads never fill, so only onAdFailedToLoad is called; see README.
package com.google.android.gms.ads;

/**
 * Short names kept as the callers write them: {@code X()} loaded, {@code D()} closed;
 * {@code S()} and {@code Z()} are other ad events the callers leave empty.
 */
public abstract class AdListener {
    public void S() {
    }

    public void Z() {
    }

    public void X() {
    }

    public void D() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
