/*
 * Shows a TemplateListMenuFragment's template list by swapping the offline layout for the
 * container, attaching the adapter and observing the view model's list.
 */
package pelroro

import android.view.View
import com.syneno.snapcial.template.menu.fragment.TemplateListMenuFragment

class TemplateListMenuLoader(
    private val menuFragment: TemplateListMenuFragment,
) {
    suspend fun load() {
        // With no binding (no view), nothing happens.
        val binding = menuFragment.binding ?: return

        binding.offlineLayout.layoutIncludeOffline.visibility = View.GONE
        binding.templateContainer.visibility = View.VISIBLE

        // The null check limits attaching the adapter and loading templates to the first call for
        // a given view.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = menuFragment.adapter
            menuFragment.loadTemplates()
        }

        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed.
        menuFragment.viewModel.templateList.observe(
            menuFragment.viewLifecycleOwner,
            FunctionObserver(
                14,
                LambdaDispatcher(11, menuFragment, binding),
            ),
        )
    }
}
