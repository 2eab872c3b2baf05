/*
 * A moving activity opens the suggestion for uri directly. Otherwise the save runs behind the
 * "Inter_Save" interstitial, but only if instance is non-null.
 */
package pelroro

import android.net.Uri

import com.syneno.snapcial.instance
import com.syneno.snapcial.template.TemplateEditorActivity

suspend fun templateSaveLambda(activity: TemplateEditorActivity, uri: Uri) {
    if (activity.isMoving) {
        activity.openSuggestion(uri)
    } else {
        instance?.runWithInterstitialAds(activity, "Inter_Save", false, FullscreenTemplateAction(activity, uri, 0))
    }
}
