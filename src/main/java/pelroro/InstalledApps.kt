package pelroro

import android.content.Context
import android.content.pm.PackageManager

/** Answers whether an app is installed on the device. */
class InstalledApps(private val context: Context) {
    fun isAppInstalled(packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
