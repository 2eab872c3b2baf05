/*
 * Holds FlowCollector.emit as a suspend reference taking collector and value.
 */
package pelroro

import kotlinx.coroutines.flow.FlowCollector

private val instance: suspend (FlowCollector<Any?>, Any?) -> Unit = FlowCollector<Any?>::emit
