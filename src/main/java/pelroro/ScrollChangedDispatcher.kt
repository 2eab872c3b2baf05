/*
 * Serves as a scroll-changed listener whose work depends on kind. Kind 0 calls z on target cast to
 * com.google.android.material.slider.b. Any other kind updates a ToolTipPopup's top and bottom
 * pointers to match whether e reports isAboveAnchor.
 */
package pelroro

import android.view.View
import android.view.ViewTreeObserver
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.widget.ToolTipPopup

class ScrollChangedDispatcher(
    private val target: Any,
    private val kind: Int,
) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        when (kind) {
            0 -> {
                (this.target as com.google.android.material.slider.b).z()
            }
            else -> run {
                val popup = target as ToolTipPopup
                // When CrashShieldHandler.b returns true for ToolTipPopup, the call returns
                // without touching any view.
                if (CrashShieldHandler.b(ToolTipPopup::class.java)) {
                    return
                }
                try {
                    // Pointers change only when b's referent is non-null and e is non-null and
                    // showing.
                    if (popup.b.get() != null) {
                        val window = popup.e
                        if (window != null) {
                            if (window.isShowing) {
                                // Above the anchor, the bottom pointer shows; below it, the top
                                // pointer does. The hidden one is INVISIBLE, so its space is kept.
                                if (window.isAboveAnchor) {
                                    val content = popup.d
                                    if (content != null) {
                                        content.topPointer.visibility = View.INVISIBLE
                                        content.bottomPointer.visibility = View.VISIBLE
                                    }
                                } else {
                                    val content2 = popup.d
                                    if (content2 != null) {
                                        content2.topPointer.visibility = View.VISIBLE
                                        content2.bottomPointer.visibility = View.INVISIBLE
                                    }
                                }
                            }
                        }
                    }
                } catch (throwable: Throwable) {
                    // Any Throwable goes to CrashShieldHandler.a instead of reaching the view
                    // tree.
                    CrashShieldHandler.a(ToolTipPopup::class.java, throwable)
                }
            }
        }
    }
}
