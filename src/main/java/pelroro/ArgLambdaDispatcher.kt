/*
 * Implements several two-argument callbacks in one class, choosing the behaviour by the kind fixed
 * at construction. Most kinds only cast both arguments to their expected types, so a wrong
 * argument type throws ClassCastException, and then return a constant: false, Unit or 0. Kind 4
 * folds coroutine context elements into a comma-separated string. Kind 5 adds an element to a
 * coroutine context while keeping any ContinuationInterceptor last.
 */
package pelroro

import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.store.adapter.BackgroundAdapter
import com.revenuecat.purchases.PurchasesError
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.Function2

class ArgLambdaDispatcher(
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0, 8, 10, 11, 25, 26 -> {
                (p1 as String)
                (p2 as Boolean)
                return false
            }
            9 -> {
                (p1 as String?)
                (p2 as Boolean?)
                return false
            }
            1 -> {
                (p1 as Boolean?)
                (p2 as String?)
                return Unit
            }
            2, 3, 12, 13 -> {
                (p1 as Int)
                (p2 as Boolean)
                return false
            }
            4 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // An empty accumulator means this is the first element, so no separator is added:
                // "" and A give "A", then "A" and B give "A, B".
                return if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            5 -> {
                // Adds the element to the context, keeping the interceptor last
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Removing the element's key first makes an element with the same key replace the
                // old one instead of being kept twice.
                val minusKey = acc.minusKey(element.key)
                if (minusKey === EmptyCoroutineContext) {
                    return element
                }
                val interceptor = minusKey[ContinuationInterceptor]
                return if (interceptor == null) {
                    minusKey + element
                } else {
                    // The interceptor is split off, the new element joins what remains, and the
                    // interceptor is added back around them; if nothing else remains, the
                    // interceptor and the element are combined directly.
                    val left = minusKey.minusKey(ContinuationInterceptor)
                    when {
                        left === EmptyCoroutineContext -> interceptor + element
                        else -> interceptor + (left + element)
                    }
                }
            }
            6, 7, 27, 28 -> {
                (p1 as Boolean)
                (p2 as String)
                return Unit
            }
            14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24 -> {
                (p1 as Long)
                (p2 as Int)
                HomeActivity.DEFAULT_INDEX
                return 0
            }
            else -> {
                (p1 as PurchasesError)
                (p2 as Boolean)
                return Unit
            }
        }
    }
}
