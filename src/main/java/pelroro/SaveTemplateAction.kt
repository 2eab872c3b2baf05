/*
 * Continues saving a template. When the activity is not moving, it shows an interstitial ad that
 * leads to a fullscreen template action. Otherwise it opens suggestions directly.
 */
package pelroro

import android.net.Uri
import com.syneno.snapcial.instance
import com.syneno.snapcial.template.TemplateEditorActivity

internal class SaveTemplateAction(
    private val activity: TemplateEditorActivity,
    private val uri: Uri,
) {
    fun run() {
        if (!activity.isMoving) {
            // If instance is null, this branch does nothing.
            instance?.runWithInterstitialAds(
                activity,
                "Inter_Save",
                false,
                FullscreenTemplateAction(activity, uri, 2),
            )
        } else {
            TemplateEditorActivity.openSuggestion(activity, uri)
        }
    }
}
