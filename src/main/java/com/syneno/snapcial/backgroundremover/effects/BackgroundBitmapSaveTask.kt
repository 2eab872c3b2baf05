/*
 * Renders the collage to a bitmap when asked, then writes the activity's current rendered bitmap
 * to the gallery and returns the saved location as a string. The bitmap is stored on the activity,
 * so when renderCollage is false the save reuses whatever an earlier load or render left there.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager
import com.syneno.saveBitmapToGallery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackgroundBitmapSaveTask(
    private val activity: BackgroundEffectEditorActivity,
    private val renderCollage: Boolean
) {

    suspend fun save(): String? {

        if (renderCollage) {
            val collageView = activity.collageView
            // With no collage view the stored bitmap is cleared, so an older render is not saved
            // and the method returns null.
            if (collageView == null) {
                activity.renderedBitmap = null
            } else {

                val displayMetrics = DisplayMetrics().also {
                    activity.windowManager.defaultDisplay.getMetrics(it)
                }

                val screenSize = Point().apply {
                    (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                        .defaultDisplay.getRealSize(this)
                }

                val maxDimension = maxOf(screenSize.x, screenSize.y)

                activity.renderedBitmap = withContext(Dispatchers.IO) {
                    CollageBitmapRenderer(
                        maxDimension,
                        collageView,
                        displayMetrics.widthPixels,
                        activity,
                        false
                    ).render()
                }
            }
        }

        // A null bitmap, a recycled bitmap or a failed gallery save all give null. The file name
        // uses the category id, or the text null when there is no category.
        return activity.renderedBitmap
            ?.takeIf { !it.isRecycled }
            ?.let { bitmap ->
                saveBitmapToGallery(
                    activity,
                    bitmap,
                    "background_${activity.categoryData?.id ?: "null"}",
                    activity.exportFlag
                )?.toString()
            }
    }
}
