/*
 * Switches the effects screen from its progress indicator to the pager and tabs, then asks the
 * activity to load effects for the image path.
 */
package pelroro

import androidx.core.view.isVisible
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding

class  BackgroundEffectsLoader(
    private val activity: BackgroundEffectEditorActivity,
    private val binding: ActivityBackgroundEffectsBinding,
    private val imagePath: String
) {
    suspend fun load() {
        with(binding) {
            // The views switch before loadEffects is called, so the pager and tabs are already
            // visible while it runs.
            progressIndicator1.isVisible = false
            viewPager1.isVisible = true
            tabLayout1.isVisible = true
        }
        BackgroundEffectEditorActivity.loadEffects(activity, binding, imagePath, false)
    }
}
