/*
 * Runs each touch through a gesture detector before the list's items get it. A finished tap on an
 * item fires onItemClick, and a held press fires onItemLongClick; both pass the item's view and
 * its adapter position.
 */
package com.tortevo.iplphotosuiteapp;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns a tap or a long press on an item of a list into a callback with that item's adapter
 * position. A tap takes the gesture; touches beside the items are left alone.
 */
public class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {
    private final ItemClickCallback callback;
    private final GestureDetector gestureDetector;

    public interface ItemClickCallback {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public RecyclerItemTouchListener(Context context, final RecyclerView recyclerView, ItemClickCallback callback) {
        this.callback = callback;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector report the lifting event of a tap as handled,
                // and that is the only event onInterceptTouchEvent acts on. The lift after a long
                // press does not count as a tap.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    callback.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
        // Every tap counts on its own; two quick taps are not a double tap.
        gestureDetector.setOnDoubleTapListener(null);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        boolean tapped = gestureDetector.onTouchEvent(e);
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // Intercepting the tap's lift means the item's own views get a cancel instead of the lift.
        // A long press is never intercepted. The position may be RecyclerView.NO_POSITION for an
        // item that is being removed.
        if (tapped && child != null) {
            callback.onItemClick(child, recyclerView.getChildAdapterPosition(child));
            return true;
        }
        return false;
    }
}
