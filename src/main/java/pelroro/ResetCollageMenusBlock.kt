package pelroro

import com.syneno.collagelib.CollageActivity
import com.syneno.collagelib.collageFrameMenuCoroutine
import com.syneno.snapcial.databinding.ActivityCollageBinding
import kotlinx.coroutines.CoroutineScope

/** After the edit menus close, the frame menu is brought back to its state. */
class ResetCollageMenusBlock(
    private val binding: ActivityCollageBinding,
    private val activity: CollageActivity,
    private val unused: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.collageFrameMenuCoroutine(binding)
    }
}
