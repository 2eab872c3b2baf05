/*
 * Attaches a mode-1 TemplateBackgroundClickListener to the offline retry button, and does nothing
 * when binding is null.
 */
package pelroro

import com.syneno.snapcial.template.fragment.TemplateBackgroundFragment

suspend fun TemplateBackgroundFragment.templateBackgroundBindingCoroutine() {

    binding?.let {
        it.layoutOffline.btnRetry.setOnClickListener(TemplateBackgroundClickListener(this, it, 1))
    }
}
