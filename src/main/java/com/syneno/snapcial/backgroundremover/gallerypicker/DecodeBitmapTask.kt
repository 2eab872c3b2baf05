/*
 * Decodes a sampled bitmap from the request's fields and, only when decoding returns non-null,
 * stores it in DecodeManager.memoryCache under cacheKey before returning it.
 */
package com.syneno.snapcial.backgroundremover.gallerypicker

import android.content.Context
import android.graphics.Bitmap
import com.syneno.snapcial.backgroundremover.gallerypicker.DecodeManager.BitmapRequest

suspend fun decodeBitmapTask(context: Context, request: BitmapRequest, cacheKey: String): Bitmap? {
    return decodeSampledBitmap(context, request.uriString, request.orientation, request.size, request.isScrapBook)
        ?.also { DecodeManager.memoryCache.put(cacheKey, it) }
}
