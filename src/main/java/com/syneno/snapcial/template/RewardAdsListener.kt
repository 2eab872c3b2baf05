/*
 * Receives rewarded-ad results for the template editor and starts a bitmap capture coroutine in
 * the activity's lifecycleScope. The capture result goes to rewardCallback. A dismissed ad without
 * a reward shows a toast instead, and an ad that fails to show still runs the capture path.
 */
package com.syneno.snapcial.template

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.snapcialads.RewardedListener
import kotlinx.coroutines.launch
import pelroro.templateBitmapCallbackCoroutine
import pelroro.TemplateBitmapCaptureCoroutine

class RewardAdsListener(
    private val activity: TemplateEditorActivity,
    private val rewardCallback:(Any?) -> Any?,
    private val binding: ActivityTemplateBinding,
) : RewardedListener {
    override fun onDismissed(reward: Boolean) {
        // isMoving records whether the ad granted a reward, before the branch runs.
        activity.isMoving = reward
        if (reward) {
            // The capture object is built with the callback and then invoked inside the coroutine.
            activity.lifecycleScope.launch { TemplateBitmapCaptureCoroutine({ rewardCallback(it) }, activity, binding)() }
        } else {
            Toast.makeText(activity, "Rewards Ads Not Found.", Toast.LENGTH_LONG).show()
        }
    }

    override fun onFailedToShow() {
        // When no ad can be shown, the bitmap callback still runs with the same rewardCallback.
        activity.lifecycleScope.launch(
            block = { activity.templateBitmapCallbackCoroutine(binding) { rewardCallback(it) } }
        )
    }
}
