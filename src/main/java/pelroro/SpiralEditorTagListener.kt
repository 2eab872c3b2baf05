/*
 * Maps a tag string from the spiral effect editor to one action, and kind picks which tag set
 * applies. Each action does one of three things: it opens a purchase dialog with a
 * SpiralSaveListener, launches work in the activity's lifecycleScope, or calls the activity
 * directly. The listener keeps no state of its own.
 */
package pelroro

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import com.syneno.snapcial.databinding.ActivitySpiralEffectsBinding
import kotlinx.coroutines.launch

/**
 * Tag callback for [SpiralEffectEditorActivity].
 * [kind] selects the handling:
 *   0     = handles "pro", "watermark", "close" and any other tag
 *   other = handles "purchase", otherwise continues the save flow
 */
class SpiralEditorTagListener(
    private val activity: SpiralEffectEditorActivity,
    private val binding: ActivitySpiralEffectsBinding,
    private val kind: Int,
) : (String) -> Unit {

    override fun invoke(tag: String) {
        when (kind) {
            // The SpiralSaveListener built in this branch gets kind 0, and the else branch passes
            // 1.
            0 -> when (tag) {
                "pro" -> activity.showBigPurchaseDialog(
                    SpiralEffectEditorActivity::class.java.name,
                    SpiralSaveListener(activity, binding, 0)
                )
                "watermark" ->
                    activity.lifecycleScope.launch { activity.spiralUriLoader() }
                "close" -> {
                    // The seek frame is made visible before control passes to handleBackPressed.
                    activity.binding.seekFrame.visibility = View.VISIBLE
                    activity.handleBackPressed()
                }
                // Matching tag against itself catches every tag not listed above. For example, the
                // tag "x" launches spiralShareCoroutine(activity, "x").
                tag -> {
                    activity.lifecycleScope.launch { spiralShareCoroutine(activity, tag) }
                }
            }
            else -> {
                if (tag == "purchase") {
                    // This uses the runtime class name of activity, while kind 0 uses the declared
                    // class name, so the two differ only for a subclass.
                    activity.showBigPurchaseDialog(
                        activity.javaClass.name,
                        SpiralSaveListener(activity, binding, 1)
                    )
                } else {
                    // Any tag other than "purchase", including an empty one, ends the save flow
                    // with false.
                    activity.finishSaveFlow(binding, false)
                }
            }
        }
    }
}
