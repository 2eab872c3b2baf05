/*
 * Reports both lists as empty, so DiffUtil.calculateDiff with this callback never calls
 * areItemsTheSame or areContentsTheSame and gives a result with no updates to dispatch.
 */
package com.syneno.snapcial.fragment.adapter

import androidx.recyclerview.widget.DiffUtil

class MyDiffUtilCallback : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return 0
    }

    override fun getNewListSize(): Int {
        return 0
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return false
    }
}
