/*
 * Runs one of three editor actions, chosen by an integer kind, and returns its result as Any?, so
 * callers must cast it.
 */
package pelroro

import com.syneno.snapcial.template.LayerTouchCallback
import android.app.Activity
import androidx.recyclerview.widget.ItemTouchHelper
import com.syneno.SnapGridCollage.cquick_FilterArtManager
import com.syneno.snapcial.template.TemplateEditorActivity

/** Actions for [TemplateEditorActivity], selected by kind. */
class TemplateEditorAction(
    private val activity: TemplateEditorActivity,
    private val kind: Int,
) : Function0<Any?> {

    /**
     * Dismiss yields Unit from finish(). Kind 1 yields the filter-art manager. Every other value,
     * including KIND_TOUCH_HELPER_CALLBACK or an unknown kind, reaches else and builds a new
     * ItemTouchHelper.
     */
    override fun invoke(): Any? = when (kind) {
        KIND_DISMISS_ACTIVITY -> {
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }
        KIND_FILTER_ART_MANAGER -> cquick_FilterArtManager.create(activity)
        else -> ItemTouchHelper(LayerTouchCallback(activity))
    }

    companion object {
        const val KIND_DISMISS_ACTIVITY = 0
        const val KIND_FILTER_ART_MANAGER = 1
        const val KIND_TOUCH_HELPER_CALLBACK = 2
    }
}
