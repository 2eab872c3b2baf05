/*
 * Builds the same intent and launches the spiral effect editor exactly as
 * openEffectEditorCoroutine does. The only difference is the delayed work:
 * DelayedActivityRunnableAlt with argument 8, posted to the main looper 2000 ms after the launch.
 */
package com.syneno.snapcial

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import pelroro.DelayedActivityRunnableAlt
import java.util.ArrayList

fun openEffectEditorFallbackCoroutine(activity: MainActivity, data: GalleryData, opList: ArrayList<GalleryData>) {
    val intent = Intent(activity, SpiralEffectEditorActivity::class.java)
        .putExtra("cid", activity.savedState)
        .putExtra("assertId", activity.labelText)
        .putExtra("id", data.imageIdList)
        .putExtra("uri", data.uri)
        .putExtra("orientation", data.orientationList)
        .putExtra("photo", Gson().toJson(opList))
    activity.collageLauncher.launch(intent)
    Handler(Looper.getMainLooper()).postDelayed(DelayedActivityRunnableAlt(activity, 8), 2000L)
}
