package pelroro

import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator

import com.google.android.material.tabs.TabLayout
import com.syneno.collagelib.CollageActivity
import com.syneno.collagelib.ScrollAnimationListener
import com.syneno.snapcial.databinding.FragmentDiscoverBinding
import com.syneno.snapcial.databinding.ItemCollageBinding
import com.syneno.snapcial.databinding.RowFilterImgBinding
import com.syneno.snapcial.store.adapter.CollageAdapter

/**
 * Compact dispatcher for the many single-call Runnable lambdas.
 * [kind] selects the operation; [target]/[argument] carry captured state.
 */
class DispatchRunnable3(val kind: Int, val target: Any?, val argument: Any?) : Runnable
{
    // Casts are unchecked, so a target or argument of the wrong type for a kind fails with
    // ClassCastException only when run. Any kind not listed does nothing.
    @Suppress("UNCHECKED_CAST")
    override fun run()
    {
        when (kind)
        {
            15 -> {
                val binding = target as RowFilterImgBinding
                val activity = argument as CollageActivity
                // Scroll the filter row back from the anchor view to the start
                val animator = ObjectAnimator.ofInt(binding.scrollView, "scrollX", binding.scrollTarget.left, 0)
                // The animation takes 2000 ms at constant speed, and repeatCount 0 plays it once.
                animator.duration = 2000L
                animator.interpolator = LinearInterpolator()
                animator.repeatCount = 0
                animator.addListener(ScrollAnimationListener(activity))
                animator.start()
            }
            16 -> {
                val adapter = target as CollageAdapter
                val binding = argument as ItemCollageBinding
                val view = binding.imageContainer
                // Make the item square, using its measured width
                val itemSize = view.width
                view.layoutParams.width = itemSize
                view.layoutParams.height = itemSize
                // Only the height of the thumbnail container follows the item size. Its width is
                // left as it was.
                binding.thumbnailContainer.layoutParams.height = itemSize
            }
            28 -> {
                val binding = target as FragmentDiscoverBinding
                binding.viewPager.setCurrentItem((argument as TabLayout.Tab).position)
            }
        }
    }
}
