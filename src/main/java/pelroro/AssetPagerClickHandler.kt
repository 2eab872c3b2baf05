/*
 * Adapts the adapter's three-argument selection callback into a one-string function, so the
 * handler can be passed wherever a String-to-Unit callback is expected.
 */
package pelroro

import com.syneno.snapcial.template.adapter.AssetPagerAdapter

// Forwards a selected asset to the adapter's selection callback with position -1
class AssetPagerClickHandler(private val adapter: AssetPagerAdapter, private val kind: Int) : Function1<String, Unit> {
    /**
     * Every kind value makes the same call, so kind does not change the result.
     */
    override operator fun invoke(value: String) {
        when (kind) {
            0 -> adapter.onSelection.invoke(value, Integer.valueOf(-1), null)
            1 -> adapter.onSelection.invoke(value, Integer.valueOf(-1), null)
            2 -> adapter.onSelection.invoke(value, Integer.valueOf(-1), null)
            else -> adapter.onSelection.invoke(value, Integer.valueOf(-1), null)
        }
    }
}
