/*
 * Fills the template editor's data after it opens. Each template item's image is decoded at a
 * sample size set by the screen width and appended to bitmapCache. A drawable is then cut to a 125
 * by 125 center square and set as the icon of every filter resource, after which the filter list
 * gets its click listener and adapter. Last, the template data stored under the intent's id is
 * posted to the view model's backgrounds.
 */
package pelroro

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.DisplayMetrics

import com.syneno.SnapGridCollage.instaF_GPUFilterRes
import com.syneno.collagelib.Utility
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.gallerypicker.decodeSampledBitmap
import com.syneno.snapcial.template.TemplateEditorActivity
import com.syneno.snapcial.template.pojo.TemplateData

import kotlin.math.max
import kotlin.math.min

class TemplateItemsUpdatedCoroutine(
    val activity: TemplateEditorActivity
) {
    suspend fun run() {
        // Decode template images
        for (data in activity.templateItems) {
            val uri = data.uri
            val id = data.imageIdList
            val orientation = data.orientationList

            val metrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            val maxCellCount = Utility.calculateMaxCellCount(metrics.widthPixels.toFloat(), 3)

            val bitmap = activity.decodeSampledBitmap(uri, orientation, maxCellCount, false)
            // Failed decodes are skipped, so bitmapCache can end up shorter than templateItems and
            // its indexes may not match.
            bitmap?.let {
                activity.bitmapCache.add(it)
            }
        }

        var sampledBitmapForFilterThumbnail: Bitmap? =
            BitmapFactory.decodeResource(activity.resources, R.drawable.ic_thums_filter)
        if (sampledBitmapForFilterThumbnail != null) {
            val actualWidth = sampledBitmapForFilterThumbnail.width
            val actualHeight = sampledBitmapForFilterThumbnail.height
            val thumbnailSize = 125

            // A drawable with either side at 125 or less is left unscaled and uncropped.
            if (actualWidth > thumbnailSize && actualHeight > thumbnailSize) {
                // The short side is scaled to 125 and the long side keeps the ratio. For example,
                // 500 by 250 gives 125 times 500 / 250 = 250, so scaledW is 250 and scaledH is
                // 125, cropped from x 62, y 0; a square becomes 125 by 125.
                val scaleFactor =
                    thumbnailSize * max(
                        actualWidth.toDouble(),
                        actualHeight.toDouble()
                    ) / min(
                        actualWidth.toDouble(),
                        actualHeight.toDouble()
                    )
                val scaledW: Int = if (actualWidth > actualHeight) scaleFactor.toInt() else thumbnailSize
                val scaledH: Int = if (actualWidth > actualHeight) thumbnailSize else scaleFactor.toInt()

                try {
                    sampledBitmapForFilterThumbnail =
                        Bitmap.createScaledBitmap(sampledBitmapForFilterThumbnail, scaledW, scaledH, true)
                    sampledBitmapForFilterThumbnail = Bitmap.createBitmap(
                        sampledBitmapForFilterThumbnail,
                        (scaledW - thumbnailSize) / 2,
                        (scaledH - thumbnailSize) / 2,
                        thumbnailSize, thumbnailSize
                    )
                } catch (e: Exception) {
                    // On failure every filter gets a null icon.
                    sampledBitmapForFilterThumbnail = null
                }
            }
            for (i in 0 until activity.filterListAdapter.artManager.resList.size) {
                (activity.filterListAdapter.artManager.getRes(i) as instaF_GPUFilterRes).iconBitmap =
                    sampledBitmapForFilterThumbnail
            }

            // The listener and adapter are set only when the drawable decoded; otherwise the
            // recycler gets no adapter here.
            activity.filterListAdapter.onItemClickListener = FilterItemClickListener(activity, 3)
            activity.binding.filterRecyclerView.adapter = activity.filterListAdapter
        }
        val id = activity.intent.getStringExtra("id") ?: ""
        // postValue may be called off the main thread, and a null DAO or missing row posts an
        // empty TemplateData.
        activity.viewModel.backgrounds.postValue(RoomDatabaseGst.getTemplateDataDao()?.getData(id) ?: TemplateData())
    }
}
