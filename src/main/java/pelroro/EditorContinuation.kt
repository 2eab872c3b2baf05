/*
 * Holds the suspended state of applyEffect. invokeSuspend stores the resumed result, marks label,
 * and calls applyEffect again with this object as its continuation.
 */
package pelroro

import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import com.syneno.snapcial.backgroundremover.util.DataListener

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state for the suspend call BackgroundEffectEditorActivity.applyEffect
class EditorContinuation(
    val activity: BackgroundEffectEditorActivity,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var result: Result<Any?>? = null
    var label: Int = 0
    var listener: DataListener? = null
    var editor: BackgroundEffectEditorActivity? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its lower bits, before applyEffect is re-entered.
        label = label or Int.MIN_VALUE
        return BackgroundEffectEditorActivity.applyEffect(activity, null, 0, this)
    }
}
