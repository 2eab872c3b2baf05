/*
 * Suspending setup that returns early unless some subscriber from FirebaseSessionsDependencies.b
 * reports true from a(). It then reads the enabled flag from the settings and, when enabled,
 * connects a new SessionLifecycleClient through the binder and adds a FirebaseAppListener to the
 * app.
 */
package pelroro

import android.os.Messenger
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.sessions.FirebaseSessions
import com.google.firebase.sessions.SessionLifecycleClient
import com.google.firebase.sessions.SessionLifecycleServiceBinder
import com.google.firebase.sessions.SessionsActivityLifecycleCallbacks
import com.google.firebase.sessions.api.FirebaseSessionsDependencies
import kotlin.coroutines.CoroutineContext

/**
 * Binds the session lifecycle service when at least one registered subscriber
 * collects data and sessions are enabled in the settings.
 */
suspend fun initializeSessions(
    sessions: FirebaseSessions,
    appContext: CoroutineContext,
    binder: SessionLifecycleServiceBinder
) {
    val subscribers = FirebaseSessionsDependencies.b()

    if (subscribers.values.none { it.a() }) {
        return
    }

    val settings = sessions.b
    settings.b()
    // The first non-null value from the two settings sources wins; when both are null, sessions
    // count as enabled.
    val isSessionsEnabled = settings.a.a() ?: settings.b.a() ?: true
    if (isSessionsEnabled) {
        val sessionLifecycleClient = SessionLifecycleClient(appContext)
        binder.a(Messenger(SessionLifecycleClient.ClientUpdateHandler(appContext)), sessionLifecycleClient.d)
        // The client goes into a static field of SessionsActivityLifecycleCallbacks. If the static
        // flag b was set before any client existed, it is cleared and b(1) is called once on the
        // new client.
        SessionsActivityLifecycleCallbacks.c = sessionLifecycleClient
        if (SessionsActivityLifecycleCallbacks.b) {
            SessionsActivityLifecycleCallbacks.b = false
            sessionLifecycleClient.b(1)
        }
        val listener = FirebaseAppListener(27)
        val firebaseApp = sessions.a
        firebaseApp.a()
        // firebaseApp.a() runs before the listener is checked and added to firebaseApp.j.
        Preconditions.checkNotNull(listener)
        firebaseApp.j.add(listener)
    }
}
