/*
 * Runs decodeBitmapTask inside DecodeManager.retryDecode with the given index; the semaphore
 * permit is taken by the caller, loadBitmapTask, around this call.
 */
package com.syneno.snapcial.backgroundremover.gallerypicker

import android.content.Context
import android.graphics.Bitmap
import com.syneno.snapcial.backgroundremover.gallerypicker.DecodeManager.BitmapRequest

suspend fun decodeBitmapWithSemaphoreTask(index: Int, context: Context, request: BitmapRequest, cacheKey: String): Bitmap?
    = DecodeManager.retryDecode (index){ decodeBitmapTask(context, request, cacheKey) }
