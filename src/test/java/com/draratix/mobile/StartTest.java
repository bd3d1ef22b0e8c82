/*
 * Runs the app's launch path under Robolectric. The splash activity is built and set up, and the
 * test waits up to 10000 ms for the activity it starts. That intent must target the landing page,
 * and the application's static service factory must be set by then. The landing page is then built
 * from that same intent and must show some text.
 */
package com.draratix.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.draratix.mobile.ui.unauthenticated.root.LandingPageActivity;
import com.draratix.mobile.ui.unauthenticated.splash.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The program starts: the splash reads the settings from the stand-in and hands on to the landing screen, which shows its texts. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void startServer() {
        // Started once for the class, before any activity is built, because the splash reads its
        // settings from this server during setup.
        ProgramStart.server();
    }

    @Test
    public void splashLoadsSettingsAndOpensLanding() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = ProgramStart.awaitNextActivity(splash.get(), 10000);
        ProgramStart.print(splash.get(), next);
        assertNotNull("the splash opened no screen", next);
        assertEquals(LandingPageActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(DraratixMobileApplication.serviceFactory);

        ActivityController<LandingPageActivity> landing = Robolectric.buildActivity(LandingPageActivity.class, next).setup();
        // Runs the main looper's queued tasks so work the landing page posted during setup has
        // filled its views before their texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        ProgramStart.print(landing.get(), shadowOf(landing.get()).peekNextStartedActivity());
        assertFalse("the landing screen shows nothing", ProgramStart.visibleTexts(landing.get()).isEmpty());
    }
}
