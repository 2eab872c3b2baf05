/*
 * Does exactly what openGalleryItemCoroutine does: it launches the background effect editor with
 * the same extras, clears the shared main-screen gallery flag, posts DelayedActivityRunnableLong
 * with argument 6 after 3000 ms and calls MainActivity.postDelayedAction. Any change made to one
 * of these two functions has to be copied to the other by hand.
 */
package com.syneno.snapcial

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.syneno.SpiralRoot
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import pelroro.DelayedActivityRunnableLong
import java.util.ArrayList

fun openGalleryItemFallbackCoroutine(activity: MainActivity, data: GalleryData, opList: ArrayList<GalleryData>) {
    activity.collageLauncher.launch(
        Intent(activity, BackgroundEffectEditorActivity::class.java)
            .putExtra("cid", activity.savedState)
            .putExtra("assertId", activity.labelText)
            .putExtra("id", data.imageIdList)
            .putExtra("uri", data.uri)
            .putExtra("orientation", data.orientationList)
            .putExtra("photo", Gson().toJson(opList))
    )
    SpiralRoot.isMainScreenGalleryShowing = false
    Handler(Looper.getMainLooper()).postDelayed(DelayedActivityRunnableLong(activity, 6), 3000L)
    MainActivity.postDelayedAction()
}
