/*
 * Waits 1.5 seconds, then reads app setting 133 to choose how the spiral editor goes on. When it
 * is true, the save flow finishes; otherwise premium categories launch a rewards coroutine and
 * others get the upgrade dialog.
 */
package pelroro

import androidx.lifecycle.lifecycleScope
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import com.syneno.snapcial.backgroundremover.effects.checkRewardsAds
import com.syneno.snapcial.databinding.ActivitySpiralEffectsBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private suspend fun spiralEffectStartup(activity: SpiralEffectEditorActivity, binding: ActivitySpiralEffectsBinding) {
    delay(1500L)
    val getValue = RoomDatabaseGst.getAppSettingsDao()
    // A missing DAO or value falls back to "false", and toBoolean is true only for "true" in any
    // letter case.
    val isTemplateOn = (getValue?.getValue(133) ?: "false").toBoolean()
    if (!isTemplateOn) {
        val categoryData = activity.categoryData
        if (categoryData != null && categoryData.premium == 1) {
            activity.lifecycleScope.launch {
                activity.imageUri = activity.checkRewardsAds(true)
            }
        } else {
            activity.showUpgradeDialog(activity.resultBitmap, activity.aspectRatio, SpiralEditorTagListener(activity, binding, 1))
        }
    } else {
        activity.finishSaveFlow(binding, true)
    }
    // This runs without waiting for the launched rewards coroutine.
    activity.dismissLoadingDialog()
}
