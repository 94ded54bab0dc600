// Stand-in for AndroidX ActivityCompat: forwards to the framework's runtime permission request (see README).
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Calls the API 23 method on every level, whereas AndroidX delivers results itself below
        // 23.
        activity.requestPermissions(permissions, requestCode);
    }
}
