/*
 * Starts the MyPhotos screen without waiting for a result. The intent is marked to open in a new
 * task.
 */
package com.syneno.snapcial

import android.content.Intent
import com.syneno.imagesavelib.MyPhotos

class PhotosStarter(private val activity: MainActivity) {
    operator fun invoke() {
        activity.startActivity(
            Intent(
                activity,
                MyPhotos::class.java
            )
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
