package pelroro

import android.view.View
import com.google.gson.JsonObject
import com.syneno.lastCheckTime
import com.syneno.retrofit.createApiClient
import com.syneno.saveAppSetting
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.activity.PrivacyPolicyActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Fetches the privacy policy (stored as setting 11 by the fetch) and shows it.
 */
class PrivacyLoadSuspend(private val activity: PrivacyPolicyActivity) {
    suspend operator fun invoke() {
        val policy = withContext(Dispatchers.IO) { fetchPrivacyPolicy() }
        if (policy.isNotEmpty()) {
            activity.binding.webView.visibility = View.VISIBLE
            activity.binding.webView.loadDataWithBaseURL(null, policy, "text/html", "UTF-8", null)
        }
    }
}

/**
 * The licences page, as the privacy page: the text is fetched from the server and stored as setting
 * 16, with lastCheckTime as setting 69, which the page compares before fetching again.
 */
class PrivacyFallbackSuspend(private val activity: PrivacyPolicyActivity) {
    suspend operator fun invoke() {
        val licences = withContext(Dispatchers.IO) {
            try {
                val base = RoomDatabaseGst.getAppSettingsDao()?.getValue(55) ?: ""
                val result = createApiClient("${base}api/open_source_license/")?.submitPayload(JsonObject())
                val body = JSONObject(result?.body().toString())
                if (result?.isSuccessful == true && body.getInt("code") == 200) body.getJSONObject("data").getString("content") else ""
            } catch (e: Exception) {
                ""
            }
        }
        if (licences.isNotEmpty()) {
            saveAppSetting(16, licences)
            saveAppSetting(69, lastCheckTime.toString())
            activity.binding.webView.visibility = View.VISIBLE
            activity.binding.webView.loadDataWithBaseURL(null, licences, "text/html", "UTF-8", null)
        }
    }
}
