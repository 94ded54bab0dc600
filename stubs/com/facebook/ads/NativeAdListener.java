// Stand-in for the Facebook Audience Network NativeAdListener: native ads never fill; see README.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
