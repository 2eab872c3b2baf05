/*
 * Writes a value through the given write scope after storing store.g().a() as an Int in the shared
 * versionRef. With notify set, it also passes a Data of the value, its hash and that number to
 * store.h.
 */
package pelroro

import androidx.datastore.core.Data
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.WriteScope

import kotlin.jvm.internal.Ref

class DataStoreWriter(
    val versionRef: Ref.IntRef,
    val store: DataStoreImpl<Any?>,
    val data: Any?,
    val notify: Boolean
) {
    suspend fun run(scope: WriteScope<Any?>) {
        versionRef.element = store.g().a().toInt()

        scope.a(data)

        if (notify) {
            store.h.b(Data(data, data.hashCode(), versionRef.element))
        }
    }
}
