package pelroro

import android.graphics.Bitmap
import com.bramerel.collagelist.Collage
import com.elvalia.lyrebirdlibrary.Parameter
import com.syneno.collagelib.CollageActivity
import com.syneno.snapcial.backgroundremover.gallerypicker.decodeSampledBitmap

/**
 * Decodes the selected photos (at most 1500 px a side, turned upright) into collageBitmaps, gives
 * each one fresh filter parameters and fills collageLayouts with the built-in layouts for that many
 * photos on the square canvas. Photos that cannot be read are skipped.
 */
fun CollageDataLoader(activity: CollageActivity) {
    val bitmaps = ArrayList<Bitmap>()
    for (item in activity.selectedMedia) {
        item ?: continue
        activity.decodeSampledBitmap(item.uri, item.orientationList, 1500, true)?.let { bitmaps.add(it) }
    }
    activity.collageBitmaps = bitmaps.toTypedArray<Bitmap?>()
    activity.parameters = Array(bitmaps.size) { Parameter() }
    activity.collageCount = bitmaps.size
    activity.collageLayouts.clear()
    if (bitmaps.isNotEmpty()) {
        val size = activity.collageStyle
        activity.collageLayouts.addAll(
            Collage.createCollage(bitmaps.size, size, size, activity.aspectRatio).collageLayouts
        )
        // Each built-in layout carries the id of its row in the bundled list (assets/collage/collage.json).
        activity.collageLayouts.forEachIndexed { i, layout -> if (layout.idOnline.isEmpty()) layout.idOnline = "collage_${bitmaps.size}_$i" }
    }
}
