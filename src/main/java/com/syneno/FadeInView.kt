package com.syneno

import android.view.View

/** Shows the view with a short fade from transparent. */
fun fadeInView(view: View) {
    view.alpha = 0f
    view.visibility = View.VISIBLE
    view.animate().alpha(1f).setDuration(300).start()
}
