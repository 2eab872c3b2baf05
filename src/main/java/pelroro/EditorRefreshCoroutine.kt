/*
 * Refreshes only the editor parts whose pager already has an adapter: the sticker pager through
 * the view model and the main pager through text resolution. It can also start the ad banner in
 * the lifecycle scope.
 */
package pelroro

import androidx.lifecycle.lifecycleScope
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun SpiralEffectEditorActivity.refreshEditor(refreshBanner: Boolean) {
    if (binding.vpSticker.adapter != null) {
        editorViewModel.useBackground()
    }
    if (binding.viewPager.adapter != null) {
        val listener = editorListener()
        resolveTextAsync(listener, 0)
    }
    if (refreshBanner) {
        lifecycleScope.launch { SpiralAdBannerCoroutine(this@refreshEditor).invokeSuspend() }
    }
}
