/*
 * Hides the progress bar, shows the main container and right-hand list, then passes the text to
 * the activity's category parser with false as the flag.
 */
package pelroro

import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity

class SpiralShowTask(
    private val activity: SpiralEffectEditorActivity,
    private val text: String
) {

    fun run() {
        activity.binding.progressbar.visibility = android.view.View.GONE
        activity.binding.mainContainer.visibility = android.view.View.VISIBLE
        activity.binding.recyclerRight.visibility = android.view.View.VISIBLE
        SpiralEffectEditorActivity.parseCategories(activity, text, false)
    }
}
