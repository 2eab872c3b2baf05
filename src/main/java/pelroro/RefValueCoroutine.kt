/*
 * Runs a suspending block with whatever value the shared reference holds at the moment run is
 * called.
 */
package pelroro

import kotlin.jvm.internal.Ref

internal class RefValueCoroutine<T, R>(
    private val block: suspend (T?) -> R,
    private val ref: Ref.ObjectRef<T>,
) {
    suspend fun run(): R = block(ref.element)
}
