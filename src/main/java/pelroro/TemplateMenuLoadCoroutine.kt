/*
 * Has the template menu fragment's view model load the menu name when run.
 */
package pelroro

import com.syneno.snapcial.template.menu.fragment.TemplateMenuFragment

class TemplateMenuLoadCoroutine(private val fragment: TemplateMenuFragment) {

    suspend fun invokeSuspend(): Unit {
        fragment.viewModel.loadMenuName()
    }
}
