/*
 * Forwards every spiral item click to spiralFragmentLoader with the category and the connectivity
 * flag, ignoring isPremium and isDownloaded. Each click starts a new coroutine on the IO
 * dispatcher, outside the fragment's lifecycle scope.
 */
package com.syneno.snapcial.store.fragment

import com.syneno.db.rooms.CategoryDataTable
import com.syneno.snapcial.backgroundremover.adapter.SpiralListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pelroro.spiralFragmentLoader

class SpiralClickListener(val fragment: SpiralFragment) : SpiralListener {
    override fun onSpiralClick(categoryDataTable: CategoryDataTable, isInternet: Boolean, isPremium: Boolean, isDownloaded: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            fragment.spiralFragmentLoader(categoryDataTable, isInternet)
        }
    }
}
