/*
 * After a fetch-and-activate completes, starts one IO coroutine for each active key, and each
 * coroutine runs a RemoteConfigFetcher for that key.
 */
package pelroro

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Listens for the Boolean result of fetchAndActivate and applies every active key.
 */
class ConfigActivateHandler(val remoteConfig: FirebaseRemoteConfig) : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        // A failed task or a false result, which means no new values were activated, skips every
        // key.
        if (task.isSuccessful && task.result == true) {
            for (key in remoteConfig.all.keys) {
                // Each key gets a new scope of its own, so its job is tied to no lifecycle.
                CoroutineScope(Dispatchers.IO).launch { RemoteConfigFetcher(key, remoteConfig).fetch() }
            }
        }
    }
}
