/*
 * Collects the datastore's flow e with a MultiCollector built from the same datastore and kind 2.
 */
package pelroro

import com.google.firebase.sessions.SessionDatastoreImpl

class SessionDataCollector(
    private val datastore: SessionDatastoreImpl
) {

    suspend fun run() {
        datastore.e
            .collect(MultiCollector(datastore, 2))
    }
}
