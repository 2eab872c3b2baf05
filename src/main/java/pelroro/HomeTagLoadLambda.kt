/*
 * Fetches the template list for the fragment's categoryId, passing 0 for both leading arguments,
 * then builds the home-tag pager from the result on the main dispatcher.
 */
package pelroro

import com.syneno.snapcial.databinding.FragmentViewHomeTagBinding
import com.syneno.snapcial.fragment.ViewHomeTagFragment
import pelroro.fetchTemplateList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadHomeTags(fragment: ViewHomeTagFragment, binding: FragmentViewHomeTagBinding) {
    val loadThumbnails = fetchTemplateList(0, 0, fragment.categoryId)
    // The pager setup touches views, so it is switched onto the main thread after the fetch
    // returns.
    withContext(Dispatchers.Main) {
        HomeTagPagerSetup(loadThumbnails, binding, fragment).setUp()
    }
}
