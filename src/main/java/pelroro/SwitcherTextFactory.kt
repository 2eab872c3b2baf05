/*
 * Supplies the splash screen's ViewSwitcher with centered, black, 15sp TextViews to alternate
 * between.
 */
package pelroro

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.ViewSwitcher
import com.syneno.snapcial.activity.SplashActivity

class SwitcherTextFactory(
    private val activity: SplashActivity,
) : ViewSwitcher.ViewFactory {
    override fun makeView(): View {
        return TextView(activity).apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            textSize = 15f
            setTextColor(Color.BLACK)
        }
    }
}
