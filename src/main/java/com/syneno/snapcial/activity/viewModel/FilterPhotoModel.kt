/*
 * ViewModel holding one LiveData of any type that observers can share.
 */
package com.syneno.snapcial.activity.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FilterPhotoModel:ViewModel() {
        val filterLiveData: MutableLiveData<Any> = MutableLiveData()
}
