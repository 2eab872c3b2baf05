/*
 * Emits one value to the collector, suspending until emit returns.
 */
package pelroro

import kotlinx.coroutines.flow.FlowCollector

suspend inline fun flowEmitAction(collector: FlowCollector<Any?>, value: Any?): Unit = collector.emit(value)
