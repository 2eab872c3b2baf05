/*
 * Swaps the tag screen from its loading view to its content view by changing visibility.
 */
package pelroro

import android.view.View
import com.syneno.snapcial.databinding.FragmentViewHomeTagBinding

class TagViewUpdater(
    private val binding: FragmentViewHomeTagBinding

) {
    fun update() {
        binding.loadingView.visibility = View.GONE
        binding.contentView.visibility = View.VISIBLE
    }
}
