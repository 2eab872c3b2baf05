/*
 * Bundles five one-argument functions in one class, picked by caseIndex in invoke; the companion
 * exposes one shared instance per case. Mismatched input types throw ClassCastException.
 */
package pelroro

import android.view.View
import android.view.ViewGroup

import androidx.core.view.children
import androidx.work.impl.constraints.controllers.ConstraintController

import kotlin.jvm.internal.Lambda

class MultiCaseFunction(arity: Int, private val caseIndex: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (caseIndex) {
            0 -> (input as Map.Entry<*, *>).let {
                val key = it.key as String?
                var any = it.value
                // Arrays are printed element by element, so key "a" with arrayOf(1, 2) yields "a :
                // [1, 2]", while a null value prints "null".
                if (any != null && any is Array<*>) {
                    any = any.contentToString()
                }
                StringBuilder().append(key).append(" : ").append(any)
                    .toString()
            }
            1 -> null
            2 -> input
            // Returns an iterator over the children only for a ViewGroup; any other view yields
            // null.
            3 -> (input as View).let { view ->
                (view as? ViewGroup)?.children?.iterator()
            }
            else -> (input as ConstraintController<*>).javaClass.simpleName
        }
    }

    companion object {
        @JvmField
        val mapEntryToString = MultiCaseFunction(1, 0)

        @JvmField
        val nullifyThrowable = MultiCaseFunction(1, 1)

        @JvmField
        val identity = MultiCaseFunction(1, 2)

        @JvmField
        val viewChildren = MultiCaseFunction(1, 3)

        @JvmField
        val controllerName = MultiCaseFunction(1, 4)
    }
}
