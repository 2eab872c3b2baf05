package pelroro

import com.syneno.snapcial.template.fragment.TemplateBackgroundFragment

suspend fun TemplateBackgroundFragment.templateBackgroundBindingCoroutine() {

    // No listener is set while binding is null; mode 1 is passed.
    binding?.let {
        it.layoutOffline.rootLayout.setOnClickListener(TemplateBackgroundClickListener(this, it, 1))
    }
}
