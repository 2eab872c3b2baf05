/*
 * Puts the home screen into its offline state. The fragment container, bottom navigation and ad
 * slot are hidden and the no-internet view is shown; then, if the current fragment is a
 * DiscoverFragment or a TemplateMenuFragment, it is switched to its own offline layout. Because it
 * sets view visibility, it must run on the main thread.
 */
package pelroro

import android.view.View

import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.fragment.DiscoverFragment
import com.syneno.snapcial.template.menu.fragment.TemplateMenuFragment

class HomeViewsUpdater(
    val activity: HomeActivity
) {
    suspend fun run() {
        activity.binding.fragmentContainer.visibility = View.GONE
        activity.binding.bottomNavigation.visibility = View.GONE
        activity.binding.adContainer.visibility = View.GONE
        activity.binding.noInternetView.visibility = View.VISIBLE


        val currentFragment = activity.currentFragment
        if (currentFragment != null) {
            if (currentFragment is DiscoverFragment) {
                // binding is null while the fragment has no view, and then only the activity views
                // change.
                currentFragment.binding?.let { binding ->
                    binding.noInternetLayout.container.visibility = View.VISIBLE
                    binding.contentRecyclerView.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    binding.emptyView.visibility = View.GONE
                }
            } else if (currentFragment is TemplateMenuFragment) {
                currentFragment.showOfflineState()
            }
        }
    }
}
