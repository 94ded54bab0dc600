/*
 * A StickerView subclass that adds nothing beyond its constructor.
 */
package com.tortevo.iplphotosuiteapp.views;

import android.content.Context;

/**
 * The sticker that holds the cut photo on the final screen.
 */
public class CropImageView extends StickerView {
    public CropImageView(Context context) {
        super(context);
    }
}
