package com.syneno.collagelib

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pelroro.CollageImageLoader

/**
 * Hands [imageUri] and the collage view's shape index to [CollageImageLoader] off the main thread,
 * unless the shape index is negative.
 */
suspend fun CollageActivity.collageShapeApplyCoroutine(imageUri: Uri) {

    // A shape index of -1, as set by collageViewResetCoroutine, skips loading. A null view counts
    // as index 0 and still loads.
    if ((collageView?.shapeIndex ?: 0) >= 0) {
        val index = collageView?.shapeIndex ?: 0
        withContext(Dispatchers.Default) {
            CollageImageLoader(index, this@collageShapeApplyCoroutine, imageUri)
        }
    }
}
