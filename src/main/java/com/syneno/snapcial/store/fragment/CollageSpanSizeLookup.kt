/*
 * Gives items of view type 0 all four columns of the grid and every other item one column.
 */
package com.syneno.snapcial.store.fragment

import androidx.recyclerview.widget.GridLayoutManager

class CollageSpanSizeLookup(private val fragment: CollageFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (fragment.getAdapter().getItemViewType(position) == 0) 4 else 1
    }
}
