/*
 * Supplies the TemplateMenuViewModel scoped to the activity's ViewModelStore, so repeated calls
 * return the same instance; the cast fails if the activity is not a ViewModelStoreOwner.
 */
package com.syneno.snapcial

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.syneno.snapcial.template.menu.viewModel.TemplateMenuViewModel

class TemplateMenuViewModelInitializer(private val activity: Activity) : Function0<TemplateMenuViewModel> {
    override fun invoke(): TemplateMenuViewModel {
        return ViewModelProvider(activity as ViewModelStoreOwner)[TemplateMenuViewModel::class.java]
    }
}
