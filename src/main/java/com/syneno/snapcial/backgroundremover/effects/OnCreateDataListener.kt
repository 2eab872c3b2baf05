/*
 * DataListener whose callbacks each launch a coroutine on the activity's lifecycle scope. On
 * failure it calls enableButtonCoroutine with the binding. On success it constructs
 * BackgroundEffectsLoader with the activity, binding and the received string.
 */
package com.syneno.snapcial.backgroundremover.effects

import androidx.lifecycle.lifecycleScope
import com.syneno.snapcial.backgroundremover.util.DataListener
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding
import kotlinx.coroutines.launch
import pelroro.BackgroundEffectsLoader
import pelroro.enableButtonCoroutine

class OnCreateDataListener(
    val activity: BackgroundEffectEditorActivity,
    val binding: ActivityBackgroundEffectsBinding
) : DataListener {
    override fun onFailure() {
        activity.lifecycleScope.launch {
            enableButtonCoroutine(binding)
        }
    }

    override fun onSuccess(data: String) {
        activity.lifecycleScope.launch {
            BackgroundEffectsLoader(activity, binding, data)
        }
    }
}
