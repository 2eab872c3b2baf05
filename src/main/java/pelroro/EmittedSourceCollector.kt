/*
 * Wraps an EmittedSource as a suspend function that takes a CoroutineScope, so it can be passed
 * where such a block is expected.
 */
package pelroro

import androidx.lifecycle.EmittedSource

import kotlinx.coroutines.CoroutineScope

class EmittedSourceCollector(private val source: EmittedSource) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.javaClass
        // This body always ends with a NullPointerException
        throw NullPointerException()
    }
}
