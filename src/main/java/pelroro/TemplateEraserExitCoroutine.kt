/*
 * Leaves eraser mode in the template editor. It disables the search icon and sets the doodle flag.
 * When both a source bitmap and template data exist, a mutable copy of the erased bitmap replaces
 * the cache entry for the selected image. That copy is then shown in the image view whose id
 * matches the layer's id. Finally, the layouts swap with animation and the end coroutine is
 * launched.
 */
package pelroro

import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.launch

fun templateEraserExitCoroutine(binding: ActivityTemplateBinding, activity: TemplateEditorActivity) {
        binding.searchIcon.setEnabled(false)
        activity.isDoodleEnabled = true
        val sourceBitmap = activity.sourceBitmap
        if (sourceBitmap != null) {
            val data = activity.templateData
            if (data != null) {
                val bitmaps = activity.bitmapCache
                val index = activity.selectedImageIndex
                // Copies with the source's config, falling back to ARGB_8888 when getConfig
                // returns null. It requests a mutable result so later edits can draw on it.
                val mutableBitmap: Bitmap = sourceBitmap.copy(sourceBitmap.getConfig() ?: Bitmap.Config.ARGB_8888, true)
                // Overwrites the cache slot, so selectedImageIndex must be a valid index into
                // bitmapCache.
                bitmaps.set(index, mutableBitmap)
                val imageLayer = data.templateJson.imageLayers.get(activity.selectedImageIndex)
                val id = imageLayer.id
                // Layer views are looked up by the layer's id. If no view has that id, the cache
                // is still updated but nothing is redrawn.
                val imageView = activity.findViewById<View?>(id) as AppCompatImageView?
                if (imageView != null && !bitmaps.get(activity.selectedImageIndex).isRecycled()) {
                    val updatedBitmap = bitmaps.get(activity.selectedImageIndex)
                    imageView.setImageBitmap(updatedBitmap)
                }
            }
        }
        // The layout swap and end coroutine run even when no bitmap or template data was
        // available.
        TemplateEditorActivity.setViewVisibleAnimated(binding.eraserPhotoLayout, false)
        TemplateEditorActivity.setViewVisibleAnimated(binding.mainTemplateLayout, true)

        activity.lifecycleScope.launch {TemplateEraserEndCoroutine(binding,activity) }
}
