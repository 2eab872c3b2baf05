/*
 * If the store's current state is Final, read returns the value read again from store.h.a().
 * Otherwise it calls store.h(), turning any Throwable into ReadException with -1, and then returns
 * store.e(false).
 */
package pelroro

import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State

internal class StoreStateReader<T> (private val store: DataStoreImpl<T>) {
    private val skipCache: Boolean = false
    
    suspend fun read(): State<T> {
        store.h.a().let { state ->
            if (state is Final) {
                return store.h.a()
            } else {
                try {
                    store.h()
                } catch (ex: Throwable) {
                    return ReadException(ex, -1)
                }
                return store.e(
                    skipCache
                )
            }
        }
    }
}
