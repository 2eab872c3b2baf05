/*
 * Holds the state of a suspended call to companion.c (a saved argument, the resumed result and a
 * step label) and, when resumed, calls companion.c again with itself as the continuation.
 */
package pelroro

import androidx.privacysandbox.ads.adservices.adselection.AdSelectionManagerImplCommon.Ext10Impl.Companion
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// ContinuationImpl is internal to the Kotlin standard library
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class AdSelectionContinuation2(
    val companion: Companion,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var savedArg: Any? = null
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its lower bits, so 2 becomes Int.MIN_VALUE + 2.
        this.label = label or Int.MIN_VALUE
        return companion.c(null, null, this)
    }
}
