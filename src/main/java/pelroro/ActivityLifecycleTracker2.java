/*
 * Tracks whether the app has an activity in the foreground and when the current foreground session
 * began. A pause does not take effect at once: it posts a task onto a main-thread handler to run
 * 500 ms later, and a resume inside that window cancels the task, so switching between activities
 * is not treated as leaving. The session start time is static, so every tracker in the process
 * shares it. Only pause and resume carry logic; the other callbacks are empty.
 */
package pelroro;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.mixpanel.android.mpmetrics.MPConfig;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.lang.ref.WeakReference;

public final class ActivityLifecycleTracker2 implements Application.ActivityLifecycleCallbacks {
    public final MPConfig config;
    /**
     * Starts true, so the tracker counts as paused until the first resume.
     */
    public boolean isPaused = true;
    public boolean isResumed = false;
    public com.mixpanel.android.mpmetrics.b pendingFlushTask;
    /**
     * Static and set by the constructor only while null, so the first tracker created fixes the
     * initial value and later instances keep it.
     */
    public static Double sessionStartTimeMillis = null;
    /**
     * Bound to the main looper, so the delayed task runs on the same thread that delivers
     * lifecycle callbacks.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final MixpanelAPI mixpanelApi;

    public ActivityLifecycleTracker2(MixpanelAPI mixpanelAPI, MPConfig config) {
        this.mixpanelApi = mixpanelAPI;
        this.config = config;
        if (sessionStartTimeMillis == null) {
            sessionStartTimeMillis = Double.valueOf(System.currentTimeMillis());
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        this.isPaused = true;
        com.mixpanel.android.mpmetrics.b pendingTask = this.pendingFlushTask;
        Handler mainHandler = this.handler;
        if (pendingTask != null) {
            // Cancelling the earlier task keeps at most one pending; pauses at 0 ms and 300 ms
            // leave a single task due at 800 ms.
            mainHandler.removeCallbacks(pendingTask);
        }
        com.mixpanel.android.mpmetrics.b flushTask = new com.mixpanel.android.mpmetrics.b(this);
        this.pendingFlushTask = flushTask;
        mainHandler.postDelayed(flushTask, 500L);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        WeakReference activityReference = new WeakReference(activity);
        this.isPaused = false;
        // isResumed is read and then set, so only a resume that finds it false starts a new
        // session.
        boolean isFirstResume = !this.isResumed;
        this.isResumed = true;
        com.mixpanel.android.mpmetrics.b pendingTask = this.pendingFlushTask;
        if (pendingTask != null) {
            // Removing the pending task is what keeps a quick pause followed by a resume from
            // counting as leaving the app.
            this.handler.removeCallbacks(pendingTask);
        }
        if (isFirstResume) {
            // The start time is reset before the call on j, so that call already sees the new
            // session's timestamp.
            sessionStartTimeMillis = Double.valueOf(System.currentTimeMillis());
            this.mixpanelApi.j.b();
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }
}
