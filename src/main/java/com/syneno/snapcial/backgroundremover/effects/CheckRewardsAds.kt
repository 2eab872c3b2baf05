/*
 * Renders the collage at the display width and the longer real-screen side into resultBitmap, then
 * decides how saving proceeds. If the settings value read as purchased is "true", or isDownloaded
 * is set, it returns loadTemplateCategories(false) directly. A missing or recycled render returns
 * null. Otherwise the visible save button selects the premium reward id, and the watermark id is
 * used when it is hidden. When en is true the coroutine suspends until the reward flow resumes it
 * with a Uri.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.content.Context
import android.graphics.Point
import android.net.Uri
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.syneno.OfflineAds
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.isOfflineAdEnabled
import com.syneno.snapcial.instance
import kotlinx.coroutines.launch
import pelroro.dismissSpiral
import kotlin.coroutines.suspendCoroutine

suspend fun SpiralEffectEditorActivity.checkRewardsAds(en: Boolean): Uri? {
    showLoadingDialog()
    val bmpOutCopy = if (collageView != null) {
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        val poxelStw: Int = dm.widthPixels
        val size = Point()
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getRealSize(size)
        // Taking the larger real dimension makes the height independent of orientation: a 1080 x
        // 2400 screen gives 2400 whether portrait or landscape.
        var poxelSth: Int = if (size.y > size.x) {
            size.y
        } else
            size.x

        collageView!!.renderCollage(
            poxelStw,
            poxelSth,
            false
        )
    } else null
    resultBitmap = bmpOutCopy

    // String.toBoolean() is true only for "true" in any letter case, so a missing DAO, a missing
    // value or any other text counts as not purchased.
    val purchased = RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false"

    if (purchased.toBoolean() || isDownloaded) {
        return loadTemplateCategories(false)
    }
    if (resultBitmap == null || resultBitmap!!.isRecycled) {
        return null
    }
    val onSave = binding.saveButton.visibility == View.VISIBLE
    val rewardId = when {
        onSave -> {
            "Reward_Premium"
        }

        else -> {
            "Reward_Watermark"
        }
    }

    // Show the reward dialog when the ad is ready, or when the premium reward has no live ad but an offline one is available
    val isLoaded = (instance?.isRewardedAdReady() == true) || when (rewardId) {
        "Reward_Premium" -> {
            // A stored live-ad row for the premium id disables the offline fallback even when the
            // offline formats are enabled.
            val actualPremium = RoomDatabaseGst.getLiveAdsDao()?.getById("Reward_Premium")

            actualPremium == null &&
                (OfflineAds.OFFLINE_REWARDED.isOfflineAdEnabled() || OfflineAds.OFFLINE_REWARDED_INTERSTITIAL.isOfflineAdEnabled())
        }

        else -> { false }
    }
    // Whatever value the continuation is resumed with is cast to Uri?, so resuming with a non-null
    // non-Uri value throws ClassCastException here.
    if (en) {
        // Neither branch resumes the continuation here. dismissSpiral or
        // SpiralWatermarkRemoveCallback must resume it, or the caller stays suspended.
        return suspendCoroutine<Any?> { continuation ->
            if (isLoaded.not()) {
                // The call runs in a new coroutine tied to the activity's lifecycle and is handed
                // the continuation to resume.
                lifecycleScope.launch {
                    dismissSpiral(this@checkRewardsAds, rewardId, continuation)
                }
            } else {
                // The callback carries this activity, the continuation and the reward id, so the
                // dialog's outcome can finish this suspended call.
                showRemoveWatermarkDialog(
                    onSave,
                    "Save Photo",
                    resultBitmap,
                    SpiralWatermarkRemoveCallback(
                        this@checkRewardsAds, continuation, rewardId
                    )
                )
            }
        } as Uri?
    } else {
        return loadTemplateCategories(false)
    }
}
