/*
 * Runs the chosen GPU filter on collage bitmaps when a filter is picked from the filter bar. If
 * the selected shape index has a bitmap, only that bitmap is filtered and a FilteredShapeCallback
 * built for that index gets the result. Otherwise bitmaps[0] is filtered through a
 * CollageFilterListener built from index 0 and the whole array.
 */
package com.syneno.collagelib

import com.syneno.SnapGridCollage.instaF_GPUFilter
import com.syneno.SnapGridCollage.instaF_GPUFilterRes
import com.syneno.SnapGridCollage.sglib_WBRes
import pelroro.CollageFilterListener
import pelroro.FilteredShapeCallback

internal class FilterSelectionListener(private val activity: CollageActivity) : OnFilterBarViewListener {

    override fun onFilterSelected(currentFilter: sglib_WBRes?, filterName: String?) {
        // A filter that is not a GPU filter resource, or a missing collage view, ends the call
        // with no change.
        val filterRes = currentFilter as? instaF_GPUFilterRes ?: return
        val cView = activity.collageView ?: return

        val shapeIndex = cView.shapeIndex
        // For example, a shapeIndex of -1 or one past the end makes getOrNull return null and
        // takes the fallback branch.
        val targetBitmap = activity.collageBitmaps?.getOrNull(shapeIndex)

        if (targetBitmap != null) {
            instaF_GPUFilter.applyFilter(
                activity,
                targetBitmap,
                filterRes.filterType,
                filterName,
                FilteredShapeCallback(activity, shapeIndex, 0)
            )
        } else {
            activity.collageBitmaps?.let { bitmaps ->
                if (bitmaps.size > 0) {
                    instaF_GPUFilter.applyFilter(
                        activity,
                        bitmaps[0],
                        filterRes.filterType,
                        filterName,
                        CollageFilterListener(0, filterRes, activity, filterName, bitmaps)
                    )
                }
            }
        }
    }
}
