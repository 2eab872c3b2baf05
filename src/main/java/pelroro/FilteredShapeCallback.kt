/*
 * Puts a freshly filtered bitmap into one slot of an editor screen. For a collage, the shape at
 * index in every shape layout gets the bitmap, then the collage view is redrawn once. For a
 * template, the image view whose id comes from the image layer at index gets the bitmap, and
 * progress hiding is launched on the activity's lifecycle scope.
 */
package pelroro

import com.syneno.collagelib.ShapeLayout
import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_listener.OnPostFilteredListener
import com.syneno.collagelib.CollageActivity
import com.syneno.snapcial.template.TemplateEditorActivity
import com.syneno.snapcial.template.pojo.ImageLayersModel
import kotlinx.coroutines.launch

/**
 * For onFiltered, kind 0 needs a CollageActivity target and any other kind needs a
 * TemplateEditorActivity.
 */
class FilteredShapeCallback(
    private val target: Any,
    private val index: Int,
    private val kind: Int,
) : OnPostFilteredListener {
    override fun onFiltered(bitmap: Bitmap?) {
        when (kind) {
            0 -> {
                val activity = target as CollageActivity
                activity.shapeLayouts.forEachIndexed { layoutIndex, layout ->
                    try {
                        // Each layout is tried on its own, so a layout with too few shapes or a
                        // failed cast is logged and skipped without stopping the rest.
                        val shape = (layout as ShapeLayout).shapes[index]
                        shape.setBitmap(bitmap, true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                activity.collageView?.invalidate()
            }
            else -> {
                val activity = target as TemplateEditorActivity
                if (bitmap != null) {
                    activity.templateData?.let { template ->
                        val layer = activity.findViewById<AppCompatImageView>(
                            (template.templateJson.imageLayers[index] as ImageLayersModel).id
                        )
                        layer?.let {
                            it.setImageBitmap(bitmap)
                            it.invalidate()
                        }
                    }
                }
                // Launched even when the bitmap is null or no view is found, so progress is hidden
                // on failure too.
                activity.lifecycleScope.launch {
                    TemplateHideProgressCoroutine(activity).invoke(this)
                }
            }
        }
    }
}
