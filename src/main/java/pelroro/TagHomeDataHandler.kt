/*
 * Turns a tag-home item callback into a HomeTagSelectAction run inside the fragment's
 * lifecycleScope. The call is skipped when the fragment's binding is null. The table given at
 * construction is forwarded alongside each call's type, category and template data.
 */
package pelroro

import androidx.lifecycle.lifecycleScope

import com.syneno.db.rooms.CategoryDataTable
import com.syneno.db.rooms.TageHomeResTable
import com.syneno.snapcial.fragment.HomeTagFragment
import com.syneno.snapcial.template.pojo.TemplateData

import kotlinx.coroutines.launch

class TagHomeDataHandler(
    val fragment: HomeTagFragment,
    val table: TageHomeResTable
) : (String, CategoryDataTable?, TemplateData?) -> Unit {

    override fun invoke(
        type: String,
        categoryData: CategoryDataTable?,
        templateData: TemplateData?
    ) {
        val base = fragment.binding ?: return
        fragment.lifecycleScope.launch {
            HomeTagSelectAction(
                base,
                categoryData,
                table,
                type,
                fragment,
                templateData
            ).run()
        }
    }
}
