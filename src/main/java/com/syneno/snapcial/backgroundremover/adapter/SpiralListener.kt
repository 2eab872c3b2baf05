package com.syneno.snapcial.backgroundremover.adapter

import com.syneno.db.rooms.CategoryDataTable

/**
 * Receives the tapped item plus premium and downloaded flags for that row.
 */
interface SpiralListener {
     fun onSpiralClick(spiral:CategoryDataTable,isInternet:Boolean,isPremium:Boolean,isDownloaded:Boolean)
}
