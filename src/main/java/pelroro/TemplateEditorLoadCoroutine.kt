/*
 * Builds a TemplateBackgroundLoader from the activity's view model on the IO dispatcher,
 * suspending the caller until construction is finished.
 */
package pelroro

import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TemplateEditorLoadCoroutine(private val activity: TemplateEditorActivity) {
    suspend operator fun invoke() {
        withContext(
            Dispatchers.IO
        ) { TemplateBackgroundLoader(activity.viewModel) }
    }
}
