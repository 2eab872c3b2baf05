/*
 * Handles images shared into OpenScrapBookActivity and opens CollageActivity in scrapbook mode. A
 * single EXTRA_STREAM Uri is launched right away; a list of Uris is capped at 15 entries and
 * handed to an interstitial ad flow whose callback opens the collage. Without storage permission,
 * each GalleryData carries only its Uri string. The activity finishes whenever there is nothing
 * usable to open.
 */
package pelroro

import android.content.Intent
import android.net.Uri
import android.os.Build
import com.google.gson.Gson
import com.syneno.collagelib.CollageActivity
import com.syneno.hasPermissions
import com.syneno.snapcial.activity.OpenScrapBookActivity
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.snapcial.backgroundremover.gallerypicker.getGalleryData
import com.syneno.snapcial.backgroundremover.gallerypicker.resumeFlag
import com.syneno.snapcial.instance
import com.syneno.storagePermissions

fun OpenScrapBookActivity.ScrapBookShareCoroutine() {
    // On API 33 and above the typed getParcelableExtra overload is used, and the older untyped
    // call below that.
    if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
            Intent.EXTRA_STREAM, Uri::class.java
        ) != null else intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM) != null
    ) {
        val photoUri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
            Intent.EXTRA_STREAM, Uri::class.java
        ) else intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        photoUri?.let {
            try {
                val gson = Gson()
                val galleryList = ArrayList<GalleryData>()
                var galleryData = GalleryData()
                galleryData.uri = photoUri.toString()
                if (hasPermissions(this, storagePermissions)) {
                    galleryData = getGalleryData(photoUri)
                }
                galleryList.add(galleryData)
                val intent = Intent(this, CollageActivity::class.java)
                intent.putExtra("photo", gson.toJson(galleryList))
                // One-element arrays hold the single image's id and orientation, matching the list
                // form used for many images.
                intent.putExtra("photo_id_list", longArrayOf(galleryData.imageIdList))
                intent.putExtra("photo_orientation_list", intArrayOf(galleryData.orientationList))
                intent.putExtra("is_scrap_book", true)
                intent.putExtra("isStickerUse", false)
                intent.putExtra("isFrom", "Share")
                intent.putExtra("cat_id", "")
                intent.putExtra("isOpenMenu", true)
                startActivity(intent)
            } catch (e: Exception) {
                e.message
                // Any failure while reading or launching closes this activity instead of leaving
                // it open.
                finish()
            }
        } ?: kotlin.run {
            finish()
        }
    } else {
        // Without a single stream Uri, the intent is read as a list, and a missing list becomes
        // empty.
        val imageUris: ArrayList<Uri> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java) ?: arrayListOf() else
            intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM)
                ?: arrayListOf()
        if (imageUris.isNotEmpty()) {
            val imageIdList = LongArray(imageUris.size)
            val orientationList = IntArray(imageUris.size)
            val galleryImageList = ArrayList<GalleryData>()
            val hasPermission = hasPermissions(this, storagePermissions)
            imageUris.forEachIndexed { index, imageUri ->
                if (!resumeFlag) {
                    try {
                        var galleryData = GalleryData()
                        galleryData.uri = imageUri.toString()
                        if (hasPermission) {
                            galleryData = getGalleryData(imageUri)
                        }
                        galleryImageList.add(galleryData)
                        imageIdList[index] = galleryData.imageIdList
                        orientationList[index] = galleryData.orientationList
                        resumeFlag = galleryImageList.size == 15
                    } catch (e: Exception) {
                        // A failing Uri is skipped, leaves 0 in its array slots and does not count
                        // toward the 15.
                        e.message
                    }
                }
            }
            if (galleryImageList.isNotEmpty()) {
                // The "Inter_Back" ad placement runs first; the callback with code 1 receives the
                // collected images and their id and orientation arrays.
                instance?.runWithInterstitialAds(
                    this,
                    "Inter_Back",
                    false,
                    InterstitialAdCallback(
                        1,
                        galleryImageList,
                        this,
                        imageIdList,
                        orientationList
                    )
                )
            } else {
                finish()
            }
        } else {
            finish()
        }
    }
}
