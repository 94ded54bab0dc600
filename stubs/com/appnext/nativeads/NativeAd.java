// Stand-in for Appnext's NativeAd: loads never fill; see README.
package com.appnext.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.appnext.core.AppnextError;

/** The members below loadAd are used only after a load, which never happens: they do nothing. */
public class NativeAd {
    private NativeAdListener adListener;

    public NativeAd(Context context, String placementId) {
    }

    public void setPrivacyPolicyColor(int color) {
    }

    public void setAdListener(NativeAdListener listener) {
        adListener = listener;
    }

    /** Reports "No Ads" later on the main looper, to the listener set by then. */
    public void loadAd(NativeAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onError(this, new AppnextError("No Ads"));
            }
        });
    }

    /**
     * Leaves the ImageView unchanged here, unlike Appnext, which loads the image at the url into
     * it.
     */
    public void downloadAndDisplayImage(Context context, ImageView imageView, String url) {
    }

    public String getIconURL() {
        return null;
    }

    public String getAdTitle() {
        return null;
    }

    public void setMediaView(MediaView mediaView) {
    }

    public String getStoreRating() {
        return null;
    }

    public String getAdDescription() {
        return null;
    }

    public void registerClickableViews(View view) {
    }

    public void setNativeAdView(NativeAdView nativeAdView) {
    }
}
