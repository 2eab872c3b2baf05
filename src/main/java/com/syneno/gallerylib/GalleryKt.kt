/*
 * Queries MediaStore on the IO dispatcher for images whose bucket display name equals the given
 * album, newest first, and returns them as Gallery entries with content URIs.
 */
package com.syneno.gallerylib

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Context.loadGallery(gallery: String) = withContext(
    Dispatchers.IO) {
    // Images of the given album, newest first
    val images = ArrayList<Gallery>()
    val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME)
    // A null cursor leaves the list empty; use closes the cursor after the loop.
    contentResolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        projection,
        "${MediaStore.Images.Media.BUCKET_DISPLAY_NAME} = ?",
        arrayOf(gallery),
        "${MediaStore.Images.Media.DATE_ADDED} DESC"
    )?.use { cursor ->
        val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
        val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
        while (cursor.moveToNext()) {
            // The row id is appended to the collection URI, so id 42 gives a URI ending in /42.
            val uri = ContentUris.withAppendedId(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                cursor.getLong(idColumn)
            )
            // A null display name becomes an empty string, and ratio keeps its 0.5f default.
            images.add(Gallery(cursor.getString(nameColumn) ?: "", uri.toString()))
        }
    }
    images
}
