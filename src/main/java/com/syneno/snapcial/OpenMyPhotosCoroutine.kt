/*
 * Starts the MyPhotos activity from the main activity with startActivity, so no result comes back.
 */
package com.syneno.snapcial

import android.content.Intent
import com.syneno.imagesavelib.MyPhotos

fun openMyPhotosCoroutine(activity: MainActivity) {
    val intent = Intent(activity, MyPhotos::class.java)
        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    activity.startActivity(intent)
}
