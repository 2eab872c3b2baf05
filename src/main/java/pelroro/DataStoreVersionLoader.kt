/*
 * Loads state and version from a DataStoreImpl into shared refs. On a CorruptionException, the
 * version comes from j, which is called with whatever localState holds and true.
 */
package pelroro

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStoreImpl
import kotlin.jvm.internal.Ref

class DataStoreVersionLoader(
    private val localState: Ref.ObjectRef<Any?>,
    private val dataStore: DataStoreImpl<Any?>,
    private val version: Ref.IntRef
) {

    suspend fun load() {

        try {

            localState.element =
                dataStore.i()

            version.element =
                dataStore.g().getVersion()

        } catch (ex: CorruptionException) {

            // If i() itself threw, localState still holds its earlier value when it is passed
            // here.
            version.element =
                dataStore.j(
                    localState.element,
                    true
                )
        }
    }
}
