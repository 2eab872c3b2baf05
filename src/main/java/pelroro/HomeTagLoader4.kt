package pelroro

import com.syneno.snapcial.fragment.HomeTagFragment
import com.syneno.snapcial.fragment.viewModel.HomeTagViewModel

class HomeTagLoader4(val fragment: HomeTagFragment) {

    suspend fun run() {
        // Throws ClassCastException if the value is not a HomeTagViewModel.
        val viewModel: HomeTagViewModel = (fragment.viewModel as HomeTagViewModel)
        // Missing arguments become empty strings, and loading always starts at 0.
        val string = fragment.arguments?.getString("tag") ?: ""
        val string2 = fragment.arguments?.getString("filter") ?: ""
        val string3 = fragment.arguments?.getString("subTag") ?: ""
        viewModel.loadTags(string, string2, string3, 0)
    }
}
