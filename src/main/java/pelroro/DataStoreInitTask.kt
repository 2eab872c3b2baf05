/*
 * Builds the first data snapshot for a DataStoreImpl. It reads the current value into a shared
 * holder, hands that holder, a mutex and a ready flag to every pending initializer through one
 * scope object, and then sets the flag under that mutex. The final value is wrapped together with
 * its hash and the coordinator's version.
 */
package pelroro

import androidx.datastore.core.Data
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.`DataStoreImpl$InitDataStore$doRun$initData$1$api$1`
import androidx.datastore.core.InterProcessCoordinator
import kotlinx.coroutines.sync.Mutex
import kotlin.jvm.internal.Ref

class DataStoreInitTask(
    private val store: DataStoreImpl<Any?>,
    private val owner: DataStoreInitHolder<Any?, Any?>,
) {
    // Runs the pending initializers once, then builds the first data snapshot
    suspend fun run(): Data<Any?> {
        val mutex = Mutex()
        val isReadyRef = Ref.BooleanRef()
        val valueRef = Ref.ObjectRef<Any?>()
        val data = store.f(true)

        valueRef.element = data.value
        val scope = `DataStoreImpl$InitDataStore$doRun$initData$1$api$1`(mutex, isReadyRef, valueRef, store)
        // Initializers run in list order and are then cleared to null, so a later run skips
        // straight to building the snapshot.
        owner.initializers?.forEach { it(scope) }
        owner.initializers = null
        // The flag is set while holding the same mutex that was given to the scope object.
        mutex.lock()
        try {
            isReadyRef.element = true
        } finally {
            mutex.unlock()
        }

        val value = valueRef.element
        // A null value gets hash 0.
        val hashCode: Int = value?.hashCode() ?: 0
        val coordinator: InterProcessCoordinator = store.g()
        return Data(value, hashCode, coordinator.getVersion())
    }

}
