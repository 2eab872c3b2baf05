/*
 * Passes the wrapped data store to a static DataStoreImpl helper.
 */
package pelroro

import androidx.datastore.core.DataStoreImpl

class DataStoreCollector(private val dataStore: DataStoreImpl<*>) {


    suspend fun collect() {
        DataStoreImpl.d(dataStore)
    }
}
