/*
 * Resolves the ad list for the "Banner_All" key and passes it to the activity's banner loader.
 */
package pelroro

import com.syneno.resolveAdsList
import com.syneno.snapcial.activity.OpenPreviewActivity

class OpenPreviewAdsLoader(private val activity: OpenPreviewActivity) {
    fun load() {
        activity.loadBanner(resolveAdsList(activity, "Banner_All"))
    }
}
