package pelroro

import com.syneno.snapcial.template.menu.fragment.TemplateMenuFragment

suspend fun TemplateMenuLoader2(fragment: TemplateMenuFragment) {
    // Menu-name loading is delegated to the fragment's view model.
    fragment.viewModel.loadMenuName()
}
