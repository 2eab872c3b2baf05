/*
 * Hands a RecyclerView view holder to the activity's gestureHelper value so that the row starts
 * dragging.
 */
package pelroro

import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.template.TemplateEditorActivity

class TemplateDragStarter(
    private val activity: TemplateEditorActivity
) : (RecyclerView.ViewHolder) -> Unit {

    override fun invoke(holder: RecyclerView.ViewHolder) {
        activity.gestureHelper.value.startDrag(holder)
    }
}
