/*
 * Hides the effect editor's loading and progress views, then parses categories again, passing an
 * empty string and false.
 */
package pelroro

import android.view.View
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity

class SpiralEffectEditorResetter(private val activity: SpiralEffectEditorActivity) {
    fun reset() {
        activity.binding.loadingView.visibility = View.GONE
        activity.binding.progressLayout.visibility = View.GONE
        SpiralEffectEditorActivity.parseCategories(activity, "", false)
    }
}
