/*
 * DataListener that needs only the activity. A failure launches a coroutine that constructs
 * ShowEditorUiJob. A success launches startBackgroundEffects with the received string.
 */
package com.syneno.snapcial.backgroundremover.effects

import androidx.lifecycle.lifecycleScope
import com.syneno.snapcial.backgroundremover.util.DataListener
import kotlinx.coroutines.launch
import pelroro.startBackgroundEffects
import pelroro.ShowEditorUiJob

class SimpleDataListener(
    val activity: BackgroundEffectEditorActivity
) : DataListener {
    override fun onFailure() {
        activity.lifecycleScope.launch {
            ShowEditorUiJob(activity)
        }
    }

    override fun onSuccess(data: String) {
        activity.lifecycleScope.launch {
            activity.startBackgroundEffects(data)
        }
    }
}
