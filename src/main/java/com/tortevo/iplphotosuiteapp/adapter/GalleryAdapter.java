/*
 * Shows image files as a grid of square cells. Each cell decodes its file at a reduced size when
 * it is bound, and the paths and names arrays are read in parallel by position.
 */
package com.tortevo.iplphotosuiteapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** The saved creations as square thumbnails, one per file, for the folder grid. */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ThumbnailHolder> {
    private static final int THUMBNAIL_PX = 256;
    private final Context context;
    private final String[] paths;
    private final String[] names;

    /**
     * paths and names must match in order, and names needs at least as many entries as paths,
     * because getItemCount counts paths only.
     */
    public GalleryAdapter(Context context, String[] paths, String[] names) {
        this.context = context;
        this.paths = paths;
        this.names = names;
    }

    /** Binds every cell again, e.g. after a file was deleted. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public ThumbnailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView cell = new ImageView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Measuring with the width spec for both sides, then setting the height to the
                // width, keeps every cell square whatever height the grid offers.
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
            }
        };
        cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // 2 dp of padding, for example 6 px at density 3, leaves a gap between neighbouring
        // thumbnails.
        int padding = (int) (2 * context.getResources().getDisplayMetrics().density);
        cell.setPadding(padding, padding, padding, padding);
        return new ThumbnailHolder(cell);
    }

    @Override
    public void onBindViewHolder(ThumbnailHolder holder, int position) {
        holder.image.setImageBitmap(decodeSmall(paths[position]));
        holder.image.setContentDescription(names[position]);
    }

    @Override
    public int getItemCount() {
        return paths.length;
    }

    /** Decodes at a power-of-two reduction that keeps both sides at least THUMBNAIL_PX. */
    private static Bitmap decodeSmall(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This first pass only fills the image dimensions into options and allocates no pixels.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example: a 4000×3000 photo steps to sample 2 (2000×1500), then 4 (1000×750), then 8
        // (500×375), and stops there because 4000/16 = 250 is below 256. A file whose bounds
        // cannot be read keeps sample 1.
        while (options.outWidth / (sample * 2) >= THUMBNAIL_PX && options.outHeight / (sample * 2) >= THUMBNAIL_PX) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    static class ThumbnailHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ThumbnailHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
