/*
 * Routes a picked gallery item according to the global selection mode. SPIRAL and FILTER launch
 * coroutine tasks in the activity's lifecycle scope. BACKGROUND goes through the interstitial ad
 * runner with a HomeDispatcher. Any other mode does nothing.
 */
package pelroro

import androidx.lifecycle.lifecycleScope
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.instance
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.snapcial.backgroundremover.gallerypicker.ImageSelection
import com.syneno.snapcial.backgroundremover.gallerypicker.selection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GalleryPickRouter(
    private val data: GalleryData,
    private val activity: HomeActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        // This single-element list goes to the SPIRAL and BACKGROUND handlers, while FILTER
        // receives the data directly.
        val selectImage = arrayListOf<Any?>()
        selectImage.add(data)

        when (selection) {
            ImageSelection.SPIRAL -> {
                // Launching in lifecycleScope ties the task to the activity, so it is cancelled
                // when the activity is destroyed.
                activity.lifecycleScope.launch(block = InterstitialShowCoroutine(activity,data,selectImage))
            }

            ImageSelection.BACKGROUND -> {
                instance?.runWithInterstitialAds(activity, "Inter_Select", false,
                    HomeDispatcher(activity, data, selectImage, 0))
            }

            ImageSelection.FILTER -> {
                activity.lifecycleScope.launch(block = GalleryInterstitialTask(data,activity))
            }

            else -> {}
        }
    }

}
