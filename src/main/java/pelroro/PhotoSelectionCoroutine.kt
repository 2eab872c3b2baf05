package pelroro

import android.view.View
import com.syneno.imagesavelib.FileInfo
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.backgroundremover.gallerypicker.ImageSelection
import com.syneno.snapcial.backgroundremover.gallerypicker.pageSize
import com.syneno.snapcial.backgroundremover.gallerypicker.selection
import com.syneno.snapcial.fragment.HomePhotoSelectionFragment
import com.syneno.snapcial.instance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class PhotoSelectionCoroutine(
    private val homeActivity: HomeActivity,
    private val binding: HomePhotoSelectionFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Shows the progress and disables Next before the 250 ms pause.
        homeActivity.binding.progress.visibility = View.VISIBLE
        homeActivity.binding.actionNext.isEnabled = false
        delay(250L)

        if (selection == ImageSelection.TEMPLATE) {
            // Template mode needs exactly pageSize images; any other count only shows the toast.
            if (binding.selectedImages.size == pageSize) {
                // With instance null, neither the ad nor the follow-up action runs.
                instance?.runWithInterstitialAds(
                    homeActivity, "Inter_Select", false, { MultiActionFunction(
                        5, homeActivity, binding
                    )() }
                )
            } else {
                homeActivity.showSelectionToast()
            }
        } else {
            val ids: LongArray
            val orientations: IntArray
            try {
                val imageCount = binding.selectedImages.size
                val info: FileInfo? = homeActivity.selectedFileInfo
                // && binds tighter than ||: toast when a FileInfo exists with a different count,
                // or when nothing is selected; a null FileInfo skips the count check.
                if (info != null && info.count != imageCount || binding.selectedImages.size <= 0) {
                    homeActivity.showSelectionToast()
                } else {
                    ids = LongArray(binding.selectedImages.size)
                    orientations = IntArray(binding.selectedImages.size)
                    // Fills ids and orientations as parallel arrays, index i matching
                    // selectedImages[i].
                    for (i in 0 until binding.selectedImages.size) {
                        ids[i] = binding.selectedImages[i].imageIdList
                        orientations[i] = binding.selectedImages[i].orientationList
                    }
                    // Every non-template mode other than SCRAPBOOK launches the collage with
                    // isScrapbook false.
                    val isScrapbook = selection == ImageSelection.SCRAPBOOK
                    instance?.runWithInterstitialAds(
                        homeActivity, "Inter_Select", false,
                        CollageLauncher(
                            homeActivity, binding, ids, orientations, isScrapbook
                        )
                    )
                }
            } catch (e: IllegalStateException) {
            } catch (e2: Exception) {
            }
        }
    }
}
