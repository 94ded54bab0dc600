// Stand-in for the Zomato photo-filter ContrastSubFilter: scales red, green and blue around 128 (see README).
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class ContrastSubFilter implements SubFilter {
    private final float contrast;

    /** 1 keeps the image, above 1 adds contrast, below 1 flattens it. */
    public ContrastSubFilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public Bitmap process(Bitmap in) {
        return Pixels.map(in, rgb -> {
            for (int i = 0; i < 3; i++) {
                rgb[i] = (rgb[i] - 128) * contrast + 128;
            }
        });
    }
}
