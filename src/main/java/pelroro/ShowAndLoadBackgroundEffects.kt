package pelroro

import android.view.View
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding

/**
 * Swaps the loading view for the effect views and loads the background effects.
 */
suspend fun showAndLoadBackgroundEffects(
    activity: BackgroundEffectEditorActivity,
    binding: ActivityBackgroundEffectsBinding,
    imagePath: String
) {
    // Swaps the progress indicator for the pager and tabs before the effects load, so loaded pages
    // appear in views that are already visible.
    binding.progressIndicator1.visibility = View.GONE
    binding.viewPager1.visibility = View.VISIBLE
    binding.tabLayout1.visibility = View.VISIBLE
    BackgroundEffectEditorActivity.loadBackgroundEffects(activity, binding, imagePath, false)
}
