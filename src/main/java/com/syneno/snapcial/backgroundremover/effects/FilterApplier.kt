package com.syneno.snapcial.backgroundremover.effects

import android.view.View
import com.syneno.SnapGridCollage.cquick_FilterArtManager
import com.syneno.SnapGridCollage.instaF_GPUFilter
import com.syneno.SnapGridCollage.instaF_GPUFilterRes
import pelroro.BackgroundEditorListener

class FilterApplier(
    private val activity: BackgroundEffectEditorActivity,
    private val filterManager: cquick_FilterArtManager,
    private val position: Int
) {
    fun applyFilter() {
        activity.binding.progressIndicator2.visibility = View.VISIBLE
        val sourceBitmap = activity.sourceBitmap
        // The entry at position is cast to instaF_GPUFilterRes, so any other filter type throws
        // ClassCastException before the filter is applied.
        val filter = (filterManager.getFilter(position) as instaF_GPUFilterRes).filter
        val value = filterManager.getFilter(position).value
        instaF_GPUFilter.applyFilter(activity, sourceBitmap, filter, value, BackgroundEditorListener(activity, 6))
    }
}
