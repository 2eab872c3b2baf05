/*
 * Hides the progressC view in the activity's binding.
 */
package pelroro

import android.view.View
import com.syneno.snapcial.template.TemplateEditorActivity

fun TemplateEditorActivity.hideOverlay() {
    binding.progressC.visibility=View.GONE
}
