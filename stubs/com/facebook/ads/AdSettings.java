// Stand-in for Facebook Audience Network's com.facebook.ads.AdSettings (no ad network here):
// keeps the test devices and the test-mode flag.
package com.facebook.ads;

import java.util.LinkedHashSet;
import java.util.Set;

public final class AdSettings {
    private static final Set<String> testDevices = new LinkedHashSet<>();
    private static boolean testMode;

    private AdSettings() {
    }

    public static void addTestDevice(String deviceIdHash) {
        synchronized (testDevices) {
            testDevices.add(deviceIdHash);
        }
    }

    public static void clearTestDevices() {
        synchronized (testDevices) {
            testDevices.clear();
        }
    }

    public static void setTestMode(boolean enabled) {
        testMode = enabled;
    }

    public static boolean isTestMode(android.content.Context context) {
        return testMode;
    }
}
