package com.syneno.snapcial

import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickerFragment
import com.syneno.snapcial.backgroundremover.gallerypicker.ImageSelection
import com.syneno.snapcial.backgroundremover.gallerypicker.maxSelection
import com.syneno.snapcial.backgroundremover.gallerypicker.selectionCounts
import com.syneno.snapcial.backgroundremover.gallerypicker.limitReached
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pelroro.ActivityCollageRefresh

/**
 * position indexes selectedImages, selectedItems and, in COLLAGE mode, collageBitmaps, so all
 * three must stay aligned.
 */
fun MainActivity.removeImage(position: Int) {
  // All removal happens only when galleryPagerView is non-null.
  galleryPagerView?.fragments?.let { frag ->
    (frag[galleryViewPager.currentItem] as GalleryPickerFragment).pickAdapter?.let { pickAdapter ->
      selectedImages[position].imageIdList.let { imageId ->
        for (i in pickAdapter.items.indices) {
          val imageIdList = pickAdapter.items[i].imageIdList
          if (imageIdList == imageId) {
            if (selectionCounts.containsKey(imageId) && selectionCounts[imageId] != null) {
              var value = selectionCounts[imageId]
              // Counts are decremented only above zero, so they never go negative, and each
              // matching picker item is redrawn.
              if (value != 0) {
                value = selectionCounts[imageId]
                selectionCounts[imageId] = value!! - 1
                pickAdapter.notifyItemChanged(i)
              }
            }
          }
        }

      }
    }
    selectedImageAdapter?.apply {
      selectedItems.removeAt(position)
      notifyDataSetChanged()

    }
    selectedImages.removeAt(position)
    // With no adapter, the counter shows 0 and limitReached becomes false.
    actionNextView.text = (selectedImageAdapter?.selectedItems?.size ?: 0).toString()
    limitReached = selectedImageAdapter?.selectedItems?.size == maxSelection
    if (imageSelection == ImageSelection.COLLAGE) {
      collageBitmaps.let { images ->
        images[position].recycle()
        images.removeAt(position)
      }
      // Any earlier refresh job is cancelled before a new one runs on IO over the shortened bitmap
      // list.
      collageJob?.cancel()
      collageJob = CoroutineScope(Dispatchers.IO).launch {
        ActivityCollageRefresh(this@removeImage)
      }

    }
  }
}
