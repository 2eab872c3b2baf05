package com.syneno

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.syneno.snapcial.R
import java.io.File
import java.io.FileOutputStream

/**
 * Saves an edited picture as name + "_" + time: PNG when isTransparent (keeps the alpha), else JPEG. It goes
 * into the photo store under DCIM + R.string.directory, where My photos (queryMedia) lists it, and the
 * store's Uri is returned. When the store takes no new picture, it is written to the app's
 * Pictures/Snapcial folder instead and that file's Uri returned. Null on failure.
 */
fun saveBitmapToGallery(context: Context, bitmap: Bitmap, name: String, isTransparent: Boolean): Uri? {
    return try {
        val format = if (isTransparent) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        val fileName = name + "_" + System.currentTimeMillis() + if (isTransparent) ".png" else ".jpg"
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, if (isTransparent) "image/png" else "image/jpeg")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + context.getString(R.string.directory))
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values)
        val stream = uri?.let { runCatching { resolver.openOutputStream(it) }.getOrNull() }
        if (uri != null && stream != null) {
            stream.use { bitmap.compress(format, 100, it) }
            return uri
        }
        val dir = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir, "Snapcial")
        dir.mkdirs()
        val file = File(dir, fileName)
        FileOutputStream(file).use { bitmap.compress(format, 100, it) }
        MediaScannerConnection.scanFile(context, arrayOf(file.path), null, null)
        Uri.fromFile(file)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
