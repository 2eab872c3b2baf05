/*
 * Wires the template list menu's offline retry button to a click dispatcher and adds a scroll
 * listener to the menu's recycler view.
 */
package pelroro

import com.syneno.snapcial.databinding.FragmentTemplateListMenuBinding
import com.syneno.snapcial.template.menu.fragment.TemplateListMenuFragment
import com.syneno.snapcial.template.menu.fragment.TemplateListScrollListener

fun bindListenersCoroutine(binding: FragmentTemplateListMenuBinding, fragment: TemplateListMenuFragment) {
    binding.offlineLayout.btnRetry.setOnClickListener(ClickDispatcher3(18, binding, fragment))
    binding.recyclerView.addOnScrollListener(TemplateListScrollListener(fragment, binding))
}
