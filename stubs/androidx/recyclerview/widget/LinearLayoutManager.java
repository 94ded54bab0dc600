// Stand-in for AndroidX LinearLayoutManager: items in one row or column; see README.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }

    /** 0 lays the items out in a row, 1 (the default) in a column. */
    public void setOrientation(int orientation) {
        // Any value is kept here; AndroidX throws for values other than 0 and 1.
        this.orientation = orientation;
        if (recyclerView != null) {
            recyclerView.rebuild();
        }
    }

    /** Brings the item at this position into view once it is laid out. */
    public void scrollToPosition(int position) {
        scrollTarget = position;
        if (recyclerView != null) {
            recyclerView.scrollToTarget();
        }
    }
}
