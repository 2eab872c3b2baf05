/*
 * Reads the store's state once and then streams its later values to this collector. The first
 * state comes from running StoreStateReader in the context built from store.c.i0(). That state
 * decides what happens next: a Data value is emitted and streaming continues, and a Final state
 * returns without emitting anything. The other two kinds throw. Later states come from store.h.a,
 * filtered by helper objects, and each one must be a ReadException or a Data.
 */
package pelroro

import androidx.datastore.core.Data
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.core.UnInitialized
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.withContext

@Suppress("CyclomaticComplexMethod")
suspend fun <T> FlowCollector<T>.readDataStore(store: DataStoreImpl<T>) {
    // withContext returns whatever the reader lambda produces, cast to State, so the branches
    // below depend on its concrete subclass.
    val state = withContext(store.c.i0(), StoreStateReader(store)) as State<T>

    if (state is Data) {
        emit((state as Data<T>).b)
    } else if (state is UnInitialized) {
        throw IllegalStateException(
            "This is a bug in DataStore. Please file a bug at: " +
                "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
        )
    } else if (state is ReadException) {
        // The exception stored in the ReadException is rethrown as is, so the caller sees the
        // original failure.
        throw (state as ReadException<T>).b
    } else if (state is Final) {
        return
    }

    // Then forward the states that follow from the store's state flow.
    emitAll(
        store.h.a
            .onStart(DataStoreCollector(store))
            .takeWhile(StateNotFinalFilter())
            .dropWhile(DataStoreVersionCheck(state))
            .map {
                // A ReadException arriving later also ends collection by throwing. Any other state
                // is cast to Data, and a state of a different kind would make that cast throw
                // ClassCastException.
                if (it is ReadException) throw (it as ReadException<T>).b
                (it as Data<T>).b
            }
            .onCompletion(DataStoreFlowSuspend(store, null))
    )
}
