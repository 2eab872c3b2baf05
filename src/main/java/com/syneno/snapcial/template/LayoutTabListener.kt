/*
 * Switches the template editor's bottom panels when a layout tab is chosen. Tab 0 shows the filter
 * tabs and sub-pager in preview mode, or the offline view otherwise, and hides scrollLeft. Every
 * other tab hides those three views and shows scrollLeft instead. Unselect and reselect do
 * nothing.
 */
package com.syneno.snapcial.template

import android.view.View
import android.widget.Toast
import com.google.android.material.tabs.TabLayout
import com.syneno.snapcial.databinding.ActivityTemplateBinding

class LayoutTabListener(val activity: TemplateEditorActivity, val binding: ActivityTemplateBinding) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {

        // A null tab is ignored.
        tab?.let {
            when (tab.position) {
                0 -> {
                    if (activity.isPreviewMode){
                        binding.offlineView.root.visibility = View.GONE
                        binding.filterTabs.visibility = View.VISIBLE
                        binding.subPager.visibility = View.VISIBLE
                    } else {
                        binding.filterTabs.visibility = View.GONE
                        binding.subPager.visibility = View.GONE
                        binding.offlineView.root.visibility = View.VISIBLE
                    }
                    binding.scrollLeft.visibility = View.GONE
                }
                else -> {

                    binding.offlineView.root.visibility = View.GONE
                    binding.filterTabs.visibility = View.GONE
                    binding.subPager.visibility = View.GONE
                    binding.scrollLeft.visibility = View.VISIBLE

                    // The flag is set before the toast, so later tab switches never show the toast
                    // again while the flag stays true.
                    if (!activity.isTemplateReady) {
                        activity.isTemplateReady = true
                        Toast.makeText(
                            activity,
                            "This template work best its ORIGINAL ratio",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                }
            }
        }


    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
