/*
 * Hides the filter tabs and the sub pager, and shows the offline view in their place.
 */
package pelroro

import android.view.View
import com.syneno.snapcial.databinding.ActivityTemplateBinding

fun templateLoadingCoroutine(binding: ActivityTemplateBinding) {
    binding.filterTabs.visibility = View.GONE
    binding.subPager.visibility = View.GONE
    binding.offlineView.rootLayout.visibility = View.VISIBLE
}
