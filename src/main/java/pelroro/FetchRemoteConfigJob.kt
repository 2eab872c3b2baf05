/*
 * Sets Firebase Remote Config to fetch at most once an hour (3600 seconds), then starts a
 * fetch-and-activate handled by ConfigActivateHandler and registers RemoteConfigListener for later
 * updates. The call returns true in every case, including when the fetch is throttled or any other
 * exception is thrown.
 */
package pelroro

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.syneno.RemoteConfigListener

class FetchRemoteConfigJob {
    suspend fun run(): Boolean = try {
        val rc = Firebase.remoteConfig
        val settings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build()
        rc.setConfigSettingsAsync(settings)
        rc.fetchAndActivate().addOnCompleteListener(ConfigActivateHandler(rc))
        rc.addOnConfigUpdateListener(RemoteConfigListener(rc))
        true
    } catch (e: FirebaseRemoteConfigFetchThrottledException) {
        true
    } catch (e: Exception) {
        true
    }
}
