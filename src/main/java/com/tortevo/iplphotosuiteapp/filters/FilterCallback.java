/*
 * Has one method, which receives the chosen item's filter when its thumbnail is tapped.
 */
package com.tortevo.iplphotosuiteapp.filters;

import com.zomato.photofilters.imageprocessors.Filter;

/** Told which filter the user chose from the thumbnails. */
public interface FilterCallback {
    void applyFilter(Filter filter);
}
