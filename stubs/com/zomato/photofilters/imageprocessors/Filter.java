// Stand-in for the Zomato photo-filter Filter: applies its sub-filters in order (see README).
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class Filter {
    private final List<SubFilter> subFilters = new ArrayList<>();

    public void addSubFilter(SubFilter subFilter) {
        subFilters.add(subFilter);
    }

    /** Returns the image run through every sub-filter in order; with none, the image itself. */
    public Bitmap processFilter(Bitmap image) {
        Bitmap result = image;
        for (SubFilter subFilter : subFilters) {
            result = subFilter.process(result);
        }
        return result;
    }
}
