// Stand-in for the Facebook SDK's com.facebook.FacebookSdk (no Facebook service here): keeps the
// settings the app gives it (application id, client token, auto-init, logging behaviours) and
// the application context; nothing is sent anywhere.
package com.facebook;

import android.content.Context;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Unlike the real SDK, nothing is read from the app manifest and no network or event work starts;
 * each call only sets or reads the fields here.
 */
public final class FacebookSdk {
    private static final Set<LoggingBehavior> loggingBehaviors = EnumSet.of(LoggingBehavior.DEVELOPER_ERRORS);
    private static volatile String applicationId;
    private static volatile String clientToken;
    private static volatile Context applicationContext;
    private static volatile boolean initialized;
    private static volatile boolean fullyInitialized;
    private static volatile boolean autoInitEnabled = true;
    private static volatile boolean autoLogAppEventsEnabled = true;
    private static volatile boolean advertiserIdCollectionEnabled = true;
    private static Executor executor;

    private FacebookSdk() {
    }

    /** Takes the application context; the SDK counts as initialised from then on. */
    @Deprecated
    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void fullyInitialize() {
        // Only a flag here; the real SDK starts its initialisation work.
        fullyInitialized = true;
    }

    public static boolean isFullyInitialized() {
        return fullyInitialized;
    }

    /** @throws IllegalStateException before sdkInitialize, as the real SDK does. */
    public static Context getApplicationContext() {
        if (applicationContext == null) throw new IllegalStateException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        return applicationContext;
    }

    public static void setApplicationId(String id) {
        if (id == null || id.isEmpty()) throw new IllegalArgumentException("Argument 'applicationId' cannot be null or empty");
        applicationId = id;
    }

    public static String getApplicationId() {
        return applicationId;
    }

    public static void setClientToken(String token) {
        clientToken = token;
    }

    public static String getClientToken() {
        return clientToken;
    }

    public static void setAutoInitEnabled(boolean flag) {
        autoInitEnabled = flag;
        if (flag) fullyInitialize();
    }

    public static boolean getAutoInitEnabled() {
        return autoInitEnabled;
    }

    public static void setAutoLogAppEventsEnabled(boolean flag) {
        autoLogAppEventsEnabled = flag;
    }

    public static boolean getAutoLogAppEventsEnabled() {
        return autoLogAppEventsEnabled;
    }

    public static void setAdvertiserIDCollectionEnabled(boolean flag) {
        advertiserIdCollectionEnabled = flag;
    }

    public static boolean getAdvertiserIDCollectionEnabled() {
        return advertiserIdCollectionEnabled;
    }

    /** Adds a behaviour; with GRAPH_API_DEBUG_INFO on, GRAPH_API_DEBUG_WARNING comes on too. */
    public static void addLoggingBehavior(LoggingBehavior behavior) {
        synchronized (loggingBehaviors) {
            loggingBehaviors.add(behavior);
            if (loggingBehaviors.contains(LoggingBehavior.GRAPH_API_DEBUG_INFO)) {
                loggingBehaviors.add(LoggingBehavior.GRAPH_API_DEBUG_WARNING);
            }
        }
    }

    public static void removeLoggingBehavior(LoggingBehavior behavior) {
        synchronized (loggingBehaviors) {
            loggingBehaviors.remove(behavior);
        }
    }

    public static boolean isLoggingBehaviorEnabled(LoggingBehavior behavior) {
        synchronized (loggingBehaviors) {
            return loggingBehaviors.contains(behavior);
        }
    }

    public static Set<LoggingBehavior> getLoggingBehaviors() {
        synchronized (loggingBehaviors) {
            return Collections.unmodifiableSet(EnumSet.copyOf(loggingBehaviors));
        }
    }

    public static synchronized Executor getExecutor() {
        // A single thread runs all tasks here; the real SDK uses a shared pool.
        if (executor == null) executor = Executors.newSingleThreadExecutor();
        return executor;
    }
}
