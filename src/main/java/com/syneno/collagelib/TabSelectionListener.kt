/*
 * Switches the collage screen's bottom panels by tab: each selection shows one of four containers
 * in the binding and hides the other three. Unselect and reselect do nothing, so tapping the
 * current tab again keeps its panel.
 */
package com.syneno.collagelib

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.syneno.snapcial.databinding.ActivityCollageBinding

internal class TabSelectionListener(
    private val binding: ActivityCollageBinding
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Position 0 shows recyclerView9, 1 constraintLayout8, 2 constraintLayout1 and 3
        // horizontalScrollView; any other position, such as 4, gets the same layout as 3.
        when (tab.position) {
            0 -> {
                binding.recyclerView9.visibility = View.VISIBLE
                binding.constraintLayout8.visibility = View.GONE
                binding.horizontalScrollView.visibility = View.GONE
                binding.constraintLayout1.visibility = View.GONE
            }
            1 -> {
                binding.recyclerView9.visibility = View.GONE
                binding.constraintLayout8.visibility = View.VISIBLE
                binding.horizontalScrollView.visibility = View.GONE
                binding.constraintLayout1.visibility = View.GONE
            }
            2 -> {
                binding.recyclerView9.visibility = View.GONE
                binding.constraintLayout1.visibility = View.VISIBLE
                binding.horizontalScrollView.visibility = View.GONE
                binding.constraintLayout8.visibility = View.GONE
            }
            3 -> {
                binding.recyclerView9.visibility = View.GONE
                binding.constraintLayout8.visibility = View.GONE
                binding.horizontalScrollView.visibility = View.VISIBLE
                binding.constraintLayout1.visibility = View.GONE
            }
            else -> {
                binding.recyclerView9.visibility = View.GONE
                binding.constraintLayout8.visibility = View.GONE
                binding.horizontalScrollView.visibility = View.VISIBLE
                binding.constraintLayout1.visibility = View.GONE
            }
        }
    }

    /**
     * No cleanup is needed here because every selection sets all four visibilities itself.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
