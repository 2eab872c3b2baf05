/*
 * Applies a chosen GPU filter in the template editor after showing the progress indicator. When an
 * image layer exists, its cached bitmap is filtered and the result goes to a FilteredShapeCallback
 * for that layer; otherwise the filter resource is handed to the activity's applyFilterAccess.
 */
package pelroro

import android.view.View

import com.syneno.SnapGridCollage.cquick_FilterArtManager
import com.syneno.SnapGridCollage.instaF_GPUFilter
import com.syneno.SnapGridCollage.instaF_GPUFilterRes
import com.syneno.snapcial.template.TemplateEditorActivity

suspend fun applyFilter(activity: TemplateEditorActivity, filterManager: cquick_FilterArtManager, filterIndex: Int) {
        val b = activity.binding
        b.progressC.visibility = View.VISIBLE

        val targetIndex = activity.findImageLayerIndex()
        // A result of -1 from findImageLayerIndex means no image layer, which sends the filter
        // down the activity path instead.
        if (targetIndex != -1) {
            val bmp = activity.bitmapCache[targetIndex]
            // The cast assumes every resource at filterIndex is an instaF_GPUFilterRes; any other
            // type throws ClassCastException.
            val filterRes = filterManager.getRes(filterIndex) as instaF_GPUFilterRes
            instaF_GPUFilter.applyFilter(activity, bmp, filterRes.filterType, filterRes.name, FilteredShapeCallback(activity, targetIndex, 2))
        } else {
            activity.applyFilterAccess(filterManager.getRes(filterIndex) as instaF_GPUFilterRes, filterManager.getRes(filterIndex).name, true, filterIndex)
        }
    }
