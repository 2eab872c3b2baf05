/*
 * Ignores the text argument and hands Utility.J a DispatchRunnable3 built from the constant 4, the
 * index and items.
 */
package pelroro

import com.facebook.internal.Utility
import kotlin.jvm.internal.Lambda

class IndexedListAction(@JvmField val items: List<Any?>) : Lambda<Unit>(2), (String?, Int?) -> Unit {
    override operator fun invoke(text: String?, index: Int?) {
        Utility.J(
            DispatchRunnable3(
                4,
                index,
                items
            )
        )
    }
}
