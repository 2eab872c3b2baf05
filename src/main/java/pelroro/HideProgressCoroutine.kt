/*
 * Coroutine body that hides the pager binding's progress view with View.GONE, so the view also
 * stops taking layout space.
 */
package pelroro

import android.view.View
import com.syneno.snapcial.backgroundremover.effects.SpiralDataFragment
import com.syneno.snapcial.databinding.FragmentBackgroundListPagerBinding
import kotlinx.coroutines.CoroutineScope

class HideProgressCoroutine(
    private val fragment: SpiralDataFragment,
    private val binding: FragmentBackgroundListPagerBinding
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        binding.progressView.visibility = View.GONE
    }
}
