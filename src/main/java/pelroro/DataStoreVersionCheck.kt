/*
 * True only if the previous state is Data whose version is no newer than the held state's.
 */
package pelroro

import androidx.datastore.core.Data
import androidx.datastore.core.State

class DataStoreVersionCheck(
    val state: State<*>
) : suspend (State<*>) -> Boolean {
    override suspend fun invoke(prev: State<*>): Boolean =
        prev is Data<*> && prev.version <= state.version
}
