/*
 * Runs one of several timed actions chosen by kind, each built from a target, an argument and a
 * timestamp. The first two constructors fix kind at 0 or 1, while the third takes kind directly.
 * Kind 0 updates the shared session held in ActivityLifecycleTracker.h: it starts a session,
 * replaces one that stayed idle past the timeout, or counts an interruption, and then stamps the
 * event time. Every other kind passes its fields on to an ad library method.
 */
package pelroro

import android.content.Context
import com.facebook.FacebookSdk
import com.facebook.appevents.internal.ActivityLifecycleTracker
import com.facebook.appevents.internal.SessionInfo
import com.facebook.appevents.internal.SessionLogger
import com.facebook.internal.FetchedAppSettingsManager
import com.ironsource.jl
import com.unity3d.mediation.LevelPlayAdError

class DispatchTask : Runnable {

    val kind: Int
    val time: Long
    val target: Any
    val argument: Any

    constructor(context: Context, activityName: String, time: Long) {
        this.kind = 0
        this.time = time
        this.target = activityName
        this.argument = context
    }

    constructor(ad: jl, time: Long, error: LevelPlayAdError) {
        this.kind = 1
        this.target = ad
        this.time = time
        this.argument = error
    }

    /**
     * Kind picks the branch in run, so target and argument must have the types that branch casts
     * to, or run throws ClassCastException.
     */
    constructor(target: Any, argument: Any, time: Long, kind: Int) {
        this.kind = kind
        this.target = target
        this.argument = argument
        this.time = time
    }

    override fun run() {
        when (kind) {
            0 -> {
                val activityName = target as String
                val appContext = argument as Context
                val lastEventTime = ActivityLifecycleTracker.h?.b

                // starts a new session, rolls over an expired one or counts an interruption
                if (ActivityLifecycleTracker.h == null) {
                    ActivityLifecycleTracker.h = SessionInfo(time, null)
                    SessionLogger.a(appContext, activityName, ActivityLifecycleTracker.j)

                } else if (lastEventTime != null) {
                    // Milliseconds since the last recorded event, for example time 100000 with a
                    // last event at 30000 gives 70000.
                    val suspendTime = time - lastEventTime
                    val settings = FetchedAppSettingsManager.b(FacebookSdk.b())

                    // Timeout in seconds from the fetched settings, or 60 when no settings are
                    // available.
                    val timeoutSeconds = settings?.d ?: 60

                    // With the 60 s default, a 70000 ms gap exceeds 60000, so the old session is
                    // logged as ended, a new one is logged as started, and a fresh SessionInfo
                    // replaces the old one.
                    if (suspendTime > timeoutSeconds * 1000) {
                        SessionLogger.c(activityName, ActivityLifecycleTracker.h, ActivityLifecycleTracker.j)
                        SessionLogger.a(appContext, activityName, ActivityLifecycleTracker.j)

                        ActivityLifecycleTracker.h = SessionInfo(time, null)

                    } else if (suspendTime > 1000L) {
                        // Gaps over one second but within the timeout only increment d, and gaps
                        // of one second or less change nothing here.
                        ActivityLifecycleTracker.h?.let { it.d++ }
                    }
                }
                // Runs on every kind 0 path, so the next call measures its gap from this time.
                ActivityLifecycleTracker.h?.b = time
                ActivityLifecycleTracker.h?.a()
            }

            1 -> jl.i(target as jl, time, argument as LevelPlayAdError)

            // Any kind other than 0, 1 or 2 falls to the last branch, which expects a w4 target
            // and a Thread argument.
            2 -> com.inmobi.media.r.a(target as com.inmobi.media.f5, argument as Context, time)

            else -> com.applovin.impl.w4.a(target as com.applovin.impl.w4, argument as Thread, time)
        }
    }
}
