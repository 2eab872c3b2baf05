/*
 * When run as a coroutine block, hides the home tag loading layout and shows the content layout,
 * ignoring its scope.
 */
package pelroro

import android.view.View
import com.syneno.snapcial.databinding.FragmentViewHomeTagBinding
import kotlinx.coroutines.CoroutineScope

class HomeTagVisibilityUpdater(
    private val binding: FragmentViewHomeTagBinding
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        binding.layoutLoading.visibility = View.GONE
        binding.layoutContent.visibility = View.VISIBLE
    }
}
