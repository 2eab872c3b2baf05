/*
 * Reads the current data with its hash, applies transform on the given context, and checks that
 * the read data's hash is unchanged. It writes the result only when it differs from what was read,
 * and returns it either way.
 */
package pelroro

import androidx.datastore.core.Data
import androidx.datastore.core.DataStoreImpl
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

internal suspend fun <T> DataStoreImpl<T>.dataStoreUpdate(context: CoroutineContext, transform: suspend (t: T) -> T): T {
    val curDataAndHash: Data<T> = DataStoreImpl.f(this, true)
    val newData = withContext(context) {
        transform(curDataAndHash.value)
    }

    // Check that curData has not changed...
    curDataAndHash.checkHashCode()

    if (curDataAndHash.value == newData) {
        return newData
    } else {
        writeData(newData, true)
        return newData
    }
}
