/*
 * Asks the fragment's view model to load tags, passing the fragment's "tag", "filter" and "subTag"
 * arguments, each defaulting to an empty string, plus the adapter's current item count.
 */
package pelroro

import com.syneno.snapcial.fragment.HomeTagFragment
import com.syneno.snapcial.fragment.adapter.HomeTagResAdapter

class HomeTagLoader(val fragment: HomeTagFragment, val adapter: HomeTagResAdapter) {


    suspend fun load() {
        fragment.viewModel.loadTags(
            fragment.arguments?.getString("tag") ?: "",
            fragment.arguments?.getString("filter") ?: "",
            fragment.arguments?.getString("subTag")
                ?: "",
            adapter.items.size
        )
    }
}
