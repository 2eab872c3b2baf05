/*
 * Hides the pager's recycler view and progress bar, and shows its animation view.
 */
package pelroro

import android.view.View
import com.syneno.snapcial.databinding.FragmentBackgroundListPagerBinding

suspend fun pagerVisibilityLambda(binding: FragmentBackgroundListPagerBinding) {
    binding.recyclerView.setVisibility(View.GONE)
    binding.progressBar.setVisibility(View.GONE)
    binding.animationView.setVisibility(View.VISIBLE)
}
