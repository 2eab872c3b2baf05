/*
 * Starts the app from its launcher against the content server and checks the screens
 * AppRunner.start records, in order. A first run passes splash, language, onboarding and home, and
 * afterwards app setting 130 reads "true". A later run saves that same value first and expects
 * splash followed directly by home. The @After step waits for the app's pending work before
 * stopping the server, so nothing from one test runs on into the next.
 */
package com.syneno.snapcial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.syneno.ConstAppDataKt;
import com.syneno.snapcial.activity.LanguageActivity;
import com.syneno.snapcial.activity.OnBoardingActivity;
import com.syneno.snapcial.activity.SplashActivity;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The app's start from its launcher: a first run and a later run. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    /** The first run's start-up sync may still run when it is done: it ends before the later run's app starts. */
    @After
    public void stopServer() throws Exception {
        // Order matters here: the app's work is awaited before the server it talks to is stopped.
        AppRunner.awaitIdle();
        com.syneno.contentserver.ContentServer.stop();
    }

    @Test
    public void firstRunGoesThroughLanguageAndOnboardingToHome() throws Exception {
        AppRunner.useContentServer();
        List<AppRunner.Screen> screens = AppRunner.start(5, 15_000);
        assertEquals(SplashActivity.class, screens.get(0).activity.getClass());
        assertEquals(LanguageActivity.class, screens.get(1).activity.getClass());
        assertEquals(OnBoardingActivity.class, screens.get(2).activity.getClass());
        assertEquals(HomeActivity.class, screens.get(3).activity.getClass());
        assertEquals("true", com.syneno.db.rooms.dao.RoomDatabaseGst.Companion.getAppSettingsDao().getValue(130));
        // The home screen must show at least one text, so an empty home fails the test even when
        // the class sequence is right.
        assertFalse(screens.get(3).texts.isEmpty());
    }

    @Test
    public void laterRunGoesFromSplashStraightHome() throws Exception {
        AppRunner.useContentServer();
        // This stores the value the first run leaves behind, so the app starts as a later run
        // without going through language and onboarding.
        ConstAppDataKt.saveAppSetting(130, "true");
        List<AppRunner.Screen> screens = AppRunner.start(2, 15_000);
        assertEquals(SplashActivity.class, screens.get(0).activity.getClass());
        assertEquals(HomeActivity.class, screens.get(1).activity.getClass());
    }
}
