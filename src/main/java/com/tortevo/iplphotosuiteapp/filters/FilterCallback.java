package com.tortevo.iplphotosuiteapp.filters;

import com.zomato.photofilters.imageprocessors.a;

/** Told which filter the user chose from the thumbnails. */
public interface FilterCallback {
    void applyFilter(a filter);
}
