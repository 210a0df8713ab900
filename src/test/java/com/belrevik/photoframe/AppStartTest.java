/*
 * Checks the app's launch path: SplashActivity is set up, the main looper clock runs forward 3000
 * ms so its delayed start can fire, and Flow.startNext builds the screen that was requested. The
 * second test destroys the splash before that time passes and expects no start request at all.
 */
package com.belrevik.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;

import com.belrevik.photoframe.activity.MainActivity;
import com.belrevik.photoframe.activity.SplashActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start as Android does it: the launcher opens SplashActivity, its delay passes, and
 * the screen it opens is shown; it is reported and drawn to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashOpensHome() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The start request only exists once this much clock time has run; with none queued,
        // startNext dereferences a null intent.
        Flow.pass(3000);
        Activity home = Flow.startNext();
        assertEquals(MainActivity.class, home.getClass());
        System.out.println("Showing: " + home.getClass().getName());

        Bitmap image = Flow.drawn(home.getWindow().getDecorView());
        // The path is relative to the working directory, so the target folder must already exist
        // or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void leavingSplashEarlyOpensNothing() {
        // The splash is taken all the way to destroyed before the clock moves, so its delayed
        // start must not fire.
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        Flow.pass(3000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
