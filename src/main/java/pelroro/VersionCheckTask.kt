/*
 * Posts code 252 and a country to the api/version/code/ endpoint under the stored base URL. When
 * the reply's code field is 200, it records installTime and returns the result of parseAdsConfig.
 * It returns true without any request when shouldShowAds is false. It returns false for a missing
 * client, a failed HTTP status, any other code or any exception.
 */
package pelroro

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.syneno.installTime
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.jobs.parseAdsConfig
import com.syneno.jobs.shouldShowAds
import com.syneno.retrofit.createApiClient
import java.io.IOException
import java.util.concurrent.TimeoutException

class VersionCheckTask {

    suspend fun execute(): Boolean {
        shouldShowAds()
        if (!shouldShowAds()) return true

        return try {
            val baseUrl = RoomDatabaseGst.getAppSettingsDao()?.getValue(55) ?: ""
            // The base URL comes from setting 55, or an empty string if it is missing, and a null
            // client ends the check with false.
            val apiClient = createApiClient("${baseUrl}api/version/code/") ?: return false

            val body = JsonObject()
            body.addProperty("code", "252")

            // When setting 140 is absent, the country sent is rest.
            val countryValue = RoomDatabaseGst.getAppSettingsDao()?.getValue(140) ?: "rest"
            body.addProperty("country", countryValue)

            val response = apiClient.submitPayload(body)

            if (response.raw().isSuccessful) {
                // The body's toString output is parsed again as JSON. A missing or non-numeric
                // code field throws, and the catch turns that into false.
                val result = JsonParser.parseString(response.body().toString()).asJsonObject
                val statusCode = result["code"].asInt
                if (statusCode == 200) {
                    installTime = System.currentTimeMillis()
                    parseAdsConfig(result)
                } else false
            } else false
        } catch (e: TimeoutException) {
            false
        } catch (e: IOException) {
            false
        } catch (e: Exception) {
            false
        }
    }
}
