/*
 * Reacts to a home-screen material choice by storing its source and id on the activity and
 * choosing glass or collage selection mode from the source. It then opens the gallery if storage
 * permissions are held, or requests them with code 1001.
 */
package com.syneno.snapcial

import androidx.core.app.ActivityCompat
import com.syneno.hasPermissions
import com.syneno.storagePermissions
import com.syneno.snapcial.backgroundremover.gallerypicker.HomeMaterialListener
import com.syneno.snapcial.backgroundremover.gallerypicker.ImageSelection
import com.syneno.snapcial.backgroundremover.gallerypicker.maxSelectCount

class ShowDownloadingListener(private val activity: MainActivity) : HomeMaterialListener {

    override fun onMaterialSelected(fromGallery: String, idGallery: String) {
        activity.isStickerFromPage = fromGallery
        activity.stickerId = idGallery
        // Only "GSS" and "GSH" choose glass mode with stickers off. Any other value, including an
        // empty one, chooses collage mode.
        if (activity.isStickerFromPage == "GSS" || activity.isStickerFromPage == "GSH") {
            activity.sticker = false
            activity.imageSelection = ImageSelection.GLASS
        } else {
            // maxSelectCount is shared top-level state that only the collage path sets, so the
            // glass path keeps whatever value is already there.
            maxSelectCount = 15
            activity.imageSelection = ImageSelection.COLLAGE
            activity.sticker = true
        }
        val permissions = storagePermissions
        if (hasPermissions(activity, permissions)) {
            activity.showGalleryScreen()
        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE)
        }
    }

    companion object {
        private const val REQUEST_CODE = 1001
    }
}
