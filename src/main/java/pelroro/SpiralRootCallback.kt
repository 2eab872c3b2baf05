/*
 * Handles results for SpiralRoot. Kind 0 checks whether developer options are on when an activity
 * returns, and any other kind reads crop_path and ratio extras from a successful result. A reward
 * sets root.isRewardEarned.
 */
package pelroro

import android.app.Activity
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.syneno.SpiralRoot

class SpiralRootCallback(
    private val root: SpiralRoot,
    private val kind: Int
) : ActivityResultCallback<ActivityResult>, OnUserEarnedRewardListener {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                // Reads the setting with default 0, so a missing value counts as off and runs
                // fallbackAction if set.
                if (Settings.Secure.getInt(root.contentResolver, "development_settings_enabled", 0) == 1) {
                    root.showDeveloperOptionDialog()
                } else {
                    root.fallbackAction?.invoke()
                }
            }
            else -> {
                // Non-OK results and OK results without data both dismiss the loading dialog.
                val intent = if (result.resultCode == Activity.RESULT_OK) result.data else null
                if (intent != null) {
                    root.purchaseCallback?.let { callback ->
                        val path = intent.getStringExtra("crop_path") ?: ""
                        val ratio = intent.getStringExtra("ratio") ?: "1:1"
                        // A result missing both extras calls back with an empty path and ratio
                        // 1:1.
                        callback(path, ratio)
                    }
                } else {
                    root.dismissLoadingDialog()
                }
            }
        }
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        root.isRewardEarned = true
    }

}
