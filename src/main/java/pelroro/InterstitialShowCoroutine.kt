/*
 * Suspending action that hands the activity to the shared instance's runWithInterstitialAds under
 * "Inter_Select", together with a HomeDispatcher built from the activity, gallery data and list.
 */
package pelroro

import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.instance
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import kotlinx.coroutines.CoroutineScope

class InterstitialShowCoroutine(private val activity: HomeActivity, private val data: GalleryData, private val list: ArrayList<Any?>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val app = instance
        // With a null instance nothing runs, and the coroutine completes at once.
        if (app != null) {
            app.runWithInterstitialAds(activity, "Inter_Select", false, HomeDispatcher(activity, data, list, 1))
        }
    }
}
