/*
 * Sends lifecycle messages built from events through b, only when some registered subscriber has
 * data collection enabled. The non-null results of a with codes 2 and 1 go out in ascending order
 * of their when time. Each one is offered to c instead when b is null or its send throws
 * RemoteException.
 */
package pelroro

import android.os.Message
import android.os.RemoteException
import com.google.firebase.sessions.SessionLifecycleClient
import com.google.firebase.sessions.api.FirebaseSessionsDependencies

internal suspend fun SessionLifecycleClient.sendLifecycleEvents(events: List<Message>) {
    val subscribers = FirebaseSessionsDependencies.b()
    if (subscribers.isNotEmpty()) {
        if (subscribers.values.any { it.isDataCollectionEnabled }) {
            mutableListOf(
                SessionLifecycleClient.a(this, events, 2),
                SessionLifecycleClient.a(this, events, 1)
            ).filterNotNull().sortedBy { it.`when` }.forEach {
                val messenger = b
                if (messenger != null) {
                    try {
                        messenger.send(it)
                    } catch (e: RemoteException) {
                        // Kept in the queue to be sent once the service is bound again
                        c.offer(it)
                    }
                } else {
                    c.offer(it)
                }
            }
        }
    }
}
