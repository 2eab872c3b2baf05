/*
 * A continuation for SpiralDataFragment.loadData that keeps the loader's fragment, binding, query,
 * flag and state between suspensions. On resume it stores the result, marks itself and calls
 * loadData again, passing itself in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package pelroro

import com.syneno.snapcial.backgroundremover.effects.SpiralDataFragment
import com.syneno.snapcial.databinding.FragmentBackgroundListPagerBinding
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class BackgroundListContinuation(
    private val ownerFragment: SpiralDataFragment,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var dataFragment: SpiralDataFragment? = null
    var binding: FragmentBackgroundListPagerBinding? = null
    var query: String? = null
    var enabled: Boolean = false
    var state: Int = 0
    var result: Any? = null
    var stateBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit of stateBits marks this object as a resuming continuation and keeps
        // the lower bits intact.
        this.stateBits = this.stateBits or Int.MIN_VALUE
        // Resumes the suspending loader with this continuation
        return (ownerFragment::loadData as (String?, Boolean, Int, Continuation<Any?>) -> Any?)(null, false, 0, this)
    }
}
