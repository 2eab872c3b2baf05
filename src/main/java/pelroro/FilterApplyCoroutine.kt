/*
 * Restores a saved filter in the template editor by selecting, scrolling to and applying it.
 */
package pelroro

import com.syneno.snapcial.template.TemplateEditorActivity
import com.syneno.snapcial.template.pojo.ParametersModel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.FilterApplyCoroutine(
    flagRef: Ref.BooleanRef,
    activity: TemplateEditorActivity,
    model: ParametersModel,
) {
    // Writes into the caller-owned flag whether tab 0 is current.
    flagRef.element = activity.currentTab == 0
    activity.filterListAdapter.selectedPosition = model.filterPosition
    activity.binding.itemsView.scrollToPosition(model.filterPosition)
    activity.applyFilterAccess(model.filterData, model.filterName, false, 0)
}
