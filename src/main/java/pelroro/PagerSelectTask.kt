/*
 * Moves the discover view pager to the stored position when run. The same call is made whatever
 * kind is.
 */
package pelroro

import com.syneno.snapcial.databinding.FragmentDiscoverBinding

class PagerSelectTask(
    private val binding: FragmentDiscoverBinding,
    private val position: Int,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> binding.viewPager.setCurrentItem(position)
            else -> binding.viewPager.setCurrentItem(position)
        }
    }
}
