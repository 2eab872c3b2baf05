/*
 * Holds a nullable list of Font rows as LiveData that observers watch and any holder of the view
 * model may set.
 */
package com.syneno.snapcial.store.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syneno.db.rooms.Font

class FontsViewModel : ViewModel() {
    val fonts: MutableLiveData<List<Font>?> = MutableLiveData()
}
