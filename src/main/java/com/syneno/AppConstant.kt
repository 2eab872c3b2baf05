package com.syneno

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.content.Context
import android.net.Uri
import android.view.Window
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.syneno.snapcial.R

/**
 * Set to 1 once the startup data task has finished (AppConstantAction); screens that wait for the
 * downloaded data observe it.
 */
val customTabOpen = MutableLiveData<Int>()

/**
 * Dialog windows get the same immersive full-screen flags as the activities (SpiralRoot), so a
 * dialog showing does not bring the system bars back.
 */
fun Window.launchWindowTask() {
    SpiralRoot.hideSystemUi(this)
}

/**
 * Opens url in a Custom Tab (the browser when no Custom Tabs provider is installed); an empty url
 * or a device without any browser does nothing.
 */
fun openCustomTab(context: Context, url: String) {
    if (url.isEmpty()) return
    try {
        CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url))
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

/**
 * Starts activity T; clearTask makes it the only screen of a new task (as after a purchase or a
 * restore, so every screen rebuilds with the new pro state).
 */
inline fun <reified T : Activity> Context.openActivity(clearTask: Boolean = false) {
    val intent = Intent(this, T::class.java)
    if (clearTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
}

/**
 * Set before the app sends the user to the photo picker, the camera or a custom tab: the resume
 * app-open ad is skipped once when the user comes back (AppOpenManager clears it).
 */
var appOpenDisabled = false

/** Permissions to read the user's photos: media images on Android 13+, external storage before. */
val storagePermissions: Array<String> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

val cameraPermissions: Array<String> = arrayOf(Manifest.permission.CAMERA)

/** True when every permission is granted. */
fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
    permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

/**
 * A copy of bitmap with the app's watermark in the bottom-right corner, a quarter of the picture
 * wide, as free users' saves carry it.
 */
fun addWatermark(context: Context, bitmap: Bitmap): Bitmap {
    val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
    val mark = ContextCompat.getDrawable(context, R.drawable.ic_watermark) ?: return result
    val width = result.width / 4
    val height = if (mark.intrinsicWidth > 0) width * mark.intrinsicHeight / mark.intrinsicWidth else width / 4
    val margin = result.width / 40
    mark.setBounds(result.width - width - margin, result.height - height - margin, result.width - margin, result.height - margin)
    mark.draw(Canvas(result))
    return result
}
