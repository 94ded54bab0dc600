// Stand-in for Google Mobile Ads' AdSize: only the size the callers use; ads never fill; see README.
package com.google.android.gms.ads;

public enum AdSize {
    BANNER
}
