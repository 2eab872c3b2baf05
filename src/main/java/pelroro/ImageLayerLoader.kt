/*
 * Decodes the picked gallery image into the template's image layer, caches the bitmap at the layer
 * index, and shows it scaled to cover the layer's view. Nothing happens when no image layer is
 * found or its view is missing. Any exception while decoding or showing the image is caught and
 * ignored, so the layer stays as it was.
 */
package pelroro

import android.util.DisplayMetrics

import androidx.appcompat.widget.AppCompatImageView

import com.syneno.collagelib.Utility
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.snapcial.backgroundremover.gallerypicker.decodeSampledBitmap
import com.syneno.snapcial.template.TemplateEditorActivity
import com.syneno.snapcial.template.pojo.TemplateData

import kotlin.jvm.internal.Ref

suspend fun TemplateEditorActivity.loadImageLayer(templateData: TemplateData, imageData: Ref.ObjectRef<GalleryData>) {
    // -1 means there is no image layer. The same index is used for templateJson.imageLayers and
    // for bitmapCache.
    val imageLayerIndex = findImageLayerIndex()
    if (imageLayerIndex != -1) {
        val layer = templateData.templateJson.imageLayers[imageLayerIndex]
        val imageView = findViewById<AppCompatImageView?>(layer.id)
        if (imageView != null) {
                try {
                    val uri = imageData.element.uri
                    imageData.element.imageIdList
                    val orientation = imageData.element.orientationList
                    val metrics = DisplayMetrics()
                    windowManager.defaultDisplay.getMetrics(metrics)
                    // The decode target size comes from the screen width in pixels passed through
                    // Utility.calculateMaxCellCount with 3.
                    val decoded = decodeSampledBitmap(
                        this,
                        uri,
                        orientation,
                        Utility.calculateMaxCellCount(metrics.widthPixels, 3),
                        false
                    )
                    if (decoded != null) {
                        // The bitmap is cached before any view work, so it stays cached even if a
                        // later step throws.
                        bitmapCache.set(imageLayerIndex, decoded)
                        // Scale so the bitmap covers the whole view
                        val scaleFactor = maxOf(
                            imageView.width.toFloat() / decoded.width,
                            imageView.height.toFloat() / decoded.height
                        )
                        // currentMatrix is shared activity state, reset on every load. For a
                        // 500x500 view and a 1000x500 bitmap the ratios are 0.5 and 1.0, so scale
                        // 1.0 fills the height and the width overflows.
                        currentMatrix.reset()
                        currentMatrix.setScale(scaleFactor, scaleFactor)
                        imageView.imageMatrix = currentMatrix
                        // A recycled bitmap is not set on the view, but the matrix has already
                        // been applied.
                        if (!decoded.isRecycled) {
                            imageView.setImageBitmap(decoded)
                        }
                    }
                } catch (_: Exception) {
                }

        }
    }
}
