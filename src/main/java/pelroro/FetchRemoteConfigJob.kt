package pelroro

import com.google.android.gms.tasks.Tasks
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.syneno.RemoteConfigListener

class FetchRemoteConfigJob {
    /**
     * Always returns true, even when the fetch is throttled or throws, so the result does not show
     * whether activation worked.
     */
    suspend fun run(): Boolean = try {
        val rc = Firebase.remoteConfig
        val settings = FirebaseRemoteConfigSettings.Builder().apply { b = 3600L }.build()
        Tasks.call(rc.c, ConfigFetchTask(2, rc, settings))
        rc.b().addOnCompleteListener(ConfigActivateHandler(rc))
        rc.a(RemoteConfigListener(rc))
        true
    } catch (e: FirebaseRemoteConfigFetchThrottledException) {
        true
    } catch (e: Exception) {
        true
    }
}
