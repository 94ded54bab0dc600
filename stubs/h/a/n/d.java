// Stand-in for AppCompat's ContextThemeWrapper (short name h.a.n.d, c = theme id): a framework ContextThemeWrapper that remembers its theme id (see README).
package h.a.n;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class d extends ContextThemeWrapper {
    private final int themeResId;

    public d(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }

    /** The theme this wrapper was made with. */
    public int c() {
        return themeResId;
    }
}
