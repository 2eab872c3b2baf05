/*
 * Lets the user reorder rows in the layer list by dragging; swiping is off. Each accepted move is
 * logged in the activity's history and swapped in the adapter's layer list. The activity then
 * restacks the layer views in the new order.
 */
package com.syneno.snapcial.template

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.template.pojo.LayerRestore
import java.util.Collections

/**
 * The drag flags allow all four directions, and the swipe flags are 0.
 */
class LayerTouchCallback(val activity: TemplateEditorActivity) :
    ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END,
        0
    ) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val adapter = activity.layerAdapter
        val fromPos = viewHolder.adapterPosition
        val toPos = target.adapterPosition
        // the first item is never moved
        if (fromPos != 0 && toPos != 0) {
            // Logged before the swap, so LayerRestore holds the pre-move from and to positions.
            activity.historyList.add(LayerRestore(fromPos, toPos))
            Collections.swap(adapter.layers, fromPos, toPos)
            adapter.notifyItemMoved(fromPos, toPos)
            activity.bringLayersToFront(adapter.layers)
        }

        // This returns true even when position 0 is involved and nothing is swapped.
        return true

    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // swiping is not used
    }
}
