/*
 * Drives the app from its first screen to the screen that first screen opens, and saves a PNG of
 * each. start resets the shared test state and launches the first screen with snapshot as its
 * callback. It then takes the intent that screen started and builds that activity by class name.
 * snapshot draws a window's decor view into an ARGB bitmap and writes it under target/screens.
 */
package com.tortevo.iplphotosuiteapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: `mvn -q test -Dtest=AppStart`. Robolectric hosts the app against the config stand-in,
 * a user allows the permissions, and each screen reached is written to target/screens/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        TestSupport.reset();
        Activity splash = TestSupport.launch(AppStart::snapshot);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Class.forName on the intent's component lets the next screen be whatever the first one
        // chose. asSubclass throws ClassCastException for a non-Activity, and passing next keeps
        // its extras. If the first screen started nothing, next is null and this line throws.
        snapshot(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get());
    }

    static void snapshot(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The decor view must already have a size, because createBitmap rejects a zero width or
        // height. This only works on an activity that has gone through setup.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The file is named by simple class name, so a later snapshot of the same screen
        // overwrites the earlier file.
        File file = new File("target/screens", activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // Wrapping the IO exception keeps snapshot free of checked exceptions, so it can be
            // passed as a method reference.
            throw new RuntimeException(e);
        }
        System.out.println("screen: " + activity.getClass().getSimpleName() + " -> " + file);
    }
}
