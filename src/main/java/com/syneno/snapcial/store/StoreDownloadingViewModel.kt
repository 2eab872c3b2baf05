/*
 * ViewModel exposing downloadingState, a LiveData of any type that observers can watch.
 */
package com.syneno.snapcial.store

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class StoreDownloadingViewModel : ViewModel() {

    val downloadingState = MutableLiveData<Any>()

}
