/*
 * Saves a template from the editor. When the editor is not moving, the save goes through the
 * "Inter_Save" interstitial-ad flow with a fullscreen template action for the URI. While it is
 * moving, suggestions open for the URI directly.
 */
package pelroro

import android.net.Uri
import com.syneno.snapcial.instance
import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.CoroutineScope

class SaveTemplateCoroutine(
    private val activity: TemplateEditorActivity,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!activity.isMoving) {
            // With a null instance this branch does nothing at all.
            instance?.runWithInterstitialAds(
                activity,
                "Inter_Save",
                false,
                FullscreenTemplateAction(activity, uri, 1)
            )
        } else {
            TemplateEditorActivity.openSuggestion(activity, uri)
        }
    }
}
