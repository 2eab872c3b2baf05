package pelroro

import android.view.View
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
            // The views switch before loadEffects runs with "" and false.
            progressIndicator1.setVisibility(View.GONE)
            viewPager1.setVisibility(View.VISIBLE)
            tabLayout1.setVisibility(View.VISIBLE)
            BackgroundEffectEditorActivity.loadEffects(activity, binding, "", false)
        }
    }
}
