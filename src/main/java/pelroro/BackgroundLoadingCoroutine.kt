/*
 * Hides the offline view, shows the progress bar and disables retry before asking the fragment to
 * load data, so retry cannot fire during loading.
 */
package pelroro

import android.view.View

import com.syneno.snapcial.backgroundremover.effects.SpiralDataFragment
import com.syneno.snapcial.databinding.FragmentBackgroundListPagerBinding

suspend fun loadBackground(fragment: SpiralDataFragment, binding: FragmentBackgroundListPagerBinding) {
    binding.offlineLayout.container.visibility = View.GONE
    binding.progressBar.visibility = View.VISIBLE
    binding.offlineLayout.retryButton.isEnabled = false
    fragment.loadData(binding, false, 0)
}
