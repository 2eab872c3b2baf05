/*
 * Shows progress, disables Next and pauses 250 ms, then checks the fragment's selected images
 * against the global selection mode. It either shows the selection toast or launches the next step
 * through runWithInterstitialAds. Template mode needs exactly pageSize images and launches a
 * MultiActionFunction. The other modes build id and orientation arrays for CollageLauncher.
 */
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
    private val fragment: HomePhotoSelectionFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Shows the progress and disables Next before the 250 ms pause.
        homeActivity.binding.progress.visibility = View.VISIBLE
        homeActivity.binding.actionNext.isEnabled = false
        delay(250L)

        if (selection == ImageSelection.TEMPLATE) {
            if (fragment.selectedImages.size == pageSize) {
                // If instance is null, nothing is launched and no toast appears.
                instance?.runWithInterstitialAds(
                    homeActivity, "Inter_Select", false, { MultiActionFunction(
                        5, homeActivity, fragment
                    )() }
                )
            } else {
                homeActivity.showSelectionToast()
            }
        } else {
            val ids: LongArray
            val orientations: IntArray
            try {
                val imageCount = fragment.selectedImages.size
                val info: FileInfo? = homeActivity.selectedFileInfo
                // && binds tighter than ||, so the toast shows when selectedFileInfo exists with a
                // count that differs from the selection, or when nothing is selected. Example:
                // info.count 3 with 2 selected shows the toast, while a null info with 2 selected
                // proceeds.
                if (info != null && info.count != imageCount || fragment.selectedImages.size <= 0) {
                    homeActivity.showSelectionToast()
                } else {
                    ids = LongArray(fragment.selectedImages.size)
                    orientations = IntArray(fragment.selectedImages.size)
                    // ids[i] and orientations[i] come from the same selected image, so the two
                    // arrays stay parallel.
                    for (i in 0 until fragment.selectedImages.size) {
                        ids[i] = fragment.selectedImages[i].imageIdList
                        orientations[i] = fragment.selectedImages[i].orientationList
                    }
                    // Every non-template mode other than SCRAPBOOK passes false.
                    val isScrapbook = selection == ImageSelection.SCRAPBOOK
                    instance?.runWithInterstitialAds(
                        homeActivity, "Inter_Select", false,
                        CollageLauncher(
                            homeActivity, fragment, ids, orientations, isScrapbook
                        )
                    )
                }
            } catch (e: IllegalStateException) {
            } catch (e: Exception) {
            }
        }
    }
}
