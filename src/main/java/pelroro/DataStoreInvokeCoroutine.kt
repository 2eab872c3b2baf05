/*
 * Passes dataStore.b to the stored suspend block and returns whatever the block returns.
 */
package pelroro

import androidx.datastore.core.Data
import kotlinx.coroutines.CoroutineScope

internal class DataStoreInvokeCoroutine(
    private val block: suspend (Any?) -> Any?,
    private val dataStore: Data<*>
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val initData = dataStore.b
        return block(initData)
    }
}
