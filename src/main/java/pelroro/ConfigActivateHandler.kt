package pelroro

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.abt.AbtException
import com.google.firebase.abt.FirebaseABTesting
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import com.google.firebase.remoteconfig.internal.FirebaseRemoteConfigValueImpl
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineScopeKt
import kotlinx.coroutines.Dispatchers
import org.json.JSONArray
import org.json.JSONException

/**
 * One object plays three roles: it starts activation after a Void success, finishes it from a
 * ConfigContainer task, and listens for the Boolean result.
 */
class ConfigActivateHandler(val remoteConfig: FirebaseRemoteConfig) : OnCompleteListener<Boolean>,
    SuccessContinuation<Void, Boolean>, Continuation<ConfigContainer, Boolean> {

    /**
     * Waits for both b() tasks to finish, whether they succeed or fail. whenAllComplete never
     * fails on its own, so the joiner running on executor c must check each task itself.
     */
    public override fun then(paramVoid: Void?): Task<Boolean>? {
        val tasks = arrayOf(
            remoteConfig.d.b(),
            remoteConfig.e.b()
        )
        return Tasks.whenAllComplete(*tasks)
            .continueWithTask(
                this.remoteConfig.c,
                ConfigTaskJoiner(4, this.remoteConfig, tasks[0], tasks[1]) as Continuation<List<Task<*>>, Task<Boolean>>
            )
    }

    /**
     * A failed task returns false before any cache is touched, so a failed activation leaves the
     * stored state as it was.
     */
    override fun then(task: Task<ConfigContainer>): Boolean {
        if (!task.isSuccessful) {
            return false
        }
        // Clear the fetched configs cache and its backing file.
        val fetchedConfigsCache: ConfigCacheClient = remoteConfig.d
        // The cached task is swapped under the client's own lock, and the file is deleted under
        // the storage client's lock, so neither lock is held across both steps.
        synchronized(fetchedConfigsCache) {
            fetchedConfigsCache.c = Tasks.forResult(null)
        }
        val storageClient: ConfigStorageClient = fetchedConfigsCache.b
        synchronized(storageClient) {
            storageClient.a.deleteFile(storageClient.b)
        }
        // A successful task can still carry a null container. Then only the clearing above
        // happens, and true is still returned.
        val configContainer: ConfigContainer? = task.result
        if (configContainer != null) {
            val jSONArray: JSONArray = configContainer.d
            val firebaseABTesting: FirebaseABTesting? = remoteConfig.b
            if (firebaseABTesting != null) {
                try {
                    // JSON and ABT errors are swallowed, so a bad experiment payload never turns a
                    // successful activation into false.
                    firebaseABTesting.b(FirebaseRemoteConfig.d(jSONArray))
                } catch (e: JSONException) {
                } catch (e2: AbtException) {
                }
            }
            val rolloutsStateSubscriptionsHandler: RolloutsStateSubscriptionsHandler =
                remoteConfig.k
            try {
                val rolloutsState = rolloutsStateSubscriptionsHandler.b.a(configContainer)
                // Each subscriber is notified on executor c, not inline. If building the state
                // throws, no subscriber is notified, yet true is still returned.
                for (subscriber in rolloutsStateSubscriptionsHandler.d as Set<RolloutsStateSubscriber>) {
                    rolloutsStateSubscriptionsHandler.c.execute(SubscriberNotifier(subscriber, rolloutsState, 0))
                }
            } catch (e3: FirebaseRemoteConfigException) {
            }
        }
        return true
    }

    override fun onComplete(task: Task<Boolean>) {
        // Does nothing unless activation succeeded and reported true.
        if (task.isSuccessful && task.result == true) {
            val configGetParameterHandler: ConfigGetParameterHandler = remoteConfig.g
            val hashSet = HashSet<String>()
            val configCacheClient: ConfigCacheClient = configGetParameterHandler.c
            // Keys from both cache clients are merged into a set, so a key present in both is
            // handled once.
            hashSet.addAll(ConfigGetParameterHandler.b(configCacheClient))
            val configCacheClient2: ConfigCacheClient = configGetParameterHandler.d
            hashSet.addAll(ConfigGetParameterHandler.b(configCacheClient2))
            val hashMap = HashMap<String, FirebaseRemoteConfigValueImpl>()
            for (str in hashSet) {
                val nullInstance: FirebaseRemoteConfigValueImpl
                // The first client is checked before the second. Only a key found in the first
                // also triggers a(str, ...); every branch stores a fresh value object.
                if (ConfigGetParameterHandler.c(configCacheClient, str) != null
                ) {
                    configGetParameterHandler.a(str, configCacheClient.c())
                    nullInstance = FirebaseRemoteConfigValueImpl()
                } else if (ConfigGetParameterHandler.c(
                        configCacheClient2,
                        str
                    ) != null
                ) {
                    nullInstance = FirebaseRemoteConfigValueImpl()
                } else {
                    nullInstance = FirebaseRemoteConfigValueImpl()
                }
                hashMap[str] = nullInstance
            }
            // Only the keys are used. Each launches its own RemoteConfigFetcher coroutine in a new
            // scope, and none is awaited here.
            for ((key, _) in hashMap) {
                BuildersKt.b(
                    CoroutineScopeKt.a(Dispatchers.b),
                    null,
                    null,
                    RemoteConfigFetcher(key, this.remoteConfig, null) as Function2<CoroutineScope?, kotlin.coroutines.Continuation<Unit?>?, Any?>,
                    3
                )
            }
        }
    }
}
