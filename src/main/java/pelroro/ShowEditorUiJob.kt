/*
 * Restores the editor header once processing ends.
 */
package pelroro

import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity

class ShowEditorUiJob(
    private val activity: BackgroundEffectEditorActivity,
) {
    suspend fun run() {
        activity.binding.headerBar.doneButton.isEnabled = true
        // 0 is View.VISIBLE and 8 is View.GONE, so the done icon shows and the progress view is
        // hidden.
        activity.binding.headerBar.doneIcon.visibility = 0
        activity.binding.progressView.visibility = 8
    }
}
