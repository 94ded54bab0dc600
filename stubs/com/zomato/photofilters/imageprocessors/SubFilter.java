// Stand-in for the Zomato photo-filter SubFilter: one pixel operation of a filter (see README).
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

public interface SubFilter {

    /** Returns a new bitmap; the input is left as it is. */
    Bitmap process(Bitmap in);
}
