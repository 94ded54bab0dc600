/*
 * A mutable pair of a thumbnail bitmap and a filter. Both fields are public, and the loader
 * replaces the image in place.
 */
package com.tortevo.iplphotosuiteapp.filters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

/** One filter thumbnail: its image and the filter it stands for (empty, so no change, until set). */
public class FilterItem {
    public Bitmap image;
    public Filter filter = new Filter();
}
