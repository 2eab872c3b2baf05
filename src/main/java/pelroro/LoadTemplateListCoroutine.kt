/*
 * Marks the fragment as loading, shows the progress bar and asks the view model for more
 * templates.
 */
package pelroro

import android.view.View
import com.syneno.snapcial.databinding.FragmentTemplateListMenuBinding
import com.syneno.snapcial.template.menu.fragment.TemplateListMenuFragment

internal suspend fun TemplateListMenuFragment.loadTemplateList(binding: FragmentTemplateListMenuBinding) {
    isLoading = true
    binding.progressBar.visibility = View.VISIBLE
    viewModel.fetchTemplates(
        adapter.items.size,
        arguments?.getString("id") ?: "",
        true
    )
}
