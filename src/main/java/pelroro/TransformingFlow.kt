package pelroro

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NullSurrogateKt

/**
 * Flow that collects its source through a DistinctFlowCollector, which gets this flow, its key
 * transform and equality check, and a holder for the previous value.
 */
class TransformingFlow(
    val source: Flow<Any?>,
) : Flow<Any?> {
    val keyTransform: (Any?) -> Any? = MultiCaseFunction.identity

    val areEquivalent: (Any?, Any?) -> Boolean = ProcessCoordinatorFactory.equalsFactory

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call makes a new holder, so separate collectors do not share a previous
        // value.
        val previousValue = Ref.ObjectRef<Any?>()

        previousValue.element = NullSurrogateKt.a

        source.collect(
            DistinctFlowCollector(
                this,
                previousValue,
                collector
            )
        )
    }
}
