/*
 * Checks when IPL_AutoGameInter opens over other screens and what its image and close button do.
 * setUp resets state, clears AdShownState.adClosed, launches the first screen and drops the
 * activities it started, so checks see only later starts. One test resumes the home screen, waits
 * past three seconds, waits for the game image, taps it and closes the screen. The other test
 * shows that a paused screen, and a folder screen with chkintergamead set to off, start nothing.
 */
package com.tortevo.iplphotosuiteapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AutoGameInterTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        AdShownState.adClosed = false;
        Activity splash = TestSupport.launch();
        // Clearing the launch's started activities keeps TestSupport.next and gameOpened from
        // picking them up.
        shadowOf(splash.getApplication()).clearNextStartedActivities();
    }

    @Test
    public void resumedScreenOpensGameThatLinksAndCloses() throws Exception {
        IPL_MainActivity main = Robolectric.buildActivity(IPL_MainActivity.class).setup().get();
        // Advances the main looper's clock by 3100 ms, so work the resumed screen posted with a
        // delay up to that long has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        IPL_AutoGameInter inter = TestSupport.next(main, IPL_AutoGameInter.class);
        ImageView image = inter.findViewById(R.id.iv_main);
        // The image arrives asynchronously, so the loop alternates idling the looper and short
        // real sleeps for up to ten seconds of wall time. The assert below then reports a timeout
        // as an unloaded image.
        long end = System.currentTimeMillis() + 10000;
        while (image.getDrawable() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("game image loaded", image.getDrawable() != null);

        image.performClick();
        // The tap must open the game in a custom tab: an ACTION_VIEW intent for the game address,
        // aimed at a fixed browser package and carrying the custom-tabs session extra.
        Intent tab = shadowOf(inter).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://gamezop.example/play", tab.getDataString());
        assertEquals("com.android.chrome", tab.getPackage());
        assertTrue(tab.getExtras().containsKey("android.support.customtabs.extra.SESSION"));

        // Closing must both finish the screen and set AdShownState.adClosed. setUp cleared
        // adClosed, so this proves the close set it.
        inter.findViewById(R.id.iv_close).performClick();
        assertTrue(inter.isFinishing());
        assertTrue(AdShownState.adClosed);
    }

    @Test
    public void pausedScreenOrOffModeOpensNothing() throws Exception {
        ActivityController<IPL_MainActivity> paused = Robolectric.buildActivity(IPL_MainActivity.class).setup();
        // The screen is paused before the 4 s idle, so any delayed game start would fire while it
        // is not resumed. gameOpened then drains the queue looking for one.
        paused.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(gameOpened(paused.get()));

        // With chkintergamead set to off in the first config row, a freshly resumed folder screen
        // must not open the game after the same 4 s.
        IPL_SplashScreen.xnsvideo_data.get(0).chkintergamead = "off";
        IPL_FolderActivity folder = Robolectric.buildActivity(IPL_FolderActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(gameOpened(folder));
    }

    /**
     * Drains every intent started from the given activity and returns true on the first whose
     * component is IPL_AutoGameInter. Intents without a component are skipped, and because the
     * queue is drained, a second call sees only later starts.
     */
    private static boolean gameOpened(Activity from) {
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(IPL_AutoGameInter.class.getName())) {
                return true;
            }
        }
        return false;
    }
}
