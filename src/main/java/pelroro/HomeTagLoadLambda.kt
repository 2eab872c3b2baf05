package pelroro

import com.syneno.snapcial.databinding.FragmentViewHomeTagBinding
import com.syneno.snapcial.fragment.ViewHomeTagFragment
import com.syneno.snapcial.template.generateThumbnail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Thumbnails are generated in the caller's context, then the pager is set up on Main, since it
 * works with the binding's views.
 */
suspend fun loadHomeTags(fragment: ViewHomeTagFragment, binding: FragmentViewHomeTagBinding) {
    val loadThumbnails = generateThumbnail(0, 0, fragment.categoryId)
    withContext(Dispatchers.Main) {
        HomeTagPagerSetup(loadThumbnails, binding, fragment)
    }
}
