/*
 * Applies a remote config update to the first `RemoteKey` whose key is among the update's changed
 * keys.
 */
package pelroro

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syneno.RemoteKey
import com.syneno.applyRemoteConfigValue

class RemoteKeyUpdater(private val configUpdate: ConfigUpdate,private val remoteConfig: FirebaseRemoteConfig) {



    suspend fun update()
    {

        // `find` stops at the first match, so other changed keys in the same update are not
        // applied. If none match, nothing happens.
        val remoteKey:RemoteKey?=RemoteKey.entries.find { configUpdate.updatedKeys.contains(it.key) }


        if (remoteKey != null) {
            applyRemoteConfigValue(remoteConfig,remoteKey)
        }

    }


}
