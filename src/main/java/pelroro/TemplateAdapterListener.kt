package pelroro

import androidx.lifecycle.lifecycleScope
import com.syneno.snapcial.template.adapter.TemplateHolder
import com.syneno.snapcial.template.menu.fragment.TemplateListMenuFragment
import com.syneno.snapcial.template.pojo.TemplateData
import kotlinx.coroutines.launch

/** A template row was tapped: open it, downloading its files first when needed (TemplateDownloadLambda). */
class TemplateAdapterListener(private val fragment: TemplateListMenuFragment) :
    (TemplateData, Int, TemplateHolder, Boolean) -> Unit {
    override fun invoke(data: TemplateData, position: Int, holder: TemplateHolder, selected: Boolean) {
        fragment.lifecycleScope.launch { TemplateDownloadLambda(fragment, data.id, data, holder).invoke(this) }
    }
}
