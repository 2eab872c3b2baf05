/*
 * Suspending wrapper whose only step is calling h on impl.
 */
package pelroro

import androidx.datastore.core.DataStoreImpl

suspend fun DataStoreContinuation2(impl: DataStoreImpl) {
    impl.h()
}
