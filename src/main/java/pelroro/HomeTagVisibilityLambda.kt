package pelroro

import com.syneno.SpiralRoot
import com.syneno.snapcial.databinding.FragmentHomeTagBinding
import com.syneno.snapcial.fragment.HomeTagFragment

/**
 * Shows the placeholder and hides the tag content while the fragment has an activity.
 */
internal class HomeTagVisibilityLambda(
    private val fragment: HomeTagFragment,
    private val binding: FragmentHomeTagBinding,
) {
    fun invoke() {
        val root = fragment.activity as SpiralRoot
        fragment.activity
        // The activity is read again here, and the views change only while it is non-null.
        if (fragment.activity != null) {
            with(binding) {
                // In android.view.View, 0 is VISIBLE and 8 is GONE.
                layoutOffline.layoutIncludeOffline.setVisibility(0)
                recyclerView.setVisibility(8)
                progressTag.setVisibility(8)
                progressLinear.setVisibility(8)
            }
        }
    }
}
