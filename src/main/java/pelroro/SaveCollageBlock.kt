package pelroro

import com.syneno.collagelib.CollageActivity
import kotlinx.coroutines.CoroutineScope

/** Renders and saves the collage, then goes on to the result screen (SaveAndShareTask). */
class SaveCollageBlock(private val activity: CollageActivity, private val unused: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.isSquareMode = false
        SaveAndShareTask(activity).run()
    }
}
