/*
 * Hides the editor's loading view by setting it to GONE.
 */
package pelroro

import android.view.View

import com.syneno.snapcial.template.TemplateEditorActivity

suspend fun TemplateEditorActivity.hideView() {
    binding.loadingView.visibility = View.GONE
}
