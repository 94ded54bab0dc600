// Stand-in for AppCompat's ContextThemeWrapper: a framework ContextThemeWrapper that remembers its theme id (see README).
package androidx.appcompat.view;

import android.content.Context;

/**
 * Extends the framework wrapper, unlike AppCompat's, which extends ContextWrapper.
 */
public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
    private final int themeResId;

    public ContextThemeWrapper(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }

    /** The theme this wrapper was made with. */
    public int getThemeResId() {
        return themeResId;
    }
}
