/*
 * After a 1.5-second delay, reads app setting 133 as a boolean, with a missing DAO or value
 * counting as false. When it is true, the editor's effects are set up directly. Otherwise the code
 * either loads the background effect URI or shows the upgrade dialog. The loading dialog is
 * dismissed on every path.
 */
package pelroro

import androidx.lifecycle.lifecycleScope

import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BackgroundEffectsDelayedInit(
    private val activity: BackgroundEffectEditorActivity,
    private val binding: ActivityBackgroundEffectsBinding
) {
    suspend fun run() {
        delay(1500)
        val isActiveForBoth = RoomDatabaseGst.getAppSettingsDao()?.getValue(133)?.toBoolean()
            ?: false
        if (!isActiveForBoth) {
            if (activity.hasPendingRetry || activity.categoryTable?.premium == 1) {
                activity.lifecycleScope.launch {
                    loadBackgroundEffectUri(activity, binding)
                }
                activity.dismissLoadingDialog()
                // The load runs in its own coroutine, so the dialog is dismissed before the load
                // finishes.
                return
            }

            activity.showUpgradeDialog(activity.currentBitmap, "1:1", EffectEditorCallback(activity, binding, 2))
        } else {
            BackgroundEffectEditorActivity.setupEffects(activity, binding)
        }
        activity.dismissLoadingDialog()
    }
}
