// Stand-in for AndroidX RecyclerView: lays out one view per item, no recycling or animation; see README.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A LinearLayout that holds one view per adapter item: in a row or column for a
 * LinearLayoutManager, in rows of spanCount equal cells for a GridLayoutManager. It wraps its
 * content, so a surrounding ScrollView or HorizontalScrollView does the scrolling.
 */
public class RecyclerView extends LinearLayout {
    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    private final List<View> items = new ArrayList<>();
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        rebuild();
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // A null manager throws here, while AndroidX accepts null and then lays out no items.
        layoutManager.recyclerView = this;
        rebuild();
    }

    /** Item count and size do not change the layout here, so this does nothing. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /** Adds a listener that sees the touches on the list before its items do. */
    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    /** The item view under (x, y) in this view's coordinates, or null. */
    public View findChildViewUnder(float x, float y) {
        Rect bounds = new Rect();
        for (View item : items) {
            bounds.set(0, 0, item.getWidth(), item.getHeight());
            offsetDescendantRectToMyCoords(item, bounds);
            if (bounds.contains((int) x, (int) y)) {
                return item;
            }
        }
        return null;
    }

    /** The adapter position of an item view, or -1 if it is none of this list's items. */
    public int getChildAdapterPosition(View child) {
        return items.indexOf(child);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        for (OnItemTouchListener listener : touchListeners) {
            if (listener.onInterceptTouchEvent(this, e)) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    /**
     * With listeners the list takes the gesture (as a scrolling list does), so that they keep
     * seeing it when no item consumes it; the down event already reached them above.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (touchListeners.isEmpty()) {
            return super.onTouchEvent(e);
        }
        if (e.getActionMasked() != MotionEvent.ACTION_DOWN) {
            for (OnItemTouchListener listener : touchListeners) {
                // Every later event goes back to onInterceptTouchEvent here; AndroidX sends a
                // gesture that a listener took to that listener's onTouchEvent.
                listener.onInterceptTouchEvent(this, e);
            }
        }
        return true;
    }

    /** Drops the item views and creates and binds one per adapter item again. */
    void rebuild() {
        removeAllViews();
        items.clear();
        if (adapter == null || layoutManager == null) {
            return;
        }
        int span = layoutManager instanceof GridLayoutManager
                ? ((GridLayoutManager) layoutManager).spanCount : 0;
        setOrientation(span > 0 ? VERTICAL : layoutManager.orientation);
        LinearLayout row = null;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            View item = adapter.createAndBind(this, position).itemView;
            items.add(item);
            if (span == 0) {
                addView(item);
                continue;
            }
            if (position % span == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(span);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            row.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        scrollToTarget();
    }

    /** Brings the layout manager's pending position into view, once that item exists. */
    void scrollToTarget() {
        int target = layoutManager.scrollTarget;
        if (target >= 0 && target < items.size()) {
            layoutManager.scrollTarget = -1;
            final View item = items.get(target);
            post(() -> item.requestRectangleOnScreen(new Rect(0, 0, item.getWidth(), item.getHeight()), true));
        }
    }

    /** Makes and binds the item views. */
    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /** Re-binds everything: the list showing this adapter rebuilds its item views. */
        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.rebuild();
            }
        }

        final VH createAndBind(ViewGroup parent, int position) {
            // The view type is always 0 here; AndroidX passes getItemViewType(position), which
            // this Adapter lacks.
            VH holder = onCreateViewHolder(parent, 0);
            onBindViewHolder(holder, position);
            return holder;
        }
    }

    /** Holds one item view. */
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            // A null view is accepted here; AndroidX throws for it.
            this.itemView = itemView;
        }
    }

    /** Says how the items are arranged; see LinearLayoutManager and GridLayoutManager. */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;
        int orientation = VERTICAL;
        int scrollTarget = -1;
    }

    /** Sees each touch on the list before its items; true takes the rest of the gesture. */
    public interface OnItemTouchListener {
        /**
         * This is the only callback here; the AndroidX interface also has onTouchEvent and
         * onRequestDisallowInterceptTouchEvent.
         */
        boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e);
    }
}
