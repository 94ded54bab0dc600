/*
 * Keeps a static list of filter items that callers fill between reset and getItems. getItems
 * rewrites every item's image in place and returns a new list holding the same item objects.
 */
package com.tortevo.iplphotosuiteapp.filters;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/** Collects the filter items and turns each one's image into its filtered thumbnail. */
public class FilterThumbnailLoader {
    private static final List<FilterItem> items = new ArrayList<>();

    public static void reset() {
        items.clear();
    }

    public static void addItem(FilterItem item) {
        items.add(item);
    }

    /**
     * The items added since reset, each image replaced by its thumbnail: a copy scaled to the
     * thumbnail size, run through the item's own filter. Call once per reset.
     */
    public static List<FilterItem> getItems(Context context) {
        int size = (int) (FilterThumbnailAdapter.THUMBNAIL_DP * context.getResources().getDisplayMetrics().density);
        for (FilterItem item : items) {
            // The image is scaled to a square, so a non-square image is stretched rather than
            // cropped.
            Bitmap copy = Bitmap.createScaledBitmap(item.image, size, size, true);
            item.image = item.filter.processFilter(copy);
        }
        return new ArrayList<>(items);
    }
}
