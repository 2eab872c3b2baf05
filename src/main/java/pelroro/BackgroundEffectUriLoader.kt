/*
 * Loads the effect image URI into the activity's imageUri, then shows the empty state when none
 * was found or refreshes the collage otherwise.
 */
package pelroro

import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding

suspend fun loadBackgroundEffectUri(
    activity: BackgroundEffectEditorActivity,
    binding: ActivityBackgroundEffectsBinding,
) {
    activity.imageUri = BackgroundEffectEditorActivity.loadEffectUri(
        activity,
        binding,
        finishWhenNoUri = true,
    )
    if (activity.imageUri == null) {
        BackgroundEffectEditorActivity.showEmptyState(activity)
    } else {
        BackgroundEffectEditorActivity.refreshCollage(activity)
    }
}
