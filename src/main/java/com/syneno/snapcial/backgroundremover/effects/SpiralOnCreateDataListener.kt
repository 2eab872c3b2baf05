/*
 * Handles the data request made at startup on the activity's lifecycleScope. On success the
 * returned data is shown through SpiralShowTask. On failure the editor is reset with
 * SpiralEffectEditorResetter instead of being re-enabled.
 */
package com.syneno.snapcial.backgroundremover.effects

import androidx.lifecycle.lifecycleScope
import com.syneno.snapcial.backgroundremover.util.DataListener
import kotlinx.coroutines.launch
import pelroro.SpiralShowTask
import pelroro.SpiralEffectEditorResetter

class SpiralOnCreateDataListener(val activity: SpiralEffectEditorActivity) : DataListener {
    override fun onFailure() {
        val thisActivity = activity
        thisActivity.lifecycleScope.launch { SpiralEffectEditorResetter(thisActivity).reset() }
    }

    override fun onSuccess(data: String) {
        val thisActivity = activity
        thisActivity.lifecycleScope.launch { SpiralShowTask(thisActivity, data).run() }
    }
}
