package com.syneno.snapcial;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the app under Robolectric from its launcher and prints each screen.
 * Not matched by surefire's default includes, so `mvn test` does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    @Test
    public void run() throws Exception {
        AppRunner.useContentServer();
        AppRunner.start(6, 15_000);
    }

    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(RunApp.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.out.println(r.wasSuccessful() ? "RunApp: OK" : "RunApp: FAILED");
        com.syneno.contentserver.ContentServer.stop();
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
