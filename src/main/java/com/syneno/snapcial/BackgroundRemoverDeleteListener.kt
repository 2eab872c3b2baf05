/*
 * Passes a delete at a given position from the gallery picker to MainActivity.removeImage, run on
 * a main-thread coroutine because it updates adapters and views.
 */
package com.syneno.snapcial

import com.syneno.snapcial.backgroundremover.gallerypicker.GallerySelectedDelete
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BackgroundRemoverDeleteListener(private val activity: MainActivity) :
  GallerySelectedDelete {
  override fun onDelete(position: Int) {
    CoroutineScope(Dispatchers.Main).launch {
      activity.removeImage(position)
    }
  }
}
