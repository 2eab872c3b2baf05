/*
 * Restores a saved filter choice in the template editor. The filter list marks and scrolls to the
 * stored position, and then the stored filter data and name are applied.
 */
package pelroro

import com.syneno.snapcial.template.TemplateEditorActivity
import com.syneno.snapcial.template.pojo.ParametersModel

class TemplateFilterApplier(
    private val activity: TemplateEditorActivity,
    private val parameters: ParametersModel,
) {

    suspend fun apply() {
        activity.filterListAdapter.setSelectedPosition(parameters.filterPosition)
        activity.binding.itemsView.scrollToPosition(parameters.filterPosition)
        activity.applyFilterAccess(parameters.filterData, parameters.filterName, false, 0)
    }
}
