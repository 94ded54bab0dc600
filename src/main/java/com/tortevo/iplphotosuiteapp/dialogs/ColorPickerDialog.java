/*
 * Builds a dialog whose only content is a six-column grid of plain views made in code, one swatch
 * per palette entry. A click on a swatch reports its colour to the listener and then dismisses the
 * dialog.
 */
package com.tortevo.iplphotosuiteapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.Window;
import android.widget.GridLayout;

/**
 * A palette of colour swatches; the initial colour is framed. Picking one reports it and closes.
 */
public class ColorPickerDialog extends Dialog {
    private static final int[] COLORS = {
            0xFF000000, 0xFF757575, 0xFFFFFFFF, 0xFFFF0000, 0xFFE91E63, 0xFF9C27B0,
            0xFF673AB7, 0xFF3F51B5, 0xFF0000FF, 0xFF03A9F4, 0xFF00BCD4, 0xFF009688,
            0xFF00FF00, 0xFF8BC34A, 0xFFFFFF00, 0xFFFFC107, 0xFFFF9800, 0xFF795548};

    public ColorPickerDialog(Context context, int initialColor, OnColorSelectedListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // Swatches are 32 dp square with 4 dp margins, for example 64 px and 8 px at density 2.
        // The grid's padding is twice the margin.
        int size = (int) (32 * density);
        int margin = (int) (4 * density);
        GridLayout grid = new GridLayout(context);
        // The 18 entries in six columns give three rows.
        grid.setColumnCount(6);
        grid.setPadding(margin * 2, margin * 2, margin * 2, margin * 2);
        for (int color : COLORS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            // Only an exact ARGB match gets the frame, so an initial colour outside the palette
            // leaves every swatch unmarked.
            if (color == initialColor) {
                // A black ring round a white one, so the mark shows on any swatch.
                int stroke = (int) (3 * density);
                GradientDrawable outer = new GradientDrawable();
                outer.setStroke(stroke, Color.BLACK);
                GradientDrawable inner = new GradientDrawable();
                inner.setStroke(stroke, Color.WHITE);
                LayerDrawable frame = new LayerDrawable(new Drawable[] {outer, inner});
                // Insetting the white layer by the stroke width puts it just inside the black
                // ring. At density 2, each ring is 6 px wide.
                frame.setLayerInset(1, stroke, stroke, stroke, stroke);
                swatch.setForeground(frame);
            }
            swatch.setOnClickListener(v -> {
                // The listener runs before dismiss, while the dialog is still showing.
                listener.onColorSelected(color);
                dismiss();
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(margin, margin, margin, margin);
            grid.addView(swatch, params);
        }
        setContentView(grid);
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }
}
