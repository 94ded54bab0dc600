// Stand-in helper for the Zomato photo-filter sub-filters: maps every pixel of a mutable copy (see README).
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

final class Pixels {

    /** Maps one pixel's red, green and blue (0..255) to new values; results are clamped. */
    interface Op {
        void apply(float[] rgb);
    }

    static Bitmap map(Bitmap in, Op op) {
        Bitmap out = in.copy(Bitmap.Config.ARGB_8888, true);
        int w = out.getWidth();
        int h = out.getHeight();
        int[] px = new int[w * h];
        out.getPixels(px, 0, w, 0, 0, w, h);
        float[] rgb = new float[3];
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            rgb[0] = (c >> 16) & 0xFF;
            rgb[1] = (c >> 8) & 0xFF;
            rgb[2] = c & 0xFF;
            op.apply(rgb);
            px[i] = (c & 0xFF000000) | clamp(rgb[0]) << 16 | clamp(rgb[1]) << 8 | clamp(rgb[2]);
        }
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    private static int clamp(float v) {
        return Math.max(0, Math.min(255, Math.round(v)));
    }
}
