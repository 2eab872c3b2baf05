/*
 * Builds up to ten shape-layout thumbnails one at a time and inserts each one into the activity on
 * the main thread. If a thumbnail fails, it is skipped and the loop moves on to the next index,
 * but a cancellation ends the loop. However the loop ends, FlagResetLambda runs on the main thread
 * afterwards.
 */
package com.syneno.snapcial

import com.syneno.gallerylib.generateThumbAsync
import com.syneno.gallerylib.shapeLayouts
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class ThumbLoader(private val activity: MainActivity) {
    suspend operator fun invoke() {
        try {
            var i = 0
            // With shapeLayouts.size at 4, the loop covers indices 0 to 3. With 25, it stops after
            // index 9. The bound is read again on each pass.
            while (i < minOf(10, shapeLayouts.size)) {
                try {
                    val thumbPath = generateThumbAsync(i, activity)
                    withContext(Dispatchers.Main) {
                        ThumbInsert(activity, i, thumbPath)()
                    }
                } catch (e: Exception) {
                    // Rethrowing stops a coroutine cancellation from being treated as an ordinary
                    // failure.
                    if (e is CancellationException) throw e
                    // a failed thumbnail is skipped
                }
                i++
            }
        } finally {
            // NonCancellable lets this switch to the main thread run even after the coroutine has
            // been cancelled.
            withContext(NonCancellable + Dispatchers.Main) {
                FlagResetLambda()()
            }
        }
    }
}
