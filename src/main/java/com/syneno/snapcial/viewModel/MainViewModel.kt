/*
 * Holds collage thumbnail groups and gallery folder names for observers. The groups are read once
 * on the IO dispatcher and cached in images, folder names are reread on every loadImages call, and
 * selecting a group clears its stored rows first.
 */
package com.syneno.snapcial.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syneno.db.rooms.dao.CollageModelDao
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.bramerel.collagelist.pojo.CollageThumb
import com.syneno.snapcial.backgroundremover.gallerypicker.getImageSelections
import com.syneno.snapcial.backgroundremover.gallerypicker.selection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pelroro.loadFolderNames

class MainViewModel : ViewModel() {
    val selectedImage: MutableLiveData<ArrayList<CollageThumb>> = MutableLiveData()
    val loadedImages: MutableLiveData<List<String>> = MutableLiveData()

    val images = arrayListOf<ArrayList<CollageThumb>>()
    suspend fun selectImageAt(position: Int) {
        val modelDao: CollageModelDao? = RoomDatabaseGst.getCollageModelDao()

        // Index 0 maps to type 1, and nothing is deleted when the DAO is null.
        modelDao?.deleteByType(position + 1)
        selectedImage.value = images[position]
    }

    suspend fun loadImages(context: Context) {
        // Loads only while the cache is empty, so repeated calls don't add duplicates.
        if (images.size == 0) {
            val loadedImages = withContext(Dispatchers.IO) {
                getImageSelections()
            }
            images.addAll(loadedImages)

        }
        val defaultSelection = selection
        loadedImages.value = withContext(Dispatchers.IO) {
            loadFolderNames(context)
        }
    }
}
