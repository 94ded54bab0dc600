// Stand-in for Appnext's OnAdLoaded callback: never called, since ads never fill; see README.
package com.appnext.core.callbacks;

import com.appnext.core.AppnextAdCreativeType;

public interface OnAdLoaded {
    void adLoaded(String bannerId, AppnextAdCreativeType type);
}
