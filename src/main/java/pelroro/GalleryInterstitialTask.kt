/*
 * Puts the picked gallery item into a one-item list and runs an interstitial for the Inter_Select
 * placement, passing a HomeDispatcher built with the activity, the item, the list and the value 2.
 * When instance is null, nothing runs.
 */
package pelroro

import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.instance
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData

import kotlinx.coroutines.CoroutineScope

class GalleryInterstitialTask(private val data: GalleryData, private val activity: HomeActivity) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val galleryDataList = ArrayList<GalleryData>()
        galleryDataList.add(data)
        instance?.runWithInterstitialAds(activity, "Inter_Select", false, HomeDispatcher(activity, data, galleryDataList, 2))
    }
}
