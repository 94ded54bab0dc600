package com.tortevo.iplphotosuiteapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    private final int[] calls = new int[2]; // ready, failed
    private final IPL_MyApplication.StartAdListener listener = new IPL_MyApplication.StartAdListener() {
        @Override
        public void onAdFailed() {
            calls[1]++;
        }

        @Override
        public void onAdReady() {
            calls[0]++;
        }
    };

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void requestAdsFillsSharedListAndReportsReady() throws Exception {
        ((IPL_MyApplication) RuntimeEnvironment.getApplication()).requestAds(listener);
        TestSupport.idleUntil(() -> calls[0] + calls[1] > 0);
        settle();
        assertEquals(1, calls[0]);
        assertEquals(0, calls[1]);
        assertSame(IPL_SplashScreen.xnsvideo_data, IPL_MyApplication.xnsvideo_data);
        assertEquals(1, IPL_SplashScreen.xnsvideo_data.size());
        AdData data = IPL_SplashScreen.xnsvideo_data.get(0);
        assertEquals("gamezop", data.chkintergamead);
        assertEquals("admob", data.mainthreebtnmode);
        assertTrue(data.image1.endsWith("/images/game1.png"));
        assertTrue(AdConfig.ADMOB_FETCH_IDS);
    }

    @Test
    public void serverErrorReportsFailed() throws Exception {
        System.setProperty("ipl.config.url", TestSupport.serverUrl().replace("config.php", "missing"));
        ((IPL_MyApplication) RuntimeEnvironment.getApplication()).requestAds(listener);
        TestSupport.idleUntil(() -> calls[0] + calls[1] > 0);
        settle();
        assertEquals(0, calls[0]);
        assertEquals(1, calls[1]);
        assertTrue(IPL_SplashScreen.xnsvideo_data.isEmpty());
    }

    /** Lets any late second callback arrive. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
