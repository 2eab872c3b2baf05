/*
 * Adapts DataListener callbacks to coroutines on the activity's lifecycle scope. A failure runs
 * BackgroundEffectsShowLambda with the activity and binding. A success passes the result string to
 * showAndLoadBackgroundEffects.
 */
package com.syneno.snapcial.backgroundremover.effects

import androidx.lifecycle.lifecycleScope
import com.syneno.snapcial.backgroundremover.util.DataListener
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding
import kotlinx.coroutines.launch
import pelroro.showAndLoadBackgroundEffects
import pelroro.BackgroundEffectsShowLambda

class LoadingDataListener(
    val activity: BackgroundEffectEditorActivity,
    val binding: ActivityBackgroundEffectsBinding
) : DataListener {
    override fun onFailure() {
        activity.lifecycleScope.launch {
            // The trailing parentheses invoke the constructed object, so its body runs inside the
            // launched coroutine.
            BackgroundEffectsShowLambda(activity, binding)()
        }
    }

    /**
     * The received string is forwarded unchanged to showAndLoadBackgroundEffects.
     */
    override fun onSuccess(data: String) {
        activity.lifecycleScope.launch {
            showAndLoadBackgroundEffects(activity, binding, data)
        }
    }
}
