/*
 * Applies the remote config value for the RemoteKey entry whose name exactly matches the key; a
 * key with no matching entry is silently ignored.
 */
package pelroro

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syneno.RemoteKey
import com.syneno.applyRemoteConfigValue

class RemoteConfigFetcher(
    private val key: String,
    private val config: FirebaseRemoteConfig,
) {
    suspend fun fetch() {
        RemoteKey.entries
            .firstOrNull { it.name == key }
            ?.let { applyRemoteConfigValue(config, it) }
    }
}
