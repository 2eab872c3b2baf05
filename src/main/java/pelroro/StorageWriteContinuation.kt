/*
 * Calls e with null on the connection, then throws NullPointerException if that call returns.
 */
package pelroro

import androidx.datastore.core.FileStorageConnection

suspend inline fun storageWriteContinuation(fileStorageConnection: FileStorageConnection) {
    fileStorageConnection.e(null)
    throw NullPointerException()
}
