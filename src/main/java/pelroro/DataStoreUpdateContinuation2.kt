/*
 * Resumes by returning whatever d yields on the wrapped store.
 */
package pelroro

import androidx.datastore.core.DataStoreImpl

class DataStoreUpdateContinuation2(private val store: DataStoreImpl<*>) {

    suspend fun resume(): Any? = store.d()
}
