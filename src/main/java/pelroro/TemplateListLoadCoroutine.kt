/*
 * Ignores its CoroutineScope argument and calls loadTemplates on whichever coroutine invokes it.
 */
package pelroro

import com.syneno.snapcial.template.menu.fragment.TemplateListMenuFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine: runs the fragment's template loading.
 */
class TemplateListLoadCoroutine(private val fragment: TemplateListMenuFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { fragment.loadTemplates() }
}
