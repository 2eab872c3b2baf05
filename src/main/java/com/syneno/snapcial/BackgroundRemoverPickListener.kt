/*
 * Handles taps on gallery picker items. The tile's orientationList is compared with drawable ids
 * to tell the camera tile and the Google Photos tile apart from real images. Both special tiles
 * are blocked by the shared limitReached flag. Real images are added to the selection in collage,
 * scrapbook and template modes, and are opened in effects in any other mode.
 */
package com.syneno.snapcial

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import com.syneno.appActivity
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickListener
import com.syneno.snapcial.backgroundremover.gallerypicker.ImageSelection
import com.syneno.snapcial.backgroundremover.gallerypicker.limitReached

class BackgroundRemoverPickListener(private val activity: MainActivity) : GalleryPickListener {
  override fun onPick(galleryData: GalleryData) {
    if (galleryData.orientationList == R.drawable.camera_icon) {
      when {
        limitReached -> {
          activity.toast(R.string.gallery_no_more)
        }
        else -> {
          activity.launchCamera()
        }
      }

    } else if (galleryData.orientationList == R.drawable.ic_google_photo) {
      when {
        limitReached -> {
          activity.toast(R.string.gallery_no_more)
        }
        else -> {
          val mainActivity = appActivity
          // getPackageInfo throws NameNotFoundException when the package is absent, so the try
          // expression doubles as an installed check.
          val isAppInstalled = try {
            activity.packageManager.getPackageInfo(
              "com.google.android.apps.photos",
              PackageManager.GET_ACTIVITIES
            )
            true
          } catch (e: PackageManager.NameNotFoundException) {
            false
          }
          if (isAppInstalled) {
            val intent1 = Intent()
            intent1.action = Intent.ACTION_PICK
            intent1.type = "image/*"
            // Multiple selection is only allowed for collage and scrapbook; other modes pick a
            // single image.
            intent1.putExtra(
              Intent.EXTRA_ALLOW_MULTIPLE,
              activity.imageSelection == ImageSelection.COLLAGE
                || activity.imageSelection == ImageSelection.SCRAPBOOK
            )
            // Of the activities that can handle ACTION_PICK for images, the first one from the
            // photos package becomes the intent's explicit component, and that intent is launched
            // through settingsLauncher.
            val intentAllowList = activity.packageManager?.queryIntentActivities(intent1, 0)
            intentAllowList?.let {
              for (i in intentAllowList.indices) {
                if (intentAllowList[i] != null && "com.google.android.apps.photos" == intentAllowList[i]?.activityInfo?.packageName) {
                  intent1.component = ComponentName(
                    "com.google.android.apps.photos", intentAllowList[i]?.activityInfo?.name.toString()
                  )
                  activity.settingsLauncher.launch(intent1)
                  break
                }
                continue
              }
            }
            // The method returns here whether or not a matching activity was found, and no toast
            // is shown in either case.
            return
          } else {
            activity.toast(R.string.app_not)
          }
        }
      }


    } else if (activity.imageSelection == ImageSelection.COLLAGE || activity.imageSelection == ImageSelection.SCRAPBOOK || activity.imageSelection == ImageSelection.TEMPLATE) {
      activity.addGalleryImage(media = galleryData)
    } else {
      activity.openEffects(media = galleryData)
    }
  }

  /**
   * Shows the same gallery_no_more toast as a blocked camera or photos tile.
   */
  @SuppressLint("StringFormatInvalid")
  override fun onLimitReached() {
    activity.toast(R.string.gallery_no_more)
  }
}
