/*
 * When invoked, opens the chosen template by its id and JSON in the fragment's host activity, so
 * the fragment must be attached to a HomeActivity.
 */
package pelroro

import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.fragment.HomeTagFragment
import com.syneno.snapcial.template.pojo.TemplateData

class ApplyTemplateAction(
    private val fragment: HomeTagFragment,
    private val template: TemplateData,
) : Function0<Unit> {
    override fun invoke() {
        (fragment.activity as HomeActivity)
            .openTemplate(template.id, template.templateJson)
    }
}
