/*
 * Restores the background editor to its default state. It drops any color picker view, clears the
 * collage background images and mode, and replaces the category data with a fresh record. It then
 * resets the filter on the export bitmap and refreshes the spiral list on the current pager page
 * before redrawing. Every step runs synchronously and touches views, so it must be called on the
 * main thread.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.graphics.BitmapShader
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.syneno.SnapGridCollage.instaF_GPUFilter
import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.GPUFilterType
import com.syneno.db.rooms.CategoryDataTable
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.adapter.BackgroundPagerAdapter
import com.syneno.snapcial.backgroundremover.adapter.SpiralAdapter
import com.syneno.snapcial.backgroundremover.adapter.downloadedIds
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding
import pelroro.BackgroundEditorListener

class CollageResetTask(
    private val activity: BackgroundEffectEditorActivity,
    private val binding: ActivityBackgroundEffectsBinding
) {

    fun reset() {
        Toast.makeText(activity, R.string.restore_completed, Toast.LENGTH_SHORT).show()

        // Remove color picker if exists
        activity.collageView?.colorPickerView?.apply {
            (parent as? ViewGroup)?.removeView(this)
        }

        // Reset collage view state
        activity.collageView?.run {
            backgroundFront = null
            backgroundBack = null
            colorPick = false
            backgroundMode = -1

            // The new paint is white. When a shader bitmap exists it is tiled in both directions,
            // which replaces any color or pattern set earlier.
            backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
                activity.shaderBitmap?.let {
                    shader = BitmapShader(it, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                }
            }
        }

        // Reset data & UI
        activity.categoryData = CategoryDataTable()

        binding.button2.visibility = View.GONE
        binding.button1.visibility = View.VISIBLE

        // Apply filter reset
        instaF_GPUFilter.applyFilter(
            activity,
            activity.exportBitmap,
            GPUFilterType.NOFILTER,
            "None",
            BackgroundEditorListener(activity, 7)
        )

        binding.tabLayout1.getTabAt(1)?.select()

        // downloadedIds is a shared top-level collection from the adapter package. Clearing it
        // affects every user of that collection, not only the list refreshed below.
        if (downloadedIds.isNotEmpty()) {
            downloadedIds.clear()
        }

        // Refresh the spiral list of the current page
        (binding.viewPager1.adapter as? BackgroundPagerAdapter)
            ?.let { adapter ->
                val fragment = adapter.fragments[binding.viewPager1.currentItem]
                // Only a spiral page that still has a binding is refreshed. Other page types, and
                // fragments whose view is gone, are skipped.
                if (fragment is SpiralDataFragment) {
                    fragment.binding?.let {
                        (it.recyclerView.adapter as SpiralAdapter).notifyDataSetChanged()
                    }
                }
            }

        activity.collageView?.invalidate()
    }
}
