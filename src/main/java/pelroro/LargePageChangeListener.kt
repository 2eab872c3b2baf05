/*
 * Keeps LargeImageActivity's page counter in step with the ViewPager, pairing the 1-based page
 * with imageList's size; position 0 of 5 images shows "1 of 5".
 */
package pelroro

import androidx.viewpager.widget.ViewPager
import com.syneno.imagesavelib.LargeImageActivity

class LargePageChangeListener(
    val activity: LargeImageActivity
) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        val binding = activity.binding
        val totalCount = activity.imageList!!.size
        binding.txtPageCount.text = "${position + 1} of $totalCount"
    }
}
