/*
 * Handles the result of a data request on the editor's lifecycleScope. On success the returned
 * string goes to SpiralShowTask. On failure EditorEnableCoroutine runs instead.
 */
package com.syneno.snapcial.backgroundremover.effects

import androidx.lifecycle.lifecycleScope
import com.syneno.snapcial.backgroundremover.util.DataListener
import kotlinx.coroutines.launch
import pelroro.EditorEnableCoroutine
import pelroro.SpiralShowTask

class EditorSetupDataListener(val activity: SpiralEffectEditorActivity) : DataListener {
    override fun onFailure() {
        val thisActivity = activity
        thisActivity.lifecycleScope.launch { EditorEnableCoroutine(thisActivity).execute() }
    }

    override fun onSuccess(data: String) {
        val thisActivity = activity
        thisActivity.lifecycleScope.launch { SpiralShowTask(thisActivity, data).run() }
    }
}
