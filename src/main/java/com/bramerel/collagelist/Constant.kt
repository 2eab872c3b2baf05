/*
 * Helpers that read bundled assets through the context's AssetManager and schedule progress
 * updates on the main looper. Both asset readers return null instead of throwing when the asset
 * can't be read, so callers must handle a missing result.
 */
package com.bramerel.collagelist

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import com.syneno.collagelib.Utility
import pelroro.ProgressAnimator
import java.io.IOException
import java.nio.charset.Charset

internal fun postRangeCallback(startValue: Int, endValue: Int, onProgressUpdate: (Int) -> Unit) {
    // Only ascending ranges are posted; for example, 5 to 5 or 8 to 3 schedules nothing.
    if (startValue < endValue) {
        val main = Handler(Looper.getMainLooper())
        val task = ProgressAnimator(startValue, endValue, onProgressUpdate)
        main.post(task)
    }
}

internal fun Context.loadAssetBitmap(filePath: String): Bitmap? {
    var bitmap: Bitmap? = null
    try {
        val fileName = filePath.removePrefix("file:///android_asset/")

        val inputStream = assets.open(fileName)
        inputStream.use {
            bitmap = BitmapFactory.decodeStream(it)
        }
    } catch (e: OutOfMemoryError) {
        // Try to free memory after running out while decoding.
        Utility.collectGarbage()
    } catch (e: IOException) {
        // Missing or unreadable asset: return null.
    }

    // Stays null if decoding failed or the asset could not be opened.
    return bitmap
}

internal fun Context.readAssetText(fileName: String?): String? {
    return try {
        val inputStream = assets.open(fileName)
        val buffer = ByteArray(inputStream.available())
        inputStream.read(buffer)
        inputStream.close()
        // Reads the whole asset as UTF-8 text.
        String(buffer, Charset.forName("UTF-8"))
    } catch (ex: IOException) {
        null
    }
}
