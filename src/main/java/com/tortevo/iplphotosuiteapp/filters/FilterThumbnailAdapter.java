/*
 * Lists filter items as fixed-size square image views built in code. Binding sets an item's bitmap
 * and a click listener that hands its filter to the callback. The caller keeps ownership of both
 * the list and the callback.
 */
package com.tortevo.iplphotosuiteapp.filters;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** One square thumbnail per filter item; a tap applies that item's filter. */
public class FilterThumbnailAdapter extends RecyclerView.Adapter<FilterThumbnailAdapter.ThumbnailHolder> {
    /**
     * FilterThumbnailLoader uses this same size, so thumbnails are rendered at the size they are
     * shown.
     */
    static final int THUMBNAIL_DP = 80;
    private final List<FilterItem> items;
    private final FilterCallback callback;

    public FilterThumbnailAdapter(List<FilterItem> items, FilterCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public ThumbnailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        ImageView thumbnail = new ImageView(parent.getContext());
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // At density 2.75, 80 dp gives 220 px cells with 11 px margins.
        int size = (int) (THUMBNAIL_DP * density);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(size, size);
        int margin = (int) (4 * density);
        params.setMargins(margin, margin, margin, margin);
        thumbnail.setLayoutParams(params);
        return new ThumbnailHolder(thumbnail);
    }

    @Override
    public void onBindViewHolder(ThumbnailHolder holder, int position) {
        final FilterItem item = items.get(position);
        holder.thumbnail.setImageBitmap(item.image);
        // The listener is set again on every bind, because a recycled holder may now show a
        // different item.
        holder.thumbnail.setOnClickListener(v -> callback.applyFilter(item.filter));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ThumbnailHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;

        ThumbnailHolder(ImageView thumbnail) {
            super(thumbnail);
            this.thumbnail = thumbnail;
        }
    }
}
