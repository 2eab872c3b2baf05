package com.syneno

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import java.io.File
import java.io.FileOutputStream

/**
 * Saves an edited picture into the app's Pictures/Snapcial folder as name + time: PNG when
 * isTransparent (keeps the alpha), else JPEG. Returns the saved file's Uri, or null on failure.
 */
fun saveBitmapToGallery(context: Context, bitmap: Bitmap, name: String, isTransparent: Boolean): Uri? {
    return try {
        val dir = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir, "Snapcial")
        dir.mkdirs()
        val file = File(dir, name + System.currentTimeMillis() + if (isTransparent) ".png" else ".jpg")
        FileOutputStream(file).use {
            bitmap.compress(if (isTransparent) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 100, it)
        }
        MediaScannerConnection.scanFile(context, arrayOf(file.path), null, null)
        Uri.fromFile(file)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
