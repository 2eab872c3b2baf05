/*
 * Renders the collage view off the main thread, at a size set by the longer real screen side, and
 * stores the result on the activity. It then runs the delayed editor setup on the main thread.
 * With no collage view or no rendered bitmap, the progress indicator is hidden and the setup never
 * runs.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pelroro.BackgroundEffectsDelayedInit

class CollageBitmapLoader(
    private val activity: BackgroundEffectEditorActivity,
    private val binding: ActivityBackgroundEffectsBinding
) {

    suspend fun load() {
        val collageView = activity.collageView ?: run {
            activity.hideProgress()
            return
        }

        val displayMetrics = DisplayMetrics()

        activity.windowManager.defaultDisplay
            .getMetrics(displayMetrics)


        val size = Point().apply {
            (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay
                .getRealSize(this)
        }

        val maxDimension = if (size.y > size.x) size.y else size.x

        // Rendering runs on the IO dispatcher. A null result returns early, so the delayed setup
        // never starts without a bitmap.
        val bitmap = withContext(Dispatchers.IO) {
            CollageBitmapRenderer(
                maxDimension,
                collageView,
                displayMetrics.widthPixels,
                activity,
                true
            ).render()
        } ?: run {
            activity.hideProgress()
            return
        }

        // The bitmap is stored before the switch to the main thread, so the setup code that runs
        // there can read it.
        activity.renderedBitmap=bitmap
        withContext(Dispatchers.Main) {

            BackgroundEffectsDelayedInit(activity = activity, binding = binding).run()



        }
    }
}
