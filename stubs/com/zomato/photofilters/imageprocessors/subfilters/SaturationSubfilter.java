// Stand-in for the Zomato photo-filter SaturationSubfilter: mixes each pixel with its luminance (see README).
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class SaturationSubfilter implements SubFilter {
    private final float saturation;

    /** 1 keeps the image, 0 makes it grey, above 1 makes colours stronger. */
    public SaturationSubfilter(float saturation) {
        this.saturation = saturation;
    }

    @Override
    public Bitmap process(Bitmap in) {
        return Pixels.map(in, rgb -> {
            float lum = 0.299f * rgb[0] + 0.587f * rgb[1] + 0.114f * rgb[2];
            for (int i = 0; i < 3; i++) {
                rgb[i] = lum + (rgb[i] - lum) * saturation;
            }
        });
    }
}
