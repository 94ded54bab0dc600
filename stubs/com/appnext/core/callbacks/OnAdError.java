// Stand-in for Appnext's OnAdError callback: told "No Ads" after every load, since ads never fill; see README.
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String error);
}
