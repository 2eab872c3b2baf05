/*
 * After a 1.5 second delay, shows the notification-permission dialog at most once per twelve
 * hours, and only while POST_NOTIFICATIONS is still not granted. The time it was last shown is
 * read from app setting 114 and written back to the same key after the dialog is shown, so the two
 * must stay in step.
 */
package pelroro

import android.Manifest
import androidx.fragment.app.DialogFragment
import com.syneno.SpiralRoot
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.hasPermissions
import com.syneno.saveAppSetting
import com.syneno.snapcial.notification.PostNotificationsDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PostNotificationLambda(private val activity : SpiralRoot) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(1500L)
        val currentTimeMillis = System.currentTimeMillis()
        val appSettingDao = RoomDatabaseGst.getAppSettingsDao()
        val lastShownValue = appSettingDao?.getValue(114)
        // A missing DAO or missing value counts as a timestamp of 0, so the first run always
        // passes the twelve-hour check.
        val lastShownTimestamp = if (appSettingDao != null && lastShownValue != null) lastShownValue.toLong() else 0L
        val twelveHoursInMillis = 12 * 60 * 60 * 1000L
        // Example: shown 10 hours ago gives 36,000,000 ms, below 43,200,000, so the lambda returns
        // here.
        val timeHasPassed = (currentTimeMillis - lastShownTimestamp) >= twelveHoursInMillis

        if (!timeHasPassed) return

        // Only proceed if the POST_NOTIFICATIONS permission has not been granted.
        if (hasPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS))) return

        try {
            val fm = activity.supportFragmentManager

            // Remove a dialog instance that may be left over
            fm.findFragmentByTag("PostNotificationsDialog")?.let {
                fm.beginTransaction().remove(it).commitAllowingStateLoss()
            }

            PostNotificationsDialog().apply {
                setStyle(DialogFragment.STYLE_NO_FRAME, 0)
                listener = TaskRunner(this@PostNotificationLambda.activity, 17)
            }.show(activity.supportFragmentManager, "PostNotificationsDialog")
            // Saved only after show() returns; if anything in the try throws, the timestamp is
            // left unchanged.
            saveAppSetting(114, System.currentTimeMillis().toString())
        } catch (e: Exception) {
        }

    }
}
