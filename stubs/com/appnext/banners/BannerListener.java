// Stand-in for Appnext's BannerListener: banners never fill, so only onError is called; see README.
package com.appnext.banners;

import com.appnext.core.AppnextError;

public class BannerListener {
    public void onError(AppnextError error) {
    }
}
