package pelroro

import androidx.datastore.core.DataStoreImpl
import kotlinx.coroutines.flow.FlowKt

internal suspend fun dataStoreCollectLambda(dataStoreImpl: DataStoreImpl) {
    // wait until the run-once step has finished
    dataStoreImpl.i.b.E()
    // Collection begins only after the wait above returns.
    FlowKt.b(dataStoreImpl.g().b())
        .collect(MultiCollector(dataStoreImpl, 1))
}
