/*
 * Continuation for JsonTreeReader.readObject. Its map, key, scope and reader fields are kept on
 * this object between resumptions. invokeSuspend saves the result, sets the sign bit of bits and
 * calls readObject again with itself.
 */
package pelroro

import kotlin.DeepRecursiveScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.serialization.json.internal.JsonTreeReader

internal class JsonTreeReadContinuation(
    val treeReader: JsonTreeReader,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var map: LinkedHashMap<*, *>? = null

    var key: String? = null

    var scope: DeepRecursiveScope<*, *>? = null

    var currentReader: JsonTreeReader? = null

    var result: Any? = null

    var bits: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        bits = bits or Int.MIN_VALUE
        return treeReader.readObject(null, this)
    }
}
