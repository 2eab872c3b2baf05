/*
 * Process-wide helpers that decode a bitmap file, show a full-screen rate-us dialog and play a
 * bounce animation on a view. In the dialog, the rating bar writes its value into the shared
 * savedFloat and relabels the yes button. The yes button's click goes to RateUsClickListener along
 * with the activity and the dialog.
 */
package com.syneno

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import com.syneno.snapcial.R
import java.io.File
import java.io.FileInputStream
import pelroro.RateUsClickListener

object CommonUtils {

    /**
     * Holds the last rating picked in any rate-us dialog. Only the rating listener writes it, and
     * this object never resets it.
     */
    var savedFloat = 0f
    var bundle = Bundle()


    /**
     * Returns null, after printing the exception, when the path is null or the file can't be
     * opened. decodeStream may also return null for data it can't decode, and use closes the
     * stream in every case.
     */
    fun loadBitmap(path: String?): Bitmap? {
        return try {
            val file = File(path)
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            FileInputStream(file).use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun showRateUsDialog(activity: Activity) {
        val dialog = Dialog(activity, R.style.DialogSlideAnim)
        dialog.setContentView(R.layout.dialog_rate_us)
        dialog.window?.launchWindowTask()
        dialog.window?.setBackgroundDrawableResource(R.color.dialogbg)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)
        dialog.findViewById<View>(R.id.btn_no).setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.btn_yes).setOnClickListener(RateUsClickListener(activity, dialog, 0))
        dialog.findViewById<AppCompatRatingBar>(R.id.rating).onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, rating, _ ->
            savedFloat = rating
            // Any rating above 3 labels the button for the store and anything else labels it for
            // feedback; a fractional 3.5 counts as above 3, while 3.0 gets "Send Feedback".
            if (rating > 3) {
                dialog.findViewById<TextView>(R.id.btn_yes).text = "Rate on Play Store"
            } else {
                dialog.findViewById<TextView>(R.id.btn_yes).text = "Send Feedback"
            }
        }
        (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(DisplayMetrics())

        // -1 is MATCH_PARENT, so the dialog fills the screen in both directions; the !! throws if
        // the dialog has no window.
        dialog.window!!.setLayout(-1, -1)
        if (!activity.isFinishing) {
            dialog.show()
        }
    }

    fun playBounceAnimation(context: Context, view: View) {
        val bounceAnimation = AnimationUtils.loadAnimation(context, R.anim.bounce)
        view.startAnimation(bounceAnimation)
    }
}
