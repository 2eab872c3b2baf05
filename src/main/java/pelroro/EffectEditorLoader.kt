/*
 * Starts the effect editor: without a background bitmap it initializes on the main thread;
 * otherwise background segmentation runs on the IO dispatcher.
 */
package pelroro

import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BackgroundEffectEditorActivity.loadEditor() {
    if (backgroundBitmap == null) {
        withContext(Dispatchers.Main) { initializeEffectEditor() }
    } else {
        withContext(Dispatchers.IO) { BackgroundSegmentTask(this@loadEditor, binding).run() }
    }
}
