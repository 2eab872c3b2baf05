/*
 * Passes each adapter click, with all four arguments, to the fragment's current listener, reading
 * it at click time; if the listener is null, the click is dropped.
 */
package com.syneno.snapcial.backgroundremover.effects

import com.syneno.db.rooms.CategoryDataTable
import com.syneno.snapcial.backgroundremover.adapter.SpiralListener

class SpiralFragmentListener(private val fragment: SpiralDataFragment) : SpiralListener {
    override fun onSpiralClick(dataItem: CategoryDataTable, isExists: Boolean, premium: Boolean, downloaded: Boolean) {
        fragment.listener?.onSpiralClick(dataItem, isExists, premium, downloaded)
    }
}
