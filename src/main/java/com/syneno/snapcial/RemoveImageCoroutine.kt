/*
 * Removes the selected image at a position and keeps the related shared state aligned with that
 * index. It lowers the picker cache count for that image and refreshes the picker row. It then
 * drops the entry from the selected adapter and from selectedImages, and updates the counter and
 * the isSelectionFull flag. In collage mode it also drops the bitmap at the same position and
 * restarts the collage build.
 */
package com.syneno.snapcial

import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickerFragment
import com.syneno.snapcial.backgroundremover.gallerypicker.ImageSelection
import com.syneno.snapcial.backgroundremover.gallerypicker.maxSelectCount
import com.syneno.snapcial.backgroundremover.gallerypicker.cache
import com.syneno.snapcial.backgroundremover.gallerypicker.isSelectionFull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun MainActivity.removeImage(position: Int) {
  galleryPagerView?.fragments?.let { frag ->
    (frag[galleryViewPager.currentItem] as GalleryPickerFragment).galleryPickAdapter?.let { pickAdapter ->
      selectedImages[position].imageIdList.let { imageId ->
        for (i in pickAdapter.items.indices) {
          // Every picker item with the removed image's id is checked, so duplicate entries each
          // get their count lowered.
          val imageIdList = pickAdapter.items[i].imageIdList
          if (imageIdList == imageId) {
            if (cache.containsKey(imageId) && cache[imageId] != null) {
              // A count of 0 is left unchanged, so the decrement never starts from zero.
              var value = cache[imageId] as Int?
              if (value != 0) {
                value = cache[imageId] as Int?
                cache[imageId] = value!! - 1
                pickAdapter.notifyItemChanged(i)
              }
            }
          }
        }

      }
    }
    // The adapter items, selectedImages and, in collage mode, collageBitmaps are all removed at
    // the same position, so they must stay in the same order.
    selectedImageAdapter?.apply {
      items.removeAt(position)
      notifyDataSetChanged()

    }
    selectedImages.removeAt(position)
    // With no adapter, the counter shows 0 and isSelectionFull becomes false.
    actionNextView.text = (selectedImageAdapter?.items?.size ?: 0).toString()
    // The flag is true only when the adapter size equals maxSelectCount exactly.
    isSelectionFull = selectedImageAdapter?.items?.size == maxSelectCount
    if (imageSelection == ImageSelection.COLLAGE) {
      collageBitmaps.let { images ->
        images[position].recycle()
        images.removeAt(position)
      }
      // The previous build is cancelled first, so only the build for the current bitmap list keeps
      // running on the IO dispatcher.
      collageJob?.cancel()
      collageJob = CoroutineScope(Dispatchers.IO).launch {
        coroutineBlock(this)
      }

    }
  }
}
