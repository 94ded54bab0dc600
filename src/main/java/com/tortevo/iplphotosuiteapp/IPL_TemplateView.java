/*
 * A frame layout holding one text view that shows a native ad's headline. Styles change only the
 * frame's background, and the ad's other assets are not shown.
 */
package com.tortevo.iplphotosuiteapp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Native ad slot: shows the ad's headline over the style's background.
 */
public class IPL_TemplateView extends FrameLayout {
    private final TextView headline;

    public IPL_TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The headline view is built in code, so the slot needs no layout resource.
        headline = new TextView(context);
        addView(headline);
    }

    /** Applies the style's background, if it has one. */
    public void setStyles(TemplateStyles styles) {
        if (styles.background != null) {
            setBackground(styles.background);
        }
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        headline.setText(nativeAd.getHeadline());
    }
}
