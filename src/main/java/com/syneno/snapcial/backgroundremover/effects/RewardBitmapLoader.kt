/*
 * Renders the collage into activity.rewardBitmap on the IO dispatcher, then either saves it
 * directly or holds the save behind a rewarded ad or a remove-watermark dialog. load shows a
 * loading dialog first. A premium setting (value 133 read as a Boolean) or an earned reward skips
 * the gate. Otherwise the coroutine suspends until EffectEditorResumeCoroutine or
 * WatermarkRemoveCallback resumes the captured continuation, and that result is returned as the
 * Uri.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.graphics.Point
import android.net.Uri
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.syneno.OfflineAds
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.isLiveAdsEnabled
import com.syneno.isOfflineAdEnabled
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pelroro.EffectEditorResumeCoroutine

class RewardBitmapLoader(
    private val activity: BackgroundEffectEditorActivity,
    private val binding: ActivityBackgroundEffectsBinding,
    private val saveRequested: Boolean
) {
    suspend fun load(): Uri? {
        activity.showLoadingDialog()
        val collageView = activity.collageView
        // Without a collage view the bitmap is null, so load ends with null unless the premium or
        // reward check passes first.
        if (collageView == null) {
            activity.rewardBitmap = null
        } else {
            val displayMetrics = DisplayMetrics().apply {
                activity.windowManager.defaultDisplay.getMetrics(this)
            }
            val width = displayMetrics.widthPixels
            val windowManager = activity.getSystemService("window") as WindowManager
            val display = windowManager.defaultDisplay
            val point = Point()
            display.getRealSize(point)
            val height = point.y
            val width2 = point.x
            // Longest side of the real screen size
            val maxSide = if (height > width2) height else width2
            // Example: a 1080x2340 real size gives maxSide 2340, which is passed to renderBitmap
            // with the display-metrics width and false.
            activity.rewardBitmap = withContext(Dispatchers.IO) {
                collageView.renderBitmap(maxSide, width, false)
            }
        }

        // A missing DAO or value defaults to "false". Any string other than "true"
        // (case-insensitive) counts as not premium.
        val isPremium = (RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean()
        if (isPremium || activity.isRewardEarned) {
            return activity.saveEditedImage(false)
        }

        val bitmap = activity.rewardBitmap
        if (bitmap == null || bitmap.isRecycled) {
            return null
        }

        val adType = if (binding.actionProVersion.visibility == View.VISIBLE) "Reward_Premium" else "Reward_Watermark"
        val liveAdEnabled = isLiveAdsEnabled(adType)
        // Decides whether the reward ad is launched directly or the dialog is shown first
        val canWatch = if (liveAdEnabled) {
            // When a live ad is enabled for the type, the dialog is always shown instead of
            // launching the ad directly.
            false
        } else if (adType == "Reward_Premium") {
            val dao = RoomDatabaseGst.getLiveAdsDao()
            if (dao?.getById("Reward_Premium") != null) {
                true
            } else {
                !OfflineAds.OFFLINE_REWARDED.isOfflineAdEnabled() && !OfflineAds.OFFLINE_REWARDED_INTERSTITIAL.isOfflineAdEnabled()
            }
        } else {
            true
        }

        // Without a save request the image is saved with no ad gate, even though the ad type has
        // already been worked out.
        if (!saveRequested) {
            return activity.saveEditedImage(false)
        }

        // Each route must resume the continuation exactly once, or load stays suspended. A
        // non-null result that is not a Uri fails the cast with a ClassCastException.
        return suspendCoroutine<Any?> { continuation ->
            if (canWatch) {
                activity.lifecycleScope.launch {
                    EffectEditorResumeCoroutine(activity, adType, continuation).resume()
                }
            } else {
                activity.showRemoveWatermarkDialog(
                    isPro = binding.actionProVersion.visibility == View.VISIBLE,
                    title = "Save photo",
                    bitmap = activity.rewardBitmap,
                    callback = WatermarkRemoveCallback(activity, continuation, binding, adType)
                )
            }
        } as Uri?
    }
}
