/*
 * Turns a share intent into a CollageActivity launch. A single EXTRA_STREAM Uri becomes one
 * GalleryData, sent with scrap book off and no ad. Otherwise the Uri list is read into up to
 * pageSize entries, sent with scrap book on through runWithInterstitialAds. Storage permission
 * decides whether each entry is filled by getGalleryData or carries only its uri, and the activity
 * finishes when nothing usable arrives.
 */
package pelroro

import android.content.Intent
import android.net.Uri
import android.os.Build
import com.google.gson.Gson
import com.syneno.collagelib.CollageActivity
import com.syneno.hasPermissions
import com.syneno.snapcial.instance
import com.syneno.snapcial.activity.OpenCollageActivity
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.snapcial.backgroundremover.gallerypicker.getGalleryData
import com.syneno.snapcial.backgroundremover.gallerypicker.pageSize
import com.syneno.snapcial.backgroundremover.gallerypicker.resumeFlag
import com.syneno.storagePermissions

internal suspend fun OpenCollageActivity.sharedImageCollage() {
    // API 33 and up read the extra through IntentExtrasHelper, older versions through the
    // deprecated getParcelableExtra; the same choice repeats below.
    val hasSingleImage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        IntentExtrasHelper.getStreamUri(intent) != null
    } else {
        @Suppress("DEPRECATION")
        intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM) != null
    }
    if (hasSingleImage)
    {
        val sharedUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            IntentExtrasHelper.getStreamUri(intent) as Uri?
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        }
        sharedUri?.let {
            try {
                val galleryArrayList: ArrayList<GalleryData> = ArrayList()

                var gallery = GalleryData()
                gallery.uri = it.toString()

                // Without permission the entry keeps GalleryData defaults for everything but uri,
                // including imageIdList and orientationList.
                if (hasPermissions(this, storagePermissions))
                {
                    gallery = getGalleryData(it)
                }

                galleryArrayList.add(gallery)

                val collageIntent = Intent(this, CollageActivity::class.java)
                collageIntent.putExtra(
                    "photo",
                    Gson().toJson(galleryArrayList)
                )
                // One-element arrays, matching the single entry in galleryArrayList.
                collageIntent.putExtra("photo_id_list", longArrayOf(gallery.imageIdList))
                collageIntent.putExtra("photo_orientation_list", intArrayOf(gallery.orientationList))
                collageIntent.putExtra("is_scrap_book", false)
                collageIntent.putExtra("isStickerUse", false)
                collageIntent.putExtra("isFrom", "Share")
                collageIntent.putExtra("cat_id", "")
                collageIntent.putExtra("isOpenMenu", true)
                startActivity(collageIntent)

            } catch (e: Exception) {
                e.message
                // Any failure while building or starting the intent finishes the activity without
                // a collage. The elvis below finishes it only for a null uri, since the let block
                // always yields Unit.
                finish()
            }
        } ?: finish()

    } else {
        val imageUrisList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            IntentExtrasHelper.getStreamUris(intent)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
        } ?: arrayListOf()

        // A missing extra becomes an empty list and falls through to finish below.
        if (imageUrisList.isNotEmpty()) {
            // The arrays are sized for every uri but filled per index, so slots of skipped or
            // failed uris stay 0; if pageSize were 2 and four uris came in, indices 2 and 3 would
            // stay 0.
            val longArray = LongArray(imageUrisList.size)
            val intArray = IntArray(imageUrisList.size)
            val galleryList = ArrayList<GalleryData>()
            val hasStoragePermission = hasPermissions(this, storagePermissions)

            for ((index, it) in imageUrisList.withIndex()) {
                // resumeFlag is shared top-level state that is not reset here. Once it is true the
                // remaining uris are skipped, and if it is already true on entry nothing is
                // collected and the activity finishes.
                if (!resumeFlag) {
                    try {
                        var gallery = GalleryData()
                        gallery.uri = it.toString()
                        if (hasStoragePermission) {
                            gallery = getGalleryData(it)
                        }
                        galleryList.add(gallery)
                        longArray[index] = gallery.imageIdList
                        intArray[index] = gallery.orientationList
                        resumeFlag = galleryList.size == pageSize
                    } catch (e: Exception) {
                        // A uri that throws is dropped from galleryList, while later uris keep
                        // their own array index.
                        e.message
                    }
                }
            }

            if (galleryList.isNotEmpty()) {
                // With a null instance no collage starts and the activity stays open.
                instance?.run {
                    runWithInterstitialAds(this@sharedImageCollage, "Inter_Back", false) {
                        val collageIntent = Intent(this@sharedImageCollage, CollageActivity::class.java)
                        collageIntent.putExtra("photo", Gson().toJson(galleryList))
                        collageIntent.putExtra("photo_id_list", longArray)
                        collageIntent.putExtra("photo_orientation_list", intArray)
                        collageIntent.putExtra("is_scrap_book", true)
                        collageIntent.putExtra("isStickerUse", false)
                        collageIntent.putExtra("isFrom", "Share")
                        collageIntent.putExtra("cat_id", "")
                        collageIntent.putExtra("isOpenMenu", true)
                        this@sharedImageCollage.startActivity(collageIntent)
                    }
                }
            } else {
                finish()
            }
        } else {
            finish()
        }
    }
}
