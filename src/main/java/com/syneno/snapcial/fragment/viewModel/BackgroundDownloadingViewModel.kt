/*
 * Exposes one LiveData holding a nullable list of Data; posting null is allowed.
 */
package com.syneno.snapcial.fragment.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syneno.model.Data

class BackgroundDownloadingViewModel : ViewModel() {

    val downloadStatus = MutableLiveData<ArrayList<Data>?>()
}
