/*
 * Five factory methods each build a fresh filter by adding sub-filters in turn, so changing one
 * result never affects another.
 */
package imaging.filters.presets;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter;

/** The five filter looks offered beside the unfiltered photo; each call returns a new filter. */
public class FilterPresets {

    /** Warm: an orange tint, a little brighter. */
    public static Filter secondFilter() {
        Filter filter = new Filter();
        // The arguments are the overlay's depth, then its red, green and blue weights.
        filter.addSubFilter(new ColorOverlaySubFilter(60, 1f, 0.6f, 0.2f));
        filter.addSubFilter(new BrightnessSubFilter(10));
        return filter;
    }

    /** Cool: a blue tint. */
    public static Filter thirdFilter() {
        Filter filter = new Filter();
        filter.addSubFilter(new ColorOverlaySubFilter(60, 0.2f, 0.5f, 1f));
        return filter;
    }

    /** Bright: lighter, with a touch of contrast. */
    public static Filter fourthFilter() {
        Filter filter = new Filter();
        filter.addSubFilter(new BrightnessSubFilter(40));
        // A contrast factor above 1 raises contrast and one below 1 lowers it, as with 1.1 here
        // and 0.8 in sixthFilter.
        filter.addSubFilter(new ContrastSubFilter(1.1f));
        return filter;
    }

    /** High contrast: strong contrast and colours. */
    public static Filter fifthFilter() {
        Filter filter = new Filter();
        filter.addSubFilter(new ContrastSubFilter(1.5f));
        // A saturation of 1.3 strengthens colours, while the 0.4 in sixthFilter drains most of
        // them.
        filter.addSubFilter(new SaturationSubfilter(1.3f));
        return filter;
    }

    /** Faded: washed-out colours, flat and light. */
    public static Filter sixthFilter() {
        Filter filter = new Filter();
        filter.addSubFilter(new SaturationSubfilter(0.4f));
        filter.addSubFilter(new ContrastSubFilter(0.8f));
        filter.addSubFilter(new BrightnessSubFilter(20));
        return filter;
    }
}
