/*
 * Runs the splash startup decision. It records a timestamp, runs a version check on the IO
 * dispatcher, and uses stored settings to pick one of three outcomes: show a frameless update
 * dialog, open the next screen directly, or start the activity's normal startup coroutine.
 */
package pelroro

import androidx.fragment.app.DialogFragment

import com.syneno.saveAppSetting
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.activity.SplashActivity
import com.syneno.snapcial.fragment.AppForcefullyUpdateFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SplashStartupTask(
    private val activity: SplashActivity
) {

    suspend fun run() {
        // Stores the current epoch time in milliseconds, as text, under setting 114 before the
        // version check begins.
        saveAppSetting(114, System.currentTimeMillis().toString())
        val isUpdated = withContext(Dispatchers.IO) { VersionCheckTask().execute() }
        if (isUpdated) {
            // A missing DAO or value becomes "false"; toBoolean is true only for "true", in any
            // letter case.
            val isForcefullyEnabled = RoomDatabaseGst.getAppSettingsDao()?.getValue(108) ?: "false"
            if (isForcefullyEnabled.toBoolean()) {
                val uo = SplashActivityCallback(activity, 2)
                try {
                    // Showing a dialog on a finishing or destroyed activity fails. If show()
                    // throws, the splash closes as when the update is declined, so the next
                    // start asks again.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        AppForcefullyUpdateFragment().apply {
                            callback = CallbackWrapper(1, uo)
                            setStyle(DialogFragment.STYLE_NO_FRAME, 0)
                            show(this@SplashStartupTask.activity.supportFragmentManager, "AppForcefullyUpdateFragment")
                        }
                    }
                } catch (_: Exception) {
                    uo.invoke(0)
                }
            } else {
                val isOpenInterstitialEnabled = RoomDatabaseGst.getAppSettingsDao()?.getValue(107) ?: "false"
                if (isOpenInterstitialEnabled.toBoolean()) {
                    activity.openNextScreen()
                } else {
                    // Both this branch and the non-updated branch below end in the same startup
                    // call.
                    activity.launchStartupCoroutine()
                }
            }
        } else {
            activity.launchStartupCoroutine()
        }
    }
}
