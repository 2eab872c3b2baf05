package pelroro

import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.Final
import com.google.firebase.sessions.FirebaseSessionsData
import com.google.firebase.sessions.SessionDatastoreImpl
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

/**
 * FlowCollector whose behaviour is chosen by [mode]:
 *  - [MODE_PRODUCER_SCOPE]: forwards each value to the channel of a [ProducerScope]
 *  - [MODE_DATASTORE_IMPL]: re-reads a [DataStoreImpl] unless its cached state is [Final]
 *  - any other mode: stores the value in a [SessionDatastoreImpl]
 *
 * @param target object that receives the emitted values.
 * @param mode one of the mode constants below.
 */
class MultiCollector(
    val target: Any?,
    val mode: Int,
) : FlowCollector<Any?> {

    /**
     * Each branch casts target to the type its mode expects and throws ClassCastException on a
     * mismatch. The else branch also requires value to be FirebaseSessionsData, so a null value
     * fails there.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {

            // Null is replaced by the NULL symbol, so the channel never receives a null element.
            MODE_PRODUCER_SCOPE -> {
                (target as ProducerScope<Any?>).channel.send(value ?: NULL)
            }

            MODE_DATASTORE_IMPL -> {
                val store = target as DataStoreImpl<*>
                // In this mode the emitted value is ignored and each emission only acts as a
                // trigger.
                if (store.h.a() !is Final) {
                    DataStoreImpl.e(store, true)
                }
            }

            else -> {
                (target as SessionDatastoreImpl).d.set(value as FirebaseSessionsData)
            }
        }
    }

    companion object {
        /**
         * Any other mode value selects the session-store branch.
         */
        const val MODE_PRODUCER_SCOPE = 0
        const val MODE_DATASTORE_IMPL = 1
    }
}
