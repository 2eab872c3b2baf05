/*
 * Callback contract that reports a chosen home tag or that the selection was cleared.
 */
package com.syneno.snapcial.fragment.adapter

import com.syneno.db.rooms.TageHomeResTable

interface HomeTagListener {
    fun onTagSelected(tag: TageHomeResTable)
    fun onSelectionCleared()
}
