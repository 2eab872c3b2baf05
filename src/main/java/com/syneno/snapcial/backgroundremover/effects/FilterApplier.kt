/*
 * Shows the progress indicator, then runs the GPU filter at position in filterManager on the
 * activity's exportBitmap. The result is reported to a BackgroundEditorListener created with code
 * 6.
 */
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
        val sourceBitmap = activity.exportBitmap
        val res: instaF_GPUFilterRes = filterManager.getRes(position)
        instaF_GPUFilter.applyFilter(activity, sourceBitmap, res.filterType, res.name, BackgroundEditorListener(activity, 6))
    }
}
