/*
 * Writes null through the given DataStore FileWriteScope and returns the write call's result.
 */
package pelroro

import androidx.datastore.core.FileWriteScope

class FileWriteContinuation(private val scope: FileWriteScope<Any?>) {
    suspend fun run(): Any? = scope.writeData(null)
}
