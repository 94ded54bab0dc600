// Stand-in for Google Mobile Ads' unified native ad (short name k_2 kept): no loader ever fills one; see README.
package com.google.android.gms.ads.formats;

public abstract class k_2 {
    public abstract String getHeadline();

    /** Loaded callback; {@code l} is the SDK's short name, kept as the callers write it. */
    public interface a {
        void l(k_2 ad);
    }
}
