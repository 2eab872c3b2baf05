/*
 * Suspending extensions that forward to a DataStoreImpl's b call and to a ReadScope's readData,
 * and emit a new MutablePreferences into a collector.
 */
package pelroro

import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.ReadScope
import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun DataStoreImpl<*>.dataStoreImplFlow() {
    this.b()
}

internal suspend fun FlowCollector<Any?>.flowCollectorPreferences() {
    this.emit(MutablePreferences(true))
}

internal suspend fun ReadScope<*>.readScopeSuspend(): Any? {
    return this.readData()
}
