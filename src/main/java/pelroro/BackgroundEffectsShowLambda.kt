package pelroro

import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding

/**
 * Hides the progress indicator, shows the pager and tabs, then loads the effects.
 */
internal class BackgroundEffectsShowLambda(
    private val activity: BackgroundEffectEditorActivity,
    private val binding: ActivityBackgroundEffectsBinding,
) {
    suspend operator fun invoke() {
        with(binding) {
            // In android.view.View, 8 is GONE and 0 is VISIBLE; the views switch before
            // loadEffects runs with "" and false.
            progressIndicator1.setVisibility(8)
            viewPager1.setVisibility(0)
            tabLayout1.setVisibility(0)
            BackgroundEffectEditorActivity.loadEffects(activity, binding, "", false)
        }
    }
}
