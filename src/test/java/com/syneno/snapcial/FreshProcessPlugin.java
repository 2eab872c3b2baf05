package com.syneno.snapcial;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric runs every test in one process but creates the app anew for each: before each test's app
 * starts, this clears what VApp sets up once per process (WorkManager, the shared database).
 */
public class FreshProcessPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            AppRunner.reset();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
