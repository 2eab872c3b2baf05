// Helper shared by the ad SDK stand-ins in stubs/ (LevelPlay, AppLovin MAX, Facebook Audience
// Network); not part of any real SDK. It holds the main-thread handler, the plain "Ad" placeholder
// view, and the full-screen "Ad" placeholder that interstitial and rewarded stand-ins show.
package standin

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

object AdStandIns {
    /** Solid colour of every placeholder ad, and its text colour. */
    const val AD_COLOR = 0xFFFFC107.toInt()
    const val AD_TEXT_COLOR = Color.BLACK

    /** How long a full-screen placeholder stays up before it closes itself. */
    const val FULL_SCREEN_MILLIS = 1000L

    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    fun post(block: () -> Unit) {
        handler.post(block)
    }

    /** A TextView reading "Ad" on a solid background. */
    fun placeholder(context: Context, textSizeSp: Float = 18f): TextView = TextView(context).apply {
        text = "Ad"
        textSize = textSizeSp
        setTextColor(AD_TEXT_COLOR)
        setBackgroundColor(AD_COLOR)
        gravity = Gravity.CENTER
    }

    /**
     * Puts a full-screen "Ad" placeholder over [activity], then calls [onShown]. It closes itself
     * after [FULL_SCREEN_MILLIS] or when tapped ([onClicked] first); then [onClosed] runs.
     * [onFailed] runs instead when the activity can't show it.
     */
    fun showFullScreen(
        activity: Activity?,
        onShown: () -> Unit,
        onClosed: () -> Unit,
        onFailed: (String) -> Unit,
        onClicked: () -> Unit = {},
    ) = post {
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            onFailed("The activity cannot show the ad.")
            return@post
        }
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val view = placeholder(activity, 48f)
        dialog.setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        dialog.setCancelable(false)
        var closed = false
        val close = Runnable {
            if (closed) return@Runnable
            closed = true
            try {
                dialog.dismiss()
            } catch (_: RuntimeException) {
                // the activity went away meanwhile
            }
            onClosed()
        }
        view.setOnClickListener {
            onClicked()
            close.run()
        }
        try {
            dialog.show()
        } catch (e: RuntimeException) {
            onFailed(e.message.toString())
            return@post
        }
        onShown()
        handler.postDelayed(close, FULL_SCREEN_MILLIS)
    }
}
