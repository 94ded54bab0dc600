/*
 * Drives the splash screen through its runtime permission answer and the config fetch, then checks
 * which screen it opens next and what ends up in the shared ad list and in ADMOB_FETCH_IDS. Every
 * test starts from TestSupport.reset(), which points the config URL at the local server and clears
 * the statics. A test that changes the URL or the SDK level therefore affects only itself.
 */
package com.tortevo.iplphotosuiteapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Before
    public void setUp() throws Exception {
        // Must run before every test, because the ad list and ADMOB_FETCH_IDS are static and would
        // otherwise keep the previous test's values.
        TestSupport.reset();
    }

    @Test
    public void launchFetchesConfigAndOpensStart() throws Exception {
        Activity splash = TestSupport.launch();
        TestSupport.next(splash, IPL_Start_Activity.class);
        // The server's answer for this package has a single entry, so the list holds exactly one
        // item.
        assertEquals(1, IPL_MyApplication.xnsvideo_data.size());
        assertEquals("admob", IPL_MyApplication.xnsvideo_data.get(0).splashmode);
        // reset() cleared this flag, so true here shows that the fetched config was applied.
        assertTrue(AdConfig.ADMOB_FETCH_IDS);
    }

    @Test
    public void deniedPermissionFinishesWithoutFetching() throws Exception {
        // setup() takes the splash through create, start and resume, and the permission request it
        // makes there is what getLastRequestedPermission returns.
        IPL_SplashScreen splash = Robolectric.buildActivity(IPL_SplashScreen.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // storage allowed, camera denied
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0, -1});
        // One denied result is enough for the splash to finish.
        assertTrue(splash.isFinishing());
        // There is no condition to wait for, so the loop gives any background fetch about half a
        // second (25 × 20 ms) to show up if one had started.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(IPL_SplashScreen.xnsvideo_data.isEmpty());
        assertEquals(0, screensStarted(splash));
    }

    @Test
    public void serverErrorFillsDefaultsAndOpensStartOnce() throws Exception {
        // Requesting a path the server does not serve makes the fetch fail; for example,
        // .../config.php becomes .../missing.
        System.setProperty("ipl.config.url", TestSupport.serverUrl().replace("config.php", "missing"));
        Activity splash = TestSupport.launch();
        TestSupport.next(splash, IPL_Start_Activity.class);
        assertEquals(1, IPL_SplashScreen.xnsvideo_data.size());
        // On failure the list still gets one entry, filled with empty strings, rather than staying
        // empty.
        assertEquals("", IPL_SplashScreen.xnsvideo_data.get(0).splashmode);
        assertEquals("", IPL_SplashScreen.xnsvideo_data.get(0).gamezop_url);
        // The flag stays at the false that reset() set.
        assertFalse(AdConfig.ADMOB_FETCH_IDS);
        // the 7 s splash timer must not open the start screen a second time
        Thread.sleep(7500);
        // idle() runs whatever the timer has posted to the main looper by this point.
        shadowOf(Looper.getMainLooper()).idle();
        // next() has already taken the first start intent off the queue, so any count above zero
        // would be a second start.
        assertEquals(0, screensStarted(splash));
    }

    @Test
    public void launchOnLollipopFetchesWithoutAsking() throws Exception {
        // API 21 grants the manifest's permissions at install and has no runtime request.
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is static final, so ReflectionHelpers overwrites it to make the app see API 21;
        // the finally block restores it so later tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP);
        try {
            // The permissions are granted up front, as an install would grant them on that level,
            // and no request or answer follows.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
            IPL_SplashScreen splash = Robolectric.buildActivity(IPL_SplashScreen.class).setup().get();
            // The splash finishes without any onRequestPermissionsResult call.
            TestSupport.idleUntil(splash::isFinishing);
            TestSupport.next(splash, IPL_Start_Activity.class);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /** Drains the started-activity queue; counts the app's own screens in it (not the permission request). */
    private static int screensStarted(Activity from) {
        int count = 0;
        // getNextStartedActivity removes each intent it returns, so the loop empties the queue and
        // a second call would count zero.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            // An intent with a null component, which is an implicit intent, is skipped before the
            // package comparison.
            if (i.getComponent() != null && i.getComponent().getPackageName().equals(from.getPackageName())) {
                count++;
            }
        }
        return count;
    }
}
