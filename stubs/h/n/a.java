// Stand-in for AndroidX MultiDex (short name h.n.a, k = install): nothing to install on this host (see README).
package h.n;

import android.content.Context;

public class a {

    public static void k(Context context) {
    }
}
