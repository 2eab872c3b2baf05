/*
 * Handles selection of a category item. It detaches any color picker shown on the collage and
 * stores the item as the activity's categoryTable. It sets linearLayout4's visibility from the
 * item's proPremium value and a stored setting. Finally it loads the background for the item on
 * the IO dispatcher.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.view.View
import android.view.ViewGroup
import com.syneno.db.rooms.CategoryDataTable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.backgroundremover.adapter.SpiralListener
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SpiralClickListener(
    val activity: BackgroundEffectEditorActivity,
    val binding: ActivityBackgroundEffectsBinding
) : SpiralListener {
    override fun onSpiralClick(
        item: CategoryDataTable,
        useDefaultBack: Boolean,
        useDefaultFront: Boolean,
        isDownloaded: Boolean
    ) {
        if (activity.collageView?.colorPickerView != null) {
            // The safe cast turns the removal into a no-op when the picker has no parent or its
            // parent is not a ViewGroup.
            val group = activity.collageView?.colorPickerView?.parent as? ViewGroup
            group?.removeView(activity.collageView?.colorPickerView)
        }

        activity.categoryTable = item
        // A missing dao or value counts as false, and only "true" in any letter case counts as
        // true.
        val isAdsDisabled = RoomDatabaseGst.getAppSettingsDao()?.getValue(133)?.toBoolean() ?: false
        if (!isAdsDisabled) {
            // Only a proPremium of exactly 1 shows the layout; any other value, such as 0 or 2,
            // makes it INVISIBLE.
            binding.linearLayout4.visibility =
                if (item.proPremium == 1) View.VISIBLE else View.INVISIBLE
        } else {
            binding.linearLayout4.visibility = View.INVISIBLE
        }

        // The load runs in a fresh Dispatchers.IO scope rather than lifecycleScope, which keeps it
        // off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            BackgroundImageLoader(activity, item, useDefaultBack, useDefaultFront, binding).load()
        }
    }
}
