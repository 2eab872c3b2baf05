package pelroro

import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import com.syneno.snapcial.template.custom.KeyboardHeightProvider

/**
 * Measures the soft keyboard from the visible frame of [view] (the keyboard provider's content)
 * against the screen height, and reports each change to [listener].
 */
class KeyboardLayoutListener(
    private val kind: Int,
    private val windowManager: WindowManager,
    private val view: View,
    private val listener: KeyboardHeightProvider.KeyboardHeightListener,
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var lastHeight = -1

    override fun onGlobalLayout() {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val rect = Rect()
        view.getWindowVisibleDisplayFrame(rect)
        val height = (metrics.heightPixels - rect.bottom).coerceAtLeast(0)
        if (height != lastHeight) {
            lastHeight = height
            listener.onKeyboardHeightChanged(height)
        }
    }
}
