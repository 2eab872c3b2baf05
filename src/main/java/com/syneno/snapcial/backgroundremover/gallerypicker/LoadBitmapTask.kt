/*
 * Returns a bitmap from memory cache when present; on a miss it decodes while holding a
 * DecodeManager.decodeSemaphore permit, with retry index 2.
 */
package com.syneno.snapcial.backgroundremover.gallerypicker

import android.content.Context
import android.graphics.Bitmap
import com.syneno.snapcial.backgroundremover.gallerypicker.DecodeManager.BitmapRequest

suspend fun loadBitmapTask(request: BitmapRequest, context: Context): Bitmap? {
    val useCache = true
    val index = 2
    // Joins all four request fields, e.g. "u_256_90_false", so requests differing in any field get
    // separate entries.
    val cacheKey = "${request.uriString}_${request.size}_${request.orientation}_${request.isScrapBook}"

    if (useCache) DecodeManager.memoryCache[cacheKey]?.let { return it }

    return DecodeManager.withPermit(DecodeManager.decodeSemaphore) {
        decodeBitmapWithSemaphoreTask(index, context, request, cacheKey)
    }
}
