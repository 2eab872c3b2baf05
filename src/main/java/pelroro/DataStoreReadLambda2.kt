package pelroro

import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.ReadException
import androidx.datastore.core.State

class DataStoreReadLambda2(private val store: DataStoreImpl<*>, private val defaultValue: Int) :
    suspend (Boolean) -> Pair<State<*>, Boolean> {
    override suspend fun invoke(it: Boolean): Pair<State<*>, Boolean> {
        // A failed read becomes a ReadException state instead of propagating, so the caller always
        // gets a state paired with the flag.
        val state: State<*> = try {
            DataStoreImpl.f(store, it) as State<*>
        } catch (e: Throwable) {
            // The version comes from the coordinator when the flag is set, else the given default
            val version = if (it) {
                store.g().getVersion()
            } else defaultValue
            ReadException<Any?>(e, version)
        }
        return state to it
    }
}
