/*
 * Stores the screen shape as a reduced "short:long" ratio in app setting 92. The short side comes
 * from the window metrics and the long side from the real display size; both are divided by the
 * result of calculateGcd, run on the IO dispatcher. For example, if calculateGcd returns 120 for
 * 1080 and 2400, the stored value is "9:20".
 */
package pelroro

import com.syneno.snapcial.template.calculateGcd
import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.syneno.saveAppSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ComputeScreenScale(activity: AppCompatActivity) {
    val metrics = DisplayMetrics()
    activity.windowManager.defaultDisplay.getMetrics(metrics)
    // getMetrics can leave out system decoration areas, while getRealSize reports the full
    // display, so the two sides may come from different measurements.
    val width = minOf(metrics.widthPixels, metrics.heightPixels)
    val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = windowManager.defaultDisplay
    val size = Point()
    display.getRealSize(size)
    val height = maxOf(size.y, size.x)

    val gcd = withContext(Dispatchers.IO) {
        calculateGcd(width, height)
    }

    val metrics2 = DisplayMetrics()
    activity.windowManager.defaultDisplay.getMetrics(metrics2)
    // A result of zero from calculateGcd would make this integer division throw
    // ArithmeticException.
    val dpi = minOf(metrics2.widthPixels, metrics2.heightPixels) / gcd
    val windowManager2 = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display2 = windowManager2.defaultDisplay
    val size2 = Point()
    display2.getRealSize(size2)
    val height2 = maxOf(size2.y, size2.x)
    saveAppSetting(92, "$dpi:${height2 / gcd}")
}
