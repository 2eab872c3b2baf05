/*
 * Puts the spiral editor's top bar back in its ready state: the save button is enabled, the save
 * icon is shown and the loading view is hidden.
 */
package pelroro

import android.view.View.GONE
import android.view.View.VISIBLE
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity

class EditorEnableCoroutine(val activity: SpiralEffectEditorActivity) {
    fun execute() {
        activity.binding.topBar.saveButton.isEnabled = true
        activity.binding.topBar.saveIcon.visibility = VISIBLE
        activity.binding.loadingView.visibility = GONE
    }
}
