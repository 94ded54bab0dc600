package com.tortevo.iplphotosuiteapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void launchFetchesConfigAndOpensStart() throws Exception {
        Activity splash = TestSupport.launch();
        TestSupport.next(splash, IPL_Start_Activity.class);
        assertEquals(1, IPL_MyApplication.xnsvideo_data.size());
        assertEquals("admob", IPL_MyApplication.xnsvideo_data.get(0).splashmode);
        assertTrue(AdConfig.ADMOB_FETCH_IDS);
    }
}
