/*
 * Calls c with null and returns when that call returns.
 */
package pelroro

import androidx.datastore.core.FileStorageConnection

suspend fun FileStorageConnection.fileStorageContinuation() {
    c(null)
}
