/*
 * Fetches discover tags on the IO dispatcher, then, back on the caller's context, hides the
 * progress bar and builds the tab pager only if any tags came back.
 */
package pelroro

import android.view.View
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.activity.setupTagPager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DiscoverTabsLoader(private val activity: HomeActivity) {
    suspend fun load() {
        val tabs = withContext(Dispatchers.IO) {
            TagsDiscoverFetcher().fetch()
        }

        // With no tags, the pager is left unset.
        if (tabs.size > 0) {
            activity.binding.progressBar.visibility = View.GONE
            setupTagPager(
                true,
                activity.binding.tabLayoutDisCover,
                activity.binding.viewpagerDiscover,
                tabs,
                activity.supportFragmentManager,
                activity.lifecycle
            )
        } else {
            activity.binding.progressBar.visibility = View.GONE
        }
    }
}
