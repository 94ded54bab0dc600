/*
 * Walks the start screens by clicking btn_start twice, going from the first start screen to the
 * second and then to the main activity. Each step builds the screen from the intent the previous
 * screen started.
 */
package com.tortevo.iplphotosuiteapp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void startButtonsLeadToHome() throws Exception {
        IPL_Start_Activity start = TestSupport.next(TestSupport.launch(), IPL_Start_Activity.class);
        start.findViewById(R.id.btn_start).performClick();
        IPL_Start_Two_Activity two = TestSupport.next(start, IPL_Start_Two_Activity.class);
        two.findViewById(R.id.btn_start).performClick();
        TestSupport.next(two, IPL_MainActivity.class);
    }
}
