/*
 * Wires up the template layout options screen. The header's back button gets a ClickDispatcher3
 * with code 17, the fragment and the binding. The recycler view gets a TemplateScrollListener for
 * the fragment.
 */
package pelroro

import com.syneno.snapcial.databinding.FragmentTemplateLayoutOptionsBinding
import com.syneno.snapcial.template.fragment.TemplateLayoutOptionsFragment
import com.syneno.snapcial.template.fragment.TemplateScrollListener

class TemplateLayoutOptionsSetup(
    private val binding: FragmentTemplateLayoutOptionsBinding,
    private val fragment: TemplateLayoutOptionsFragment
) {
    suspend fun run() {
        binding.header.backButton.setOnClickListener(
            ClickDispatcher3(17, fragment, binding)
        )
        // addOnScrollListener adds a listener and does not replace one, so running this twice
        // registers two listeners.
        binding.recyclerView.addOnScrollListener(
            TemplateScrollListener(fragment)
        )
    }
}
