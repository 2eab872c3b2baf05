package com.syneno.snapcial.store.fragment

import com.syneno.db.rooms.CategoryDataTable
import com.syneno.imagesavelib.FileInfo
import com.syneno.snapcial.backgroundremover.adapter.ColorBackgroundListener
import com.syneno.snapcial.backgroundremover.adapter.GradiantColor
import com.syneno.snapcial.backgroundremover.adapter.SpiralListener
import com.syneno.snapcial.store.activity.NewStoreActivity
import com.syneno.snapcial.store.openProScreen
import pelroro.CollageCallback4

/**
 * A spiral picked on a store page: a locked pro spiral opens the purchase screen, any other goes
 * back to the store's caller as a "spiral" FileInfo, the way the other store pages hand picks back.
 */
class SpiralFragmentSpiralListener(private val fragment: SpiralFragment) : SpiralListener {
    override fun onSpiralClick(spiral: CategoryDataTable, isInternet: Boolean, isPremium: Boolean, isDownloaded: Boolean) {
        val activity = fragment.activity ?: return
        if (isPremium) {
            activity.openProScreen()
        } else if (activity is NewStoreActivity) {
            CollageCallback4(activity, 2).invoke(FileInfo(spiral.id, 0, 0, 10, null, "spiral"))
        }
    }
}

/** The store's spiral pages offer no colour backgrounds, so colour picks change nothing there. */
class SpiralFragmentColorListener : ColorBackgroundListener {
    override fun onColorSelected(color: Int) {}
    override fun onGradientSelected(gradient: GradiantColor) {}
}
