/*
 * Fold step that counts ThreadContextElements: each one adds 1 to an Int accumulator, so 2 becomes
 * 3, and a null or non-Int start counts as 1 and becomes 2. An accumulator of exactly 0 returns
 * the element itself, and any other element passes the accumulator through.
 */
package pelroro

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object ThreadContextCounter : (Any?, CoroutineContext.Element) -> Any? {

    override fun invoke(countPlus: Any?, element: CoroutineContext.Element): Any? {
        return if (element is ThreadContextElement<*>) {
            val count: Int = countPlus as? Int ?: 1
            if (count == 0) {
                element
            } else {
                count + 1
            }
        } else {
            countPlus
        }
    }
}
