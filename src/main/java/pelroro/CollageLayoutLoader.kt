/*
 * Reads a stored collage model by id, scales each shape's points to pixel coordinates for the
 * given width and height, and posts the finished CollageLayout to the view model's layoutLiveData.
 * Nothing is posted if the DAO is unavailable or no model has that id.
 */
package pelroro

import android.graphics.PointF

import com.bramerel.collagelist.CollageLayout
import com.bramerel.collagelist.MaskPair
import com.syneno.collagelib.viewModel.CollageViewModel
import com.syneno.db.rooms.dao.RoomDatabaseGst

suspend fun CollageViewModel.loadCollageLayout(id: String, width: Int, height: Int) {
    val dao = RoomDatabaseGst.getCollageModelDao()
    val model = dao?.getById(id) ?: return
    val hasMask = model.maskPair.isNotEmpty()
    // Models with masks use a square area whose side is the shorter dimension, so 1080x1920
    // becomes 1080x1080. Models without masks use the full size.
    val sizeEntry = (if (hasMask) {
        minOf(width, height).let { min -> min to min }
    } else {
        width to height
    })
    val (layoutW, layoutH) = sizeEntry
    // The offsets center the layout area. For 1080x1920 with a mask, offsetX is (1080-1080)/2 = 0
    // and offsetY is (1920-1080)/2 = 420.
    val offsetX = (width - layoutW) / 2f
    val offsetY = (height - layoutH) / 2f
    val paths = model.shapeList.map { shape ->
        shape.axis.map { point ->
            PointF(point.x * layoutW + offsetX, point.y * layoutH + offsetY)
        }.toTypedArray()
    }
    val layout = CollageLayout(paths)
    layout.maskPairs.addAll(model.maskPair.map { MaskPair(it.index, it.mask) })
    // clearIndex is copied only when it names an existing shape, so out-of-range values such as -1
    // leave the layout's own value.
    if (model.clearIndex in 0 until layout.shapePoints.size) {
        layout.clearIndex = model.clearIndex
    }
    layout.useLine = model.useLine
    layout.concave = model.concave
    layout.idOnline = model.idOnline
    layout.padding = model.padding
    layout.margin = model.margin
    layout.radius = model.radius
    model.border
    layout.radiusShow = model.radiusShow
    layout.paddingShow = model.paddingShow
    // postValue can be called off the main thread, and observers get the layout later on the main
    // thread.
    layoutLiveData.postValue(layout)
}
