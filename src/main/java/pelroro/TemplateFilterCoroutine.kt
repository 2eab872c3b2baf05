/*
 * Resets activePointerId to 0, then applies the chosen filter's type together with the selected
 * value through applyGpuFilter.
 */
package pelroro

import com.syneno.SnapGridCollage.instaF_GPUFilterRes
import com.syneno.snapcial.template.TemplateEditorActivity

fun TemplateEditorActivity.applyFilterSelection(filter: instaF_GPUFilterRes, selected: String) {
    activePointerId = 0
    applyGpuFilter(filter.filterType, selected)
}
