package pelroro

import android.os.Bundle

import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Hands the saved state and the editor activity to a block run on the main thread. */
class SpiralEditorLaunchLambda(
    private val bundle: Bundle?,
    private val activity: SpiralEffectEditorActivity
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend() {
        // The cast lets the lambda object serve as the block. withContext suspends until it
        // finishes on Dispatchers.Main, so this returns only after it completes.
        withContext(Dispatchers.Main) { spiralEditorSetupCoroutine(activity, bundle) }
    }
}
