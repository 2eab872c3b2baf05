/*
 * Keeps a gallery query cursor plus paging fields. loadCursor closes any previous cursor, then
 * runs ImageQueryTask with the projection on the IO dispatcher and stores what it returns.
 */
package com.syneno.snapcial.backgroundremover.gallerypicker.model

import android.database.Cursor
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pelroro.ImageQueryTask

class GalleryPickerViewModel : ViewModel() {
    var cursor: Cursor? = null
    val cursorLiveData = MutableLiveData<ArrayList<GalleryData>>()
    var position: Int = 0
    val maxItems: Int = 99
    var limit: Int = 0

    suspend fun loadCursor(projection: String) {
        // The old cursor is closed and cleared first, so if the new query throws, cursor is left
        // null rather than pointing at a closed cursor.
        if (cursor != null) {
            cursor?.close()
            cursor = null
        }

        cursor = withContext(Dispatchers.IO) {
            ImageQueryTask(projection).run()
        }
    }
}
