// Stand-in for AndroidX ContextCompat: permission check and colour lookup on the framework Context (see README).
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static int getColor(Context context, int id) {
        // Calls Context.getColor on every level, whereas AndroidX falls back to Resources.getColor
        // below API 23.
        return context.getColor(id);
    }
}
