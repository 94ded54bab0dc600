// Stand-in for AndroidX GridLayoutManager: items in rows of spanCount equal columns; see README.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        // Nothing is checked here; AndroidX throws for a spanCount below 1.
        this.spanCount = spanCount;
    }
}
