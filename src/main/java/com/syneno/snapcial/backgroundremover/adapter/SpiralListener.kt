package com.syneno.snapcial.backgroundremover.adapter

import com.syneno.db.rooms.CategoryDataTable

/**
 * Receives the tapped item plus premium and downloaded flags for that row.
 */
interface SpiralListener {
     fun onSpiralClick(spiral:CategoryDataTable,isInternet:Boolean,isPremium:Boolean,isDownloaded:Boolean) = onSelected(spiral, isInternet, isPremium, isDownloaded)

    /** The form the drip editor's listeners take: any list's row (a drip, a drip background). */
    fun <T> onSelected(table: T, isLocal: Boolean, isSelected: Boolean, isNew: Boolean) {}
}
