/*
 * Receives a DataListener result and, on success, passes the returned string to
 * BackgroundCategorySaveTask.load in the activity's lifecycleScope. Failures are ignored.
 */
package com.syneno.snapcial.backgroundremover.effects

import androidx.lifecycle.lifecycleScope
import com.syneno.snapcial.backgroundremover.util.DataListener
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding
import kotlinx.coroutines.launch
import pelroro.BackgroundCategorySaveTask

class PageDataListener(
    private val activity: BackgroundEffectEditorActivity,
    private val binding: ActivityBackgroundEffectsBinding
) : DataListener {

    override fun onSuccess(data: String) {
        activity.lifecycleScope.launch { BackgroundCategorySaveTask(activity, binding, data).load() }
    }

    override fun onFailure() {
    }
}
