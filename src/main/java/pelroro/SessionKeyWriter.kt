package pelroro

import com.google.firebase.sessions.SessionDatastoreImpl

import java.io.IOException

suspend fun writeSessionKey(sessionStore: SessionDatastoreImpl, key: String) {
    try {
        // Only IOException is caught; any other failure from updateData reaches the caller.
        sessionStore.c.updateData(PreferenceWriteJob(key))
    } catch (e: IOException) {
        // The failure is only turned into text; the write is otherwise skipped.
        e.toString()
    }
}
