/*
 * Loads the background pager's data by passing loadPagerData a PageDataListener bound to this
 * activity and binding, plus the adapter's category count. It is declared suspend, so it must run
 * in a coroutine.
 */
package pelroro

import com.syneno.snapcial.backgroundremover.effects.PageDataListener

import com.syneno.snapcial.backgroundremover.adapter.BackgroundPagerAdapter
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding

suspend fun BackgroundEffectEditorActivity.PagerSelectionCoroutine(
    backgroundPagerAdapter: BackgroundPagerAdapter,
    activityBinding: ActivityBackgroundEffectsBinding
) {
    loadPagerData(PageDataListener(this@PagerSelectionCoroutine, activityBinding),
        backgroundPagerAdapter.categories.size)
}
