/*
 * Holds the resume state (result, step label, a spare value slot) for a suspending call into the
 * Ext10Impl companion's a, and re-enters that method with itself when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelroro

import androidx.privacysandbox.ads.adservices.adselection.AdSelectionManagerImplCommon
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AdSelectionContinuation3(
    val companion : AdSelectionManagerImplCommon.Ext10Impl.Companion,
    objContinuation : Continuation<Any?>?
) : ContinuationImpl(objContinuation) {
    var value : Any? = null
    var result : Result<Any?> = Result.success(null)
    var label : Int = 0

    override fun invokeSuspend(result : Result<Any?>) : Any? {
        this.result = result
        // OR-ing in Int.MIN_VALUE sets only the sign bit, so the low bits of label survive.
        this.label = this.label or Int.MIN_VALUE
        return companion.a(null, null, this)
    }
}
