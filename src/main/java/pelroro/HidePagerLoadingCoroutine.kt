/*
 * Setting GONE rather than INVISIBLE also removes the pager's progress bar from layout, freeing
 * its space.
 */
package pelroro

import android.view.View
import com.syneno.snapcial.databinding.FragmentBackgroundListPagerBinding

/** Hides the pager's progress bar. */
class HidePagerLoadingCoroutine(private val binding: FragmentBackgroundListPagerBinding) {
    suspend fun run() {
        binding.progressBar.visibility = View.GONE
    }
}
