/*
 * Closes the bottom gallery menu, then opens the MyPhotos screen for a result. That result comes
 * back to MainActivity's onActivityResult with request code 123.
 */
package com.syneno.snapcial

import android.content.Intent
import com.syneno.CommonUtils
import com.syneno.imagesavelib.MyPhotos

class MyPhotosLauncher(private val activity: MainActivity) {
    operator fun invoke() {
        CommonUtils.closeMenu(activity, activity.binding.actionGalleryMenuBottom)
        val intent = Intent(
            activity,
            MyPhotos::class.java
        )
        activity.startActivityForResult(intent, 123)
    }
}
