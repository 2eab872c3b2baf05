/*
 * Coroutine body that hides the template editor's progress view with View.GONE, removing it from
 * layout.
 */
package pelroro

import android.view.View
import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.CoroutineScope

class TemplateHideProgressCoroutine(private val activity: TemplateEditorActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.progressView.visibility = View.GONE
    }
}
