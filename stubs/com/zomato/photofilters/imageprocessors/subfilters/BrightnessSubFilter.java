// Stand-in for the Zomato photo-filter BrightnessSubFilter: adds a value to red, green and blue (see README).
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class BrightnessSubFilter implements SubFilter {
    private final int brightness;

    public BrightnessSubFilter(int brightness) {
        this.brightness = brightness;
    }

    @Override
    public Bitmap process(Bitmap in) {
        return Pixels.map(in, rgb -> {
            for (int i = 0; i < 3; i++) {
                rgb[i] += brightness;
            }
        });
    }
}
