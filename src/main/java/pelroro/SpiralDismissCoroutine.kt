package pelroro

import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Closes the loading dialog and resumes the waiting caller with the result
suspend fun dismissSpiral(activity: SpiralEffectEditorActivity, source: String, continuation: Continuation<Any?>) {
    activity.loadingDialog?.dismissAllowingStateLoss()
    // "Reward_Premium" resumes with null and skips loading the categories. Any other source
    // resumes with the loaded categories.
    if ("Reward_Premium" == source) continuation.resume(null)
    else continuation.resume(SpiralEffectEditorActivity.loadTemplateCategories(activity, false))
}
