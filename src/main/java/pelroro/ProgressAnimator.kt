/*
 * Runnable that animates an integer from startValue to endValue over 100 ms, passing every
 * animated value to onProgressUpdate.
 */
package pelroro

import android.animation.ValueAnimator

class ProgressAnimator(val startValue: Int, val endValue: Int, val onProgressUpdate: (Int) -> Unit) : Runnable {
    override fun run() {
        ValueAnimator.ofInt(startValue, endValue).apply {
            duration = 100
            addUpdateListener { onProgressUpdate(it.animatedValue as Int) }
        }.start()
    }
}
