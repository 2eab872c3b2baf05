package com.syneno.snapcial.template.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syneno.model.Data

class TemplateStickerViewModel : ViewModel() {

    /**
     * It holds no value until a list is set, and observers receive the latest list.
     */
    val stickers = MutableLiveData<ArrayList<Data>>()

}
