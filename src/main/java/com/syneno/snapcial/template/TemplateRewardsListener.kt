/*
 * Reacts to the outcome of a watermark-removal prompt during template export. Start dismisses the
 * activity's dialog. Success launches a bitmap capture in the activity's lifecycle scope, and that
 * capture hands its result to callback. Failure dismisses the dialog and opens the small purchase
 * dialog. Cancel calls syncPlacement with adKey and then shows a rewarded ad for that same key.
 */
package com.syneno.snapcial.template

import android.graphics.Bitmap
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.syneno.jobs.syncPlacement
import com.syneno.snapcial.activity.RemoveWatermarkListener
import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.snapcialads.RewardedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pelroro.TemplateBackPurchaseCallback
import pelroro.TemplateBitmapCapture
import pelroro.RewardTemplateBitmapCapture
import pelroro.templateExportCoroutine

class TemplateRewardsListener(val activity: TemplateEditorActivity, val callback: (finalBG: Bitmap?) -> Unit, val binding: ActivityTemplateBinding, private val adKey: String) : RemoveWatermarkListener {
    override fun onWatermarkRemoveStart() {
        (activity.dialogFragment)?.dismissAllowingStateLoss()
    }

    override fun onWatermarkRemoveSuccess() {
        // the capture class is the coroutine body itself
        activity.lifecycleScope.launch { TemplateBitmapCapture(callback, activity, binding).capture() }
    }

    override fun onWatermarkRemoveFailed() {
        (activity.dialogFragment)?.dismissAllowingStateLoss()
        // The third argument here is 2; TemplateRewardsListenerAlt passes 3 on the same path.
        activity.showSmallPurchaseDialog(
            activity.javaClass.name,
            TemplateBackPurchaseCallback(activity, binding, 2)
        )
    }

    override fun onWatermarkRemoveCancel() {
        syncPlacement(adKey)
        activity.showRewardedAds(
            adKey,
            object : RewardedListener {
                override fun onFailedToShow() {
                    // If the ad cannot be shown, the export still runs, through
                    // templateExportCoroutine.
                    activity.lifecycleScope.launch { templateExportCoroutine(callback, activity, binding) }
                }

                override fun onDismissed(rewarded: Boolean) {
                    // Only a rewarded dismissal sets isMoving and runs
                    // RewardTemplateBitmapCapture. A dismissal without a reward shows a toast, and
                    // callback is not invoked on that path.
                    if (rewarded) {
                        activity.isMoving = true
                        activity.lifecycleScope.launch { RewardTemplateBitmapCapture(callback, activity, binding)() }
                    } else {
                        Toast.makeText(activity, "Rewards Ads Not Found.", Toast.LENGTH_LONG).show()
                    }
                }
            }
        )
    }
}
