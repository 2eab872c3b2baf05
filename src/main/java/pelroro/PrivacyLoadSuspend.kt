package pelroro

import android.view.View
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.activity.PrivacyPolicyActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the privacy policy (stored as setting 11 by the fetch) and shows it.
 */
class PrivacyLoadSuspend(private val activity: PrivacyPolicyActivity) {
    suspend operator fun invoke() {
        val policy = withContext(Dispatchers.IO) { fetchPrivacyPolicy() }
        if (policy.isNotEmpty()) {
            activity.binding.webView.visibility = View.VISIBLE
            activity.binding.webView.loadData(policy, "text/html", "UTF-8")
        }
    }
}

/**
 * The licences page has no fetch of its own: it shows what setting 16 holds.
 */
class PrivacyFallbackSuspend(private val activity: PrivacyPolicyActivity) {
    suspend operator fun invoke() {
        val licences = withContext(Dispatchers.IO) {
            RoomDatabaseGst.getAppSettingsDao()?.getValue(16) ?: ""
        }
        if (licences.isNotEmpty()) {
            activity.binding.webView.visibility = View.VISIBLE
            activity.binding.webView.loadData(licences, "text/html", "UTF-8")
        }
    }
}
