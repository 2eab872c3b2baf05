/*
 * Suspend extension that passes the binding and this fragment to the class-level loadTemplates
 * call.
 */
package pelroro

import com.syneno.snapcial.databinding.FragmentTemplateLayoutOptionsBinding
import com.syneno.snapcial.template.fragment.TemplateLayoutOptionsFragment

suspend fun TemplateLayoutOptionsFragment.LoadLayoutOptions(binding: FragmentTemplateLayoutOptionsBinding) {
    TemplateLayoutOptionsFragment.loadTemplates(binding, this)
}
