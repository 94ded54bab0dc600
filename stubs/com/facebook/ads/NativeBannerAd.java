// Stand-in for the Facebook Audience Network NativeBannerAd: loads never fill; see README.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

/** The getters are read only after a load, which never happens; they answer empty. */
public class NativeBannerAd implements Ad {

    public NativeBannerAd(Context context, String placementId) {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    /** Reports no fill later on the main looper, to the config's listener if it has one. */
    public void loadAd(LoadConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config.adListener != null) {
                config.adListener.onError(this, AdError.NO_FILL);
            }
        });
    }

    public void unregisterView() {
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    /**
     * Does nothing here; the SDK wires clicks and impressions to the given views and fills the
     * icon view.
     */
    public void registerViewForInteraction(View adView, MediaView iconView, List<View> clickableViews) {
    }

    /** The settings of one load: its listener. */
    public static class LoadConfig {
        private final NativeAdListener adListener;

        private LoadConfig(NativeAdListener adListener) {
            this.adListener = adListener;
        }
    }

    public static class LoadConfigBuilder {
        private NativeAdListener adListener;

        public LoadConfigBuilder withAdListener(NativeAdListener listener) {
            adListener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(adListener);
        }
    }
}
