/*
 * Runs one of two follow-up steps on a CollageActivity, chosen by action. Action 0 reapplies
 * padding to the collage view and closes the edit menus. Any other value shows a toast about the
 * saved image and opens TemplateSuggestionActivity through the activity's result launcher.
 * Activity state is read only when run() executes, so savedImageUri and selectedMedia must already
 * be set by then.
 */
package pelroro

import android.content.Intent
import android.os.Environment
import android.widget.Toast
import com.google.gson.Gson
import com.syneno.collagelib.CollageActivity
import com.syneno.collagelib.extension.applyPadding
import com.syneno.collagelib.extension.hideEditMenus
import com.syneno.snapcial.R
import com.syneno.snapcial.template.TemplateSuggestionActivity

class ActivityActionRunnable(
    val activity: CollageActivity,
    val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val collageView = activity.collageView
                // With a null collageView, action 0 does nothing.
                if (collageView != null) {
                    collageView.applyPadding(
                        padding = collageView.paddingDistance,
                        hasGradient = true,
                        hasPremiumFeature = activity.hasPremium
                        ,
                        shapeLayoutList = activity.shapeLayouts,
                        smallestDistanceList = activity.layoutItems
                    )
                    // Redraws the view so the new padding shows.
                    collageView.invalidate()
                    activity.hideEditMenus()
                }
            }
            else -> {
                Toast.makeText(
                    activity, listOf(
                        "Image has been saved to the ",
                        Environment.DIRECTORY_PICTURES, activity.getString(R.string.directory), " folder."
                    ).joinToString(""), Toast.LENGTH_LONG
                ).show()

                // A null cropResultLauncher skips the launch silently. An IllegalStateException is
                // printed, so the toast still shows but no activity opens.
                try {
                    activity.cropResultLauncher?.launch(
                        Intent(
                            activity, TemplateSuggestionActivity::class.java
                        ).putExtra("uri", activity.savedImageUri)
                            .putExtra("open_collage", true)
                            .putExtra("photo", Gson().toJson(activity.selectedMedia))
                    )
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
