package com.syneno

import android.content.Context
import android.net.Uri
import com.syneno.gallerylib.Gallery
import java.io.File

/**
 * Deletes the picture of [gallery]: a content uri through the content resolver, anything else as a
 * file path. [callback] gets whether something was deleted; a null or empty uri deletes nothing.
 */
fun Context.deleteGalleryImage(gallery: Gallery?, callback: (Boolean) -> Unit) {
    val uri = gallery?.uri.orEmpty()
    val deleted = when {
        uri.isEmpty() -> false
        uri.startsWith("content:") -> contentResolver.delete(Uri.parse(uri), null, null) > 0
        else -> File(Uri.parse(uri).path ?: uri).delete()
    }
    callback(deleted)
}

/** Same deletion; [listener] hears only of a success. */
fun deleteGalleryImage(context: Context, gallery: Gallery?, listener: DeleteListener) =
    context.deleteGalleryImage(gallery) { deleted -> if (deleted) listener.onSuccess() }
