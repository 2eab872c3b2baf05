/*
 * Asks the view model to load tags from the tag, filter and subTag arguments, each empty if
 * absent, sized by the adapter's current count.
 */
package pelroro

import com.syneno.snapcial.fragment.HomeTagFragment
import com.syneno.snapcial.fragment.adapter.HomeTagResAdapter

internal suspend fun HomeTagFragment.homeTagLoader2(
    adapter: HomeTagResAdapter,
) {
    viewModel.loadTags(
        tag = arguments?.getString("tag") ?: "",
        filter = arguments?.getString("filter") ?: "",
        subTag = arguments?.getString("subTag") ?: "",
        size = adapter.items.size
    )
}
