package pelroro

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import com.syneno.snapcial.backgroundremover.effects.LoadingDataListener
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding
import kotlinx.coroutines.launch

/**
 * Clicks of the background editor's header (see setupBackgroundEffectBanner): kinds 0, 2 and 3
 * show the first, second and third page of the option pager, 1 opens the pro offer, 4 (the
 * offline view) loads the background categories again.
 */
class BackgroundEffectClickListener(
    private val activity: BackgroundEffectEditorActivity,
    private val binding: ActivityBackgroundEffectsBinding,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> activity.launchPurchase(BackgroundEffectEditorActivity::class.java.name, BackgroundPurchaseCallback(activity, 0))
            4 -> {
                binding.includeOffline.root.visibility = View.GONE
                activity.lifecycleScope.launch { activity.loadEffects(LoadingDataListener(activity, binding), 0) }
            }
            else -> {
                val page = when (kind) {
                    0 -> 0
                    2 -> 1
                    else -> 2
                }
                if ((binding.viewPager1.adapter?.itemCount ?: 0) > page) binding.viewPager1.currentItem = page
            }
        }
    }
}
