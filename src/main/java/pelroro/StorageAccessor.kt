/*
 * For kind 0 returns d() on the StorageConnection held in store.j. For any other kind returns
 * store.a.a().
 */
package pelroro

import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.StorageConnection

internal class StorageAccessor<T>(
    private val store: DataStoreImpl<T>,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> (store.j.value as StorageConnection<*>).d()
        else -> store.a.a()
    }
}
