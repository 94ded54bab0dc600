/*
 * Plays the host around every test. The config server is started on the first reset() and reused
 * afterwards, and each reset() points the URL property back at it and clears the app's static
 * state. launch() and next() then carry a test from the manifest's launcher through its permission
 * answer to each following screen. Both depend on idleUntil(), which pumps the main looper while
 * background threads work.
 */
package com.tortevo.iplphotosuiteapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;

import com.tortevo.iplphotosuiteapp.utils.ImageHolder;

import configserver.ConfigServer;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

/** Plays the host and the user: the config stand-in, the permission answer, the main looper. */
final class TestSupport {
    /**
     * This stays null until the first reset(), so calling serverUrl() before that throws
     * NullPointerException.
     */
    private static ConfigServer server;

    private TestSupport() {
    }

    /** Starts the config stand-in once, points the app's setting at it and clears the app's statics. */
    static synchronized void reset() throws Exception {
        if (server == null) {
            server = new ConfigServer();
        }
        // The URL is set on every reset, because tests point it elsewhere to force errors.
        System.setProperty("ipl.config.url", server.url());
        IPL_SplashScreen.xnsvideo_data.clear();
        AdConfig.ADMOB_FETCH_IDS = false;
        // ImageHolder's bitmaps are static and would otherwise carry one test's image into the
        // next.
        ImageHolder.img_cut = null;
        ImageHolder.final_bitmap = null;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    static String serverUrl() {
        return server.url();
    }

    /** Runs the main looper (and lets background threads answer) until the condition holds. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The limit is 10 000 ms. The condition is checked before each round, so one that is
        // already true returns at once without idling.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // idle() runs only what is already queued; the sleep lets worker threads post more
            // work.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Launches the manifest's launcher, allows its permissions and returns the splash once it has moved on. */
    static Activity launch() throws Exception {
        return launch(activity -> { });
    }

    /** As launch(), handing the created splash to the caller before the permission answer. */
    static Activity launch(java.util.function.Consumer<Activity> created) throws Exception {
        // The launcher comes from the manifest rather than being named here, so the test follows
        // whichever activity the manifest marks.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.tortevo.iplphotosuiteapp");
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        // The callback runs before the permission answer, while the activity is still waiting for
        // it.
        created.accept(splash);
        // If setup() made no permission request, request is null and the next line throws
        // NullPointerException.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Granting on the application first makes later permission checks agree with the answer
        // below.
        shadowOf(splash.getApplication()).grantPermissions(request.requestedPermissions);
        // One 0 (PERMISSION_GRANTED) is given per permission; the splash asks for three, as
        // LaunchTest's denial case with its third entry -1 shows.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0, 0});
        idleUntil(() -> splash.isFinishing());
        return splash;
    }

    /** The next activity the given one started, created and resumed. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        // This takes the intent off the queue, so a second call returns the next one; if none was
        // started, intent is null and getComponent() throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The screen is built from the real intent, so any extras the previous screen added reach
        // the new one.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Creates the screen while the device is offline, so it sets up no ad, then brings the network back. */
    static <T extends Activity> T createOffline(Class<T> screen) {
        // buildActivity only creates the instance, so its context can serve getSystemService
        // before onCreate runs.
        ActivityController<T> controller = Robolectric.buildActivity(screen);
        // Both the activity's and the application's ConnectivityManager are cleared, since the
        // screen may ask either one.
        ConnectivityManager[] managers = {
                (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE),
                (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)};
        // The active network is saved before clearing so that the same network can be restored
        // afterwards.
        NetworkInfo online = managers[1].getActiveNetworkInfo();
        for (ConnectivityManager manager : managers) {
            shadowOf(manager).setActiveNetworkInfo(null);
        }
        // setup() runs create, start and resume while both managers report no active network.
        controller.setup();
        for (ConnectivityManager manager : managers) {
            shadowOf(manager).setActiveNetworkInfo(online);
        }
        return controller.get();
    }
}
