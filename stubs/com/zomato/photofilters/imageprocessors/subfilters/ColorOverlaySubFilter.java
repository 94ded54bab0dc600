// Stand-in for the Zomato photo-filter ColorOverlaySubFilter: blends each pixel towards a colour (see README).
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class ColorOverlaySubFilter implements SubFilter {
    private final float amount;
    private final float[] color;

    /** depth 0..255 is how far to blend; red, green and blue are 0..1. */
    public ColorOverlaySubFilter(int depth, float red, float green, float blue) {
        this.amount = depth / 255f;
        this.color = new float[] {red * 255, green * 255, blue * 255};
    }

    @Override
    public Bitmap process(Bitmap in) {
        return Pixels.map(in, rgb -> {
            for (int i = 0; i < 3; i++) {
                rgb[i] += (color[i] - rgb[i]) * amount;
            }
        });
    }
}
