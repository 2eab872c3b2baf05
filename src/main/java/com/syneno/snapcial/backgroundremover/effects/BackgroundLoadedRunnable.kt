package com.syneno.snapcial.backgroundremover.effects

import android.view.View
import com.syneno.db.rooms.CategoryDataTable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.backgroundremover.adapter.BackgroundPagerAdapter
import com.syneno.snapcial.backgroundremover.adapter.SpiralAdapter
import com.syneno.snapcial.backgroundremover.adapter.downloadedIds
import com.syneno.snapcial.backgroundremover.adapter.spiralMapB
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding

/**
 * Posted by BackgroundImageLoader once a background's layers are loaded, as the spiral editor's
 * loader posts DispatchRunnable6 kind 10: the download mark of the shown page's row is cleared and
 * the row marked downloaded, then the save shows as the background's tier implies for a free user
 * (an ad background offers the rewarded ad, a pro background only the paywall).
 */
class BackgroundLoadedRunnable(
    private val binding: ActivityBackgroundEffectsBinding,
    private val categoryTable: CategoryDataTable,
    private val activity: BackgroundEffectEditorActivity
) : Runnable {
    override fun run() {
        val pagerAdapter = binding.viewPager1.adapter as? BackgroundPagerAdapter
        // Page 0 is the colour page; the others are background categories.
        if (pagerAdapter != null && binding.viewPager1.currentItem != 0) {
            val page = pagerAdapter.fragments.getOrNull(binding.viewPager1.currentItem) as? SpiralDataFragment
            val spiralAdapter = page?.binding?.layoutList?.adapter as? SpiralAdapter
            if (spiralAdapter != null) {
                val spiralList = spiralAdapter.spiralList
                // Only the first marked row is cleared, as in the spiral editor.
                for (index in spiralList.indices) {
                    if (spiralMapB[spiralList[index].id] == true) {
                        spiralMapB[spiralList[index].id] = false
                        downloadedIds[spiralList[index].id] = true
                        spiralAdapter.notifyItemChanged(index)
                        break
                    }
                }
            }
        }
        val purchased = (RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean()
        val pro = !purchased && categoryTable.proPremium == 1
        activity.isPremiumSelected = !purchased && categoryTable.premium == 1 && !pro
        binding.actionProVersion.visibility = if (activity.isPremiumSelected) View.VISIBLE else View.GONE
        binding.button2.visibility = if (pro) View.VISIBLE else View.GONE
        binding.button1.visibility = if (pro) View.GONE else View.VISIBLE
    }
}
