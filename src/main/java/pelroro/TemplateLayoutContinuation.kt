package pelroro

import com.syneno.snapcial.template.fragment.TemplateLayoutOptionsFragment

suspend fun templateLayoutContinuation(fragment: TemplateLayoutOptionsFragment) {
    // Forwards to loadTemplates with the fragment's binding (nothing without one), suspending until it returns.
    fragment.binding?.let { TemplateLayoutOptionsFragment.loadTemplates(it, fragment) }
}
