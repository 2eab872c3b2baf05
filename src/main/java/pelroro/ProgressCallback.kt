package pelroro

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Progress of a resource download, handed on on the main thread: kind 0 a doodle (DoodleSaveTask
 * records doodle [id] at 100), kind 1 a font (saveFontMaterial records font [id] at 100). Every
 * step reaches [callback] with false first, the finished one again with true.
 */
class ProgressCallback(
    val callback: (Boolean, Int) -> Any?,
    val id: String,
    val tag: String,
    val kind: Int
) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            when (kind) {
                0 -> DoodleSaveTask({ done, value -> callback(done, value) }, progress, id, tag).run()
                else -> saveFontMaterial({ done, value -> callback(done, value) }, progress, id)
            }
        }
    }
}
