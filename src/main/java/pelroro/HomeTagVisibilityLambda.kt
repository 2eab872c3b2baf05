/*
 * Switches the home tag screen to its offline state: when the fragment is attached to an activity,
 * the included offline layout becomes visible while the list and both progress indicators are
 * hidden.
 */
package pelroro

import android.view.View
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
        if (fragment.activity != null) {
            with(binding) {
                layoutOffline.layoutIncludeOffline.setVisibility(View.VISIBLE)
                recyclerView.setVisibility(View.GONE)
                progressTag.setVisibility(View.GONE)
                progressLinear.setVisibility(View.GONE)
            }
        }
    }
}
