/*
 * Loads the discover tabs off the main thread and then builds the tag pager. run needs the
 * fragment's context, fetches country groups on the IO dispatcher and stops if that returns false,
 * then fetches the tag list on IO. If there are tags, it sets up the pager on the fragment's
 * current binding, posts a selection for any tab whose title matches the "tag" argument, and shows
 * the tabs. With no tags, it only hides the progress bar of the constructor's binding.
 */
package pelroro

import android.view.View
import com.syneno.snapcial.activity.setupTagPager
import com.syneno.snapcial.databinding.FragmentDiscoverBinding
import com.syneno.snapcial.fragment.DiscoverFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DiscoverTabsSetup(
    private val fragment: DiscoverFragment,
    private val binding: FragmentDiscoverBinding
) {

    suspend fun run() {
        val context = fragment.context ?: return

        val data = withContext(Dispatchers.IO) {
            CountryGroupFetcher(context).fetch()
        }
        if (!data) return
        val list = withContext(Dispatchers.IO) {
            TagsDiscoverFetcher().fetch()
        }


        if (list.isNotEmpty()) {
            val b = fragment.binding

            // A null binding means the fragment has no view now, so nothing is shown or hidden.
            if (b != null) {
                val tabLayout = b.tabLayoutDisCover
                val viewPager = b.viewPager


                // Any exception here is swallowed before the visibility changes; the progress
                // bar is then hidden and the tabs stay hidden.
                try {
                    setupTagPager(
                        isHomePage = false,
                        binding = tabLayout,
                        viewPager2 = viewPager,
                        tagList = list,
                        fragmentManager = fragment.childFragmentManager,
                        lifecycle = fragment.lifecycle
                    )

                    val size = list.size
                    for (i in 0 until size) {
                        val arg = fragment.arguments?.getString("tag")

                        // Select the tab whose title matches the requested tag
                        if (arg == list[i].title) {
                            // The post defers selection until after setupTagPager has returned.
                            // Each matching index posts its own task, so duplicate titles post
                            // several.
                            viewPager.post(
                                PagerSelectTask(b, i, 0)
                            )
                        }
                    }

                    b.progressBar.visibility = View.GONE
                    tabLayout.visibility = View.VISIBLE
                    viewPager.visibility = View.VISIBLE

                } catch (_: Exception) {
                    b.progressBar.visibility = View.GONE
                }
            }
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }
}
