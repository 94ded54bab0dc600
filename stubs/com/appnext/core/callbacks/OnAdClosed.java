// Stand-in for Appnext's OnAdClosed callback: never called, since ads never fill; see README.
package com.appnext.core.callbacks;

public interface OnAdClosed {
    void onAdClosed();
}
