package com.syneno.snapcial.backgroundremover.effects

import androidx.lifecycle.lifecycleScope
import com.syneno.snapcial.backgroundremover.util.DataListener
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding
import kotlinx.coroutines.launch
import pelroro.backgroundEffectLoader2
import pelroro.BackgroundEffectsShowLambda

/**
 * Both outcomes launch in lifecycleScope, so nothing runs after the activity is destroyed.
 */
class LoadingDataListener(
    val activity: BackgroundEffectEditorActivity,
    val binding: ActivityBackgroundEffectsBinding
) : DataListener {
    override fun onFailure() {
        activity.lifecycleScope.launch {
            BackgroundEffectsShowLambda(activity, binding)()
        }
    }

    /**
     * The received string is forwarded unchanged to backgroundEffectLoader2.
     */
    override fun onSuccess(data: String) {
        activity.lifecycleScope.launch {
            backgroundEffectLoader2(activity, binding, data)
        }
    }
}
