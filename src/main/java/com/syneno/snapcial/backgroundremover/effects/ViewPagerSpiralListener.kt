/*
 * Forwards each selection to the activity's loadSpiralTable, casting the item to
 * CategoryDataTable; any other item type makes the cast throw.
 */
package com.syneno.snapcial.backgroundremover.effects

import com.syneno.db.rooms.CategoryDataTable
import com.syneno.snapcial.backgroundremover.adapter.SpiralListener

class ViewPagerSpiralListener(private val activity: DripEffectEditorActivity) : SpiralListener {
    override fun <T> onSelected(table: T, isLocal: Boolean, isSelected: Boolean, isNew: Boolean) {
        activity.loadSpiralTable(table as CategoryDataTable, isLocal, isSelected, isNew)
    }

}
