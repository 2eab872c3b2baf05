/*
 * Opens the spiral effect editor for the chosen gallery item and carries the activity's saved
 * state, its label text, the item's ids, uri and orientations, and the whole selection list as one
 * Gson JSON string. It launches through collageLauncher for a result, then posts
 * DelayedActivityRunnable with argument 7 to run on the main thread 2000 ms later.
 */
package com.syneno.snapcial

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import pelroro.DelayedActivityRunnable
import java.util.ArrayList

fun openEffectEditorCoroutine(activity: MainActivity, data: GalleryData, opList: ArrayList<GalleryData>) {
    val intent = Intent(activity, SpiralEffectEditorActivity::class.java)
        .putExtra("cid", activity.savedState)
        .putExtra("assertId", activity.labelText)
        .putExtra("id", data.imageIdList)
        .putExtra("uri", data.uri)
        .putExtra("orientation", data.orientationList)
        .putExtra("photo", Gson().toJson(opList))
    activity.collageLauncher.launch(intent)
    // The runnable is scheduled after the launch and fires after the delay whatever the editor
    // returns.
    Handler(Looper.getMainLooper()).postDelayed(DelayedActivityRunnable(activity, 7), 2000L)
}
