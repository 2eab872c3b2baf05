/*
 * Suspending callable that calls a on the wrapped versions object, passing null.
 */
package pelroro

import androidx.room.ObservedTableVersions

class ObservedTableVersionsContinuation(
    private val versions: ObservedTableVersions,
) {
    suspend operator fun invoke() = versions.a(null)
}
