/*
 * Opens the background effect editor for a gallery item with the same extras as the effect editor.
 * It then clears the shared SpiralRoot flag for the main-screen gallery and posts
 * DelayedActivityRunnableLong with argument 6 for 3000 ms later. Finally it calls
 * MainActivity.postDelayedAction, so three pieces of follow-up work run in this order after each
 * launch.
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

fun openGalleryItemCoroutine(activity: MainActivity, data: GalleryData, opList: ArrayList<GalleryData>) {
    activity.collageLauncher.launch(
        Intent(activity, BackgroundEffectEditorActivity::class.java)
            .putExtra("cid", activity.savedState)
            .putExtra("assertId", activity.labelText)
            .putExtra("id", data.imageIdList)
            .putExtra("uri", data.uri)
            .putExtra("orientation", data.orientationList)
            .putExtra("photo", Gson().toJson(opList))
    )
    // The flag is global state, cleared right after the launch rather than when the editor
    // returns.
    SpiralRoot.isMainScreenGalleryShowing = false
    Handler(Looper.getMainLooper()).postDelayed(DelayedActivityRunnableLong(activity, 6), 3000L)
    MainActivity.postDelayedAction()
}
