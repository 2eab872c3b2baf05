/*
 * Reports an install once per app version. It returns early when setting 7 already holds 252.
 * Otherwise it posts previous version, current version and country to the URL from setting 55 plus
 * "api/installtrack/". A status of 1 stores 252 in setting 7, so later calls stop. Other failures
 * are swallowed, so a later call retries.
 */
package pelroro

import android.content.Context
import android.telephony.TelephonyManager
import com.google.gson.JsonObject
import com.syneno.retrofit.createApiClient
import com.syneno.saveAppSetting
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.instance
import org.json.JSONObject

internal suspend fun sendInstallTrack() {
    if (252 == RoomDatabaseGst.getAppSettingsDao()?.getValue(7)?.toInt() ?: 0) {
        return
    }
    val ctx = instance ?: return
    val telephonyManager =
        ctx.getSystemService(Context.TELEPHONY_SERVICE)
                as TelephonyManager
    val checkSendDataModel = JsonObject().apply {
        // Empty when setting 7 is missing or 0; otherwise its number, e.g. "251".
        addProperty(
            "app_old_version",
            if (RoomDatabaseGst.getAppSettingsDao()?.getValue(7)?.toInt() ?: 0 == 0) ""
            else (RoomDatabaseGst.getAppSettingsDao()?.getValue(7)?.toInt() ?: 0)
                .toString()
        )
        addProperty("app_version", "252")
        var countryName = telephonyManager.simCountryIso
        if (countryName.isEmpty()) {
            countryName = telephonyManager.networkCountryIso
        }
        addProperty("country", countryName)
        // Adding "country" again replaces the SIM or network value with setting 140, or "rest"
        // when that is missing.
        addProperty(
            "country",
            RoomDatabaseGst.getAppSettingsDao()?.getValue(140) ?: "rest"
        )
    }


    try {
        val client = createApiClient(
            (RoomDatabaseGst.getAppSettingsDao()?.getValue(55) ?: "") + "api/installtrack/"
        ) ?: return
        client.submitPayload(
            checkSendDataModel
        ).let {
            try {
                // A body that fails to parse or lacks "status" is ignored, leaving setting 7
                // unchanged.
                val json = JSONObject(it.body().toString())
                if (json.getInt("status") == 1) {

                    saveAppSetting(7, 252.toString())
                }
            } catch (e: Exception) {
            }
        }
    } catch (e: Exception) {
    }

}
