/*
 * Observes the view model's menu name and then asks the view model to load it.
 */
package pelroro

import android.os.Bundle
import com.syneno.snapcial.databinding.FragmentTemplateMenuBinding
import com.syneno.snapcial.template.menu.fragment.TemplateMenuFragment

class TemplateMenuLoader(
    private val fragment: TemplateMenuFragment,
    private val binding: FragmentTemplateMenuBinding,
    private val savedState: Bundle?
) {
    suspend fun load() {
        // The observer is bound to viewLifecycleOwner, so updates stop when the fragment's view is
        // destroyed, not when the fragment itself is.
        fragment.viewModel.menuName.observe(fragment.viewLifecycleOwner, FunctionObserver(15, ActionDispatcher(5, fragment, binding, savedState)))
        fragment.viewModel.loadMenuName()
    }
}
