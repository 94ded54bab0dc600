// Stand-in for Appnext's BannerView: an empty view whose loads never fill; see README.
package com.appnext.banners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.appnext.core.AppnextError;

public class BannerView extends FrameLayout {
    private BannerListener bannerListener;

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here, since no request is made.
     */
    public void setPlacementId(String placementId) {
    }

    public void setBannerListener(BannerListener listener) {
        bannerListener = listener;
    }

    /** Reports "No Ads" later on the main looper, to the listener set by then. */
    public void loadAd(BannerAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bannerListener != null) {
                bannerListener.onError(new AppnextError("No Ads"));
            }
        });
    }
}
