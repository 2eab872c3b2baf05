/*
 * Shared decode helpers: a bitmap cache sized from the heap, a semaphore that caps concurrent
 * decodes at four, and a retry wrapper for decode attempts.
 */
package com.syneno.snapcial.backgroundremover.gallerypicker

import android.graphics.Bitmap
import android.util.LruCache
import java.util.concurrent.Semaphore
import kotlin.coroutines.cancellation.CancellationException

object DecodeManager {

    data class BitmapRequest(
        val uriString: String = "", val mediaId: Long = 0, val orientation: Int = 0,
        val size: Int = 1024, val isScrapBook: Boolean = false
    )

    /**
     * Capacity is in kilobytes, one eighth of the max heap, so a 256 MB heap gives 32768 KB;
     * sizeOf also counts in KB to match.
     */
    val memoryCache = object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 1024 / 8).toInt()) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
    }
    val decodeSemaphore = Semaphore(4)

    /**
     * Release happens in finally, so a block that throws or is cancelled still frees its permit;
     * acquire blocks the calling thread.
     */
    suspend fun <T> withPermit(semaphore: Semaphore, block: suspend () -> T): T {
        semaphore.acquire()
        try {
            return block()
        } finally {
            semaphore.release()
        }
    }

    /**
     * Runs the block up to maxRetries + 1 times and returns the first non-null bitmap; null
     * results and ordinary exceptions move on to the next attempt, and null is returned once all
     * attempts fail.
     */
    suspend fun retryDecode(maxRetries: Int, block: suspend () -> Bitmap?): Bitmap? {
        repeat(maxRetries + 1) { i ->
            try {
                return block() ?: return@repeat
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                return@repeat
            }
        }
        return null
    }
}
