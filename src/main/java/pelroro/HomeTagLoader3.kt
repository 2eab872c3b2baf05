/*
 * Reads the tag, filter and subTag arguments, treating missing ones as empty strings, and asks the
 * view model to load tags.
 */
package pelroro

import com.syneno.snapcial.fragment.HomeTagFragment
import com.syneno.snapcial.fragment.adapter.HomeTagResAdapter
import com.syneno.snapcial.fragment.viewModel.HomeTagViewModel

suspend fun HomeTagFragment.homeTagLoader3(adapter: HomeTagResAdapter) {
    // The cast throws ClassCastException if viewModel is not a HomeTagViewModel.
    val viewModel = this.viewModel as HomeTagViewModel
    val tag = arguments?.getString("tag").orEmpty()
    val filter = arguments?.getString("filter").orEmpty()
    val subTag = arguments?.getString("subTag").orEmpty()
    // The adapter's current item count is passed as the last argument.
    viewModel.loadTags(tag, filter, subTag, adapter.items.size)
}
