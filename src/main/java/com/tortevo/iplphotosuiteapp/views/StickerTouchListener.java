/*
 * On down, stores the gap between the view's translation and the finger's raw position, then keeps
 * that gap on every move. Always returning true claims the whole gesture.
 */
package com.tortevo.iplphotosuiteapp.views;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the view it is set on: its translation follows the finger.
 */
public class StickerTouchListener implements View.OnTouchListener {
    private float offsetX, offsetY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Example: with translation 50 and the finger at raw 300, the gap is -250; when
                // the finger reaches 340, the view moves to 90. Raw coordinates are used because
                // the view's own coordinates shift as it moves.
                offsetX = view.getTranslationX() - event.getRawX();
                offsetY = view.getTranslationY() - event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                view.setTranslationX(event.getRawX() + offsetX);
                view.setTranslationY(event.getRawY() + offsetY);
                break;
        }
        return true;
    }
}
