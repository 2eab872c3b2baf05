/*
 * Calls loadMenuName on the fragment's view model from a suspending context.
 */
package pelroro

import com.syneno.snapcial.template.menu.fragment.TemplateMenuFragment

suspend fun loadTemplateMenuName(fragment: TemplateMenuFragment) {
    fragment.viewModel.loadMenuName()
}
