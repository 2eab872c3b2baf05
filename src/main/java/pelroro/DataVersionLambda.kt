/*
 * Builds a Data value on each call from the result of store.i(), that result's hash, and a version
 * read fresh from store.g() or taken from the constructor.
 */
package pelroro

import androidx.datastore.core.Data
import androidx.datastore.core.DataStoreImpl

class DataVersionLambda(private val store: DataStoreImpl<*>, private val initialVersion: Int) :
    suspend (Boolean) -> Data<Any?> {

    override suspend fun invoke(updateVersion: Boolean): Data<Any?> {
        val readerVersion = store.i()
        val newVersion = if (updateVersion) {
            store.g().getVersion()
        } else {
            initialVersion
        }
        // A null result from store.i() gets the hash 0.
        return Data(readerVersion, readerVersion?.hashCode() ?: 0, newVersion)
    }
}
