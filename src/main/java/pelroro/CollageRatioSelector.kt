/*
 * Handles a chosen image path and aspect-ratio label by clicking the matching ratio view, storing
 * the label on the activity, and then decoding the image into the collage view.
 */
package pelroro

import android.graphics.Bitmap
import com.syneno.collagelib.CollageActivity
import com.syneno.collagelib.Utility
import com.syneno.collagelib.extension.setPatternBitmap

class CollageRatioSelector(
    private val activity: CollageActivity,
    private val bitmap: Bitmap,
    private val kind: Int
) : Function2<String, String, Unit> {
    override fun invoke(path: String, ratio: String) {
        if (path.isNotEmpty()) {
            val maxCellCount = Utility.calculateMaxCellCount(1500f, 1)
            val binding = activity.binding
            if (binding != null) {
                // Any label not listed goes to imageView9, so "7:5" clicks imageView9. Nothing is
                // clicked when binding is null.
                when (ratio) {
                    "1:2" -> binding.imageView10.performClick()
                    "2:1" -> binding.imageView12.performClick()
                    "16:9" -> binding.imageView11.performClick()
                    "3:2" -> binding.imageView14.performClick()
                    "3:4" -> binding.imageView13.performClick()
                    "4:3" -> binding.imageView15.performClick()
                    "4:5" -> binding.imageView16.performClick()
                    "5:7" -> binding.imageView17.performClick()
                    "9:16" -> binding.imageView10.performClick()
                    else -> binding.imageView9.performClick()
                }
            }

            // The label is stored even when binding is null.
            activity.aspectRatioSelected = ratio
            // A NullPointerException from decoding or applying the pattern is only printed, so
            // onRatioChanged still runs.
            try {
                val decodeBitmapFile = Utility.decodeBitmapFile(maxCellCount, path)
                activity.collageView?.setPatternBitmap(
                    activity, decodeBitmapFile, bitmap, activity.fillMode
                )
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
        // Called on every invocation, even for an empty path where nothing else happens.
        activity.onRatioChanged()
    }
}
