// Stand-in for Google Mobile Ads' banner AdView: an empty view whose loads never fill; see README.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Kept nowhere here; Google's AdView throws if the ad unit id is set a second time.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /** No failure listener exists here, so nothing is reported. */
    public void loadAd(AdRequest request) {
    }
}
