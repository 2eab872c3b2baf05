/*
 * Returns the TemplateEditorViewModel held in the activity's ViewModelStore, creating it on first
 * call; the activity must implement ViewModelStoreOwner or the cast throws.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.syneno.snapcial.template.viewModel.TemplateEditorViewModel

class SpiralEffectEditorViewModelProvider(val activity: Activity) :
    Function0<TemplateEditorViewModel> {
    override fun invoke(): TemplateEditorViewModel = ViewModelProvider(activity as ViewModelStoreOwner).get(
        TemplateEditorViewModel::class.java)
}
