package pelroro

import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Starts the spiral editor: on the main thread while no bitmap is loaded, otherwise on the IO pool. */
class SpiralEditorStartupLambda(
    private val editor: SpiralEffectEditorActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (editor.originalBitmap == null) {
            withContext(Dispatchers.Main) { SpiralEffectInitJob(editor).run() }
        } else {
            // Segmentation runs only once a bitmap exists, so a null bitmap never reaches the IO
            // branch.
            withContext(Dispatchers.IO) { segmentBitmapCoroutine(editor) }
        }
    }
}
