package pelroro

import com.syneno.snapcial.fragment.HomeTagFragment
import com.syneno.snapcial.fragment.adapter.HomeTagResAdapter
import com.syneno.snapcial.fragment.viewModel.HomeTagViewModel

suspend fun HomeTagFragment.homeTagLoader3(adapter: HomeTagResAdapter) {
    val viewModel = this.viewModel as HomeTagViewModel
    // A missing bundle or key becomes an empty string, never null.
    val title = arguments?.getString("tag").orEmpty()
    val filter = arguments?.getString("filter").orEmpty()
    val tag = arguments?.getString("subTag").orEmpty()
    // The adapter's current item count is passed along with the strings.
    viewModel.loadTags(title, filter, tag, adapter.items.size)
}
