/*
 * Fetches the next batch of templates for the category in the fragment's "id" argument, or an
 * empty id if the argument is missing. The adapter's size is the skip offset. It then clears
 * isLoadingMore and appends the results.
 */
package pelroro

import com.syneno.snapcial.template.fragment.TemplateLayoutOptionsFragment
import pelroro.fetchTemplateList

suspend fun TemplateLayoutOptionsFragment.loadTemplateLayouts() {

    val categoryId = arguments?.getString("id") ?: ""

    val skip = adapter.items.size

    val items = fetchTemplateList(skip, 0, categoryId)

    isLoadingMore = false

    adapter.addItems(items)

}
