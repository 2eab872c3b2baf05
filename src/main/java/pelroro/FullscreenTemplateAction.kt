/*
 * Builds a no-argument function object that sets fixed system UI flags on the activity's decor
 * view, then opens the template editor's suggestion path for the stored uri.
 */
package pelroro

import android.net.Uri
import com.syneno.snapcial.template.TemplateEditorActivity

/**
 * Re-applies the immersive system UI flags, then hands the uri to the template editor.
 */
class FullscreenTemplateAction(
    private val activity: TemplateEditorActivity,
    private val uri: Uri,
    private val variant: Int
) : () -> Unit {
    override fun invoke() {
        // All three branches run the same two steps, so the variant value does not change the
        // outcome.
        when (variant) {
            0 -> {
                activity.window.decorView.systemUiVisibility = 14086
                TemplateEditorActivity.openSuggestion(activity, uri)
            }

            1 -> {
                activity.window.decorView.systemUiVisibility = 14086
                TemplateEditorActivity.openSuggestion(activity, uri)
            }

            else -> {
                activity.window.decorView.systemUiVisibility = 14086
                TemplateEditorActivity.openSuggestion(activity, uri)
            }
        }
    }
}
