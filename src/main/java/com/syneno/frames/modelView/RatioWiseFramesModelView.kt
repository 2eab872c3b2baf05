/*
 * ViewModel exposing one untyped mutable LiveData for observers of frame data.
 */
package com.syneno.frames.modelView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RatioWiseFramesModelView : ViewModel() {
    val framesLiveData = MutableLiveData<Any>()
}
