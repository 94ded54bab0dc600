/*
 * A plain TextView subclass with only a constructor; the dragging comes from a listener set on it.
 */
package com.tortevo.iplphotosuiteapp.views;

import android.content.Context;
import android.widget.TextView;

/**
 * The text the user adds on the final screen; StickerTouchListener drags it.
 */
public class StickerTextView extends TextView {
    public StickerTextView(Context context) {
        super(context);
    }
}
