// Stand-in for AndroidX MultiDex: nothing to install on this host (see README).
package androidx.multidex;

import android.content.Context;

public class MultiDex {

    /**
     * Does nothing here, unlike AndroidX, which loads secondary dex files on older Android
     * versions.
     */
    public static void install(Context context) {
    }
}
