/*
 * Runs the fragment's loadTemplates when invoked as a suspend block; the coroutine scope is
 * unused.
 */
package pelroro

import com.syneno.snapcial.template.fragment.TemplateBackgroundFragment

import kotlinx.coroutines.CoroutineScope

class TemplateBackgroundCoroutine(private val fragment: TemplateBackgroundFragment) :
    suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    fragment.loadTemplates()
  }
}
