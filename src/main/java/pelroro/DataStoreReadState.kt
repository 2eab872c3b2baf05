/*
 * Reads a DataStoreImpl's state and pairs it with true. A failure is not rethrown. It becomes a
 * ReadException state that carries the cause and the coordinator's version.
 */
package pelroro

import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.ReadException
import androidx.datastore.core.State

internal class DataStoreReadState(
    private val store: DataStoreImpl<Any>,
) {
    suspend fun read(): Pair<State<Any?>, Boolean> {
        val state: State<Any?> = try {
            store.f(true) as State<Any?>
        } catch (ioException: Throwable) {
            val coordinator = store.g()
            ReadException(
                ioException,
                (coordinator.getVersion() as Number).toInt()
            )
        }
        return Pair(state, true)
    }
}
