package pelroro

import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import kotlin.coroutines.Continuation

// Runs the activity's suspend call and hands its result to the waiting continuation.
suspend fun spiralEffectCoroutine(continuation: Continuation<Any?>, activity: SpiralEffectEditorActivity) {
    // If the call throws, the exception escapes and the continuation is never resumed.
    continuation.resumeWith(Result.success(activity.loadTemplateCategories(false)))
}
