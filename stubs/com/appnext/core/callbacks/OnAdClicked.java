// Stand-in for Appnext's OnAdClicked callback: never called, since ads never fill; see README.
package com.appnext.core.callbacks;

public interface OnAdClicked {
    void adClicked();
}
