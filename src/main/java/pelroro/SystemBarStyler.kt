/*
 * Sets window bar colors and appearance flags from two SystemBarStyle values and two darkness
 * flags. For each bar, the dark flag chooses which of the style's two fields is used.
 */
package pelroro

import android.view.View
import android.view.Window
import androidx.activity.SystemBarStyle
import androidx.annotation.DoNotInline
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

abstract class SystemBarStyler {

    @DoNotInline
    open fun applySystemBarStyles(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean
    ) {
        // With decor fitting turned off, content is laid out behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // A dark status bar takes statusBarStyle.b, and a light one takes a. The navigation bar
        // follows the same rule.
        window.statusBarColor = if (statusBarIsDark) {
            statusBarStyle.b
        } else {
            statusBarStyle.a
        }
        window.navigationBarColor = if (navigationBarIsDark) {
            navigationBarStyle.b
        } else {
            navigationBarStyle.a
        }
        val controller = WindowInsetsControllerCompat(window, view)
        // Each call receives the inverse of its bar's dark flag.
        controller.a.d(!statusBarIsDark)
        controller.a.c(!navigationBarIsDark)
    }
}
