/*
 * Acts as a zero-argument function that returns the activity's TemplateEditorViewModel via
 * ViewModelProvider. The activity must be a ViewModelStoreOwner, or the cast throws.
 */
package com.syneno.snapcial.template

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.syneno.snapcial.template.viewModel.TemplateEditorViewModel

class TemplateViewModelFactory(private val activity: Activity) :
    () -> TemplateEditorViewModel {
    override fun invoke() = ViewModelProvider(activity as ViewModelStoreOwner).get(
        TemplateEditorViewModel::class.java
    )
}
