/*
 * Reads tag, filter and subTag from the fragment's arguments, using "" for any that are missing or
 * when there are no arguments, and passes them with 0 to loadTags. The cast throws if viewModel is
 * not a HomeTagViewModel.
 */
package pelroro

import com.syneno.snapcial.fragment.HomeTagFragment
import com.syneno.snapcial.fragment.viewModel.HomeTagViewModel

class HomeTagFirstPageLoader(val fragment: HomeTagFragment) {

    suspend fun run() {
        val viewModel: HomeTagViewModel = (fragment.viewModel as HomeTagViewModel)
        val tag = fragment.arguments?.getString("tag") ?: ""
        val filter = fragment.arguments?.getString("filter") ?: ""
        val subTag = fragment.arguments?.getString("subTag") ?: ""
        viewModel.loadTags(tag, filter, subTag, 0)
    }
}
