/*
 * Builds collage layouts for one collage type from database models and posts the list to the view
 * model's collageLayouts. The shape points of each model are read as fractions of a box, scaled to
 * a target-sized box and centered. Mask pairs and style settings are then copied onto a
 * CollageLayout, and postValue allows load to run off the main thread.
 */
package pelroro

import android.graphics.PointF
import com.bramerel.collagelist.CollageLayout
import com.bramerel.collagelist.MaskPair
import com.syneno.collagelib.viewModel.CollageViewModel
import com.syneno.db.rooms.dao.RoomDatabaseGst
import kotlin.math.min

class CollageLayoutListLoader(
    private val collageId: Int,
    private val viewModel: CollageViewModel,
    private val targetWidth: Int,
    private val targetHeight: Int
) {

    fun load() {
        // If there is no DAO or no model list, nothing is posted and observers keep the previous
        // value.
        val dao = RoomDatabaseGst.getCollageModelDao() ?: return
        val modelList = dao.getAllByType(collageId) ?: return

        viewModel.collageLayouts.postValue(
            ArrayList(
                modelList.map { model ->
                    val (layoutWidth, layoutHeight) = if (model.maskPair.isNotEmpty()) {
                        val size = min(targetWidth, targetHeight)
                        size to size
                    } else {
                        targetWidth to targetHeight
                    }

                    // Centers the box: for a 1080x1920 target with a 1080 square, xOffset is 0 and
                    // yOffset is 420.
                    val xOffset = (targetWidth - layoutWidth) / 2f
                    val yOffset = (targetHeight - layoutHeight) / 2f

                    val scaledAreas = model.shapeList.map { shape ->
                        shape.axis.map { pointAxis ->
                            PointF(
                                pointAxis.x * layoutWidth + xOffset,
                                pointAxis.y * layoutHeight + yOffset
                            )
                        }.toTypedArray()
                    }

                    val collageLayout = CollageLayout(scaledAreas).apply {
                        maskPairs.addAll(model.maskPair.map {  MaskPair(it.index, it.mask) })

                        // clearIndex is copied only when it is a valid index into shapePoints, so
                        // an out-of-range value leaves the CollageLayout's own value unchanged.
                        if (model.clearIndex in shapePoints.indices) {
                            clearIndex = model.clearIndex
                        }

                        useLine = model.useLine
                        concave = model.concave
                        idOnline = model.idOnline
                        padding = model.padding
                        margin = model.margin
                        radius = model.radius
                        model.border

                        radiusShow = model.radiusShow
                        paddingShow = model.paddingShow
                    }

                    collageLayout
                }
            )
        )
    }
}
