/*
 * Ensures a group name is stored under app setting 77, asking the server only if it is missing. It
 * reads the cached value first; otherwise it posts the device's country code to the countrygroup
 * endpoint under the base URL from setting 55. It then saves the returned group name and prefix to
 * settings 77 and 78. The result is whether setting 77 ends up non-empty, even when the request
 * fails.
 */
package pelroro

import android.content.Context
import android.telephony.TelephonyManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.retrofit.createApiClient
import com.syneno.saveAppSetting
import kotlin.coroutines.cancellation.CancellationException

class CountryGroupFetcher(private val context: Context) {
    suspend fun fetch(): Boolean {
        // Check if group name already available in DB
        val cachedGroupName = RoomDatabaseGst.getAppSettingsDao()?.getValue(77) ?: "position"
        // A missing DAO yields "position", so this returns true without any request.
        if (cachedGroupName != "") return true

        return try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Prefers the SIM country, then the network country, falling back to "in" when both
            // are null or empty.
            val countryCode = tm.simCountryIso?.takeIf { it.isNotEmpty() }
                ?: tm.networkCountryIso?.takeIf { it.isNotEmpty() } ?: "in"

            // Prepare JSON object with country name
            val jsonObject = JsonObject().apply {
                addProperty("country_name", countryCode)
            }

            // Build the API client from the stored base URL
            val urlPath =  "api/countrygroup/"
            val baseUrl = RoomDatabaseGst.getAppSettingsDao()?.getValue(55) ?: ""
            val apiService = createApiClient(baseUrl + urlPath)

            // Send the country to the server
            val response = apiService?.submitPayload(jsonObject)

            // Process response
            if (response?.isSuccessful == true) {
                val jsonResponse = response.body()?.toString()?.let { JsonParser.parseString(it).asJsonObject }

                jsonResponse.toString()

                jsonResponse?.get("code")?.asInt?.let { code ->
                    if (code == 200) {
                        val data = jsonResponse["data"]?.asJsonObject
                        val groupName = data?.get("group_name")?.asString ?: "position"
                        saveAppSetting(77, groupName)

                        val prefix = data?.get("pre_fix")?.asString?.let {
                            // A prefix of "tot_" is kept as is, "eu_" becomes "eu_tot_", and a
                            // missing one gives "tot_".
                            if (it == "tot_") "tot_" else "${it}tot_"
                        } ?: "tot_"
                        saveAppSetting(78, prefix)
                    }
                }
            }
            RoomDatabaseGst.getAppSettingsDao()?.getValue(77) != ""
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            RoomDatabaseGst.getAppSettingsDao()?.getValue(77) != ""
        }
    }
}
