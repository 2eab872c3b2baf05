/*
 * Hands fetched category JSON to parseCategories with executeLivedata true; onFailure does
 * nothing, so no retry or message follows.
 */
package com.syneno.snapcial.store.fragment

import com.syneno.snapcial.backgroundremover.util.DataListener

class SpiralParseDataListener(val fragment: SpiralFragment) : DataListener {
    override fun onSuccess(data: String) {
        fragment.apply {
            SpiralFragment.parseCategories(this, data, true)
        }
    }

    override fun onFailure() { }
}
