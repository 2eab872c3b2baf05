/*
 * Holds one untyped observable background value; observers receive its latest assignment.
 */
package com.syneno.snapcial.template.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TemplateBackgroundViewModel : ViewModel() {

    val background = MutableLiveData<Any>()

}
