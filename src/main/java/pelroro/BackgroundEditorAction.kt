/*
 * Runs one of three actions on a BackgroundEffectEditorActivity, chosen by kind, and returns the
 * action's result.
 */
package pelroro

import android.app.Activity
import com.syneno.SnapGridCollage.cquick_FilterArtManager
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity

internal class BackgroundEditorAction(
    private val kind: Int,
    private val activity: BackgroundEffectEditorActivity,
) : () -> Any? {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Kind 0 returns what getInstance gives for this activity.
                cquick_FilterArtManager.getInstance(activity)
            }
            1 -> {
                // Closes the editor after setting RESULT_CANCELED for the caller.
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
            else -> {
                // Any kind other than 0 or 1 delegates to handleAction and yields Unit.
                BackgroundEffectEditorActivity.handleAction(activity)
                Unit
            }
        }
    }
}
