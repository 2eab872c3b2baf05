/*
 * On success, starts SpiralFragmentLoadCoroutine with the raw response in the fragment's lifecycle
 * scope on the main thread; failures are ignored.
 */
package com.syneno.snapcial.store.fragment

import androidx.lifecycle.lifecycleScope
import com.syneno.snapcial.backgroundremover.util.DataListener
import kotlinx.coroutines.launch
import pelroro.SpiralFragmentLoadCoroutine

class SpiralLoadDataListener(val fragment: SpiralFragment) : DataListener {
    override fun onSuccess(data: String) {
        fragment.lifecycleScope.launch {
            SpiralFragmentLoadCoroutine(fragment,data).run()
        }
    }
    override fun onFailure() { }
}
