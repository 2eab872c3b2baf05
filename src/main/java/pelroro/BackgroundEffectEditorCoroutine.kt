package pelroro

import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity

import kotlin.coroutines.Continuation

/** Runs the activity's suspending step and resumes the waiting continuation with its result. */
class BackgroundEffectEditorCoroutine(
    private val result: Continuation<Any?>,
    private val activity: BackgroundEffectEditorActivity
) {
    suspend fun run() {
        val value = BackgroundEffectEditorActivity.computeResult(activity, false)
        // A continuation may be resumed only once. If computeResult throws, it is never resumed.
        result.resumeWith(Result.success(value))
    }
}
