/*
 * Calls SpiralEffectEditorActivity.resolveTextAsync with the activity, a DataLoadListener bound to
 * it and the adapter's current category count. Because the call suspends, invoke returns only
 * after resolveTextAsync does.
 */
package pelroro

import com.syneno.snapcial.backgroundremover.adapter.BackgroundPagerAdapter
import com.syneno.snapcial.backgroundremover.effects.DataLoadListener
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity

class ViewPagerPageSelectedCoroutine(
    private val activity: SpiralEffectEditorActivity,
    private val adapter: BackgroundPagerAdapter
) {
    suspend operator fun invoke() {
        SpiralEffectEditorActivity.resolveTextAsync(
            activity,
            DataLoadListener(activity),
            adapter.categories.size
        )
    }
}
