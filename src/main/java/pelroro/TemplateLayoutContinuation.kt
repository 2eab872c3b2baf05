package pelroro

import com.syneno.snapcial.template.fragment.TemplateLayoutOptionsFragment

suspend fun templateLayoutContinuation(fragment: TemplateLayoutOptionsFragment) {
    // Forwards to loadTemplates with null, suspending until it returns.
    fragment.loadTemplates(null)
}
