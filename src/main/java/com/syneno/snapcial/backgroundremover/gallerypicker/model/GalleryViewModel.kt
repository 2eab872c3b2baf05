/*
 * loadSelection runs loadFolderNames on the IO dispatcher and then sets selectionLiveData from the
 * caller's context, so it must be called on the main thread. When instance is null, nothing loads
 * and the LiveData keeps its value.
 */
package com.syneno.snapcial.backgroundremover.gallerypicker.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syneno.snapcial.instance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pelroro.loadFolderNames

class GalleryViewModel : ViewModel() {
    val selectionLiveData = MutableLiveData<Any?>()
    suspend fun loadSelection() {
        instance?.let {
            selectionLiveData.value = withContext(Dispatchers.IO) {
                loadFolderNames(it)
            }
        }
    }

}
