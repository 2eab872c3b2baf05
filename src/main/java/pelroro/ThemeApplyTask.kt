/*
 * Applies the stored theme as the app-wide night mode, then restarts into HomeActivity as a fresh
 * task.
 */
package pelroro

import android.content.Intent

import androidx.appcompat.app.AppCompatDelegate

import com.syneno.AppTheme
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.activity.SettingActivity

class ThemeApplyTask(private val activity: SettingActivity) {

    fun run() {
        val selected = AppTheme.entries.find {
            // A missing setting is compared as -1, and no matching entry falls back to SYSTEM.
            // Stored text that is not an integer makes toInt throw.
            it.value == (RoomDatabaseGst.getAppSettingsDao()?.getValue(109)?.toInt() ?: -1)
        } ?: AppTheme.SYSTEM

        AppCompatDelegate.setDefaultNightMode(selected.value)

        val intent = Intent(activity, HomeActivity::class.java).apply {
            // CLEAR_TASK with NEW_TASK drops the existing back stack, so the home screen starts
            // alone.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.finish()
        activity.startActivity(intent)
    }
}
