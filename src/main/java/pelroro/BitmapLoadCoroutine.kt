/*
 * Fills one slot of a shared bitmap array for a collage. An index below size reuses the bitmap the
 * collage activity already holds at that index. A higher index decodes a new bitmap through
 * DecodeManager from the gallery data, the requested orientation and the premium flag. Each decode
 * that returns null or throws adds one to the shared counter.
 */
package pelroro

import android.graphics.Bitmap
import android.util.Log
import com.syneno.collagelib.CollageActivity
import com.syneno.snapcial.backgroundremover.gallerypicker.DecodeManager
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import kotlin.jvm.internal.Ref

class BitmapLoadCoroutine(
    private val index: Int,
    private val size: Int,
    private val bitmaps: Array<Bitmap?>,
    private val topic: CollageActivity,
    private val params: GalleryData,
    private val orientation: Int,
    private val countCounter: Ref.IntRef
) {

    suspend fun load() {

        // If collageBitmaps is null, the slot is set to null and the counter is not touched.
        if (index < size) {

            bitmaps[index] =
                topic.collageBitmaps?.get(index)

            Log.e(
                "BitmapError",
                "galleryDataArrayList reused $index"
            )

        } else {

            val bitmapRequest =
                DecodeManager.BitmapRequest(
                    params.uri,
                    params.imageIdList,
                    params.orientationList,
                    orientation,
                    topic.hasPremium
                )

            try {

                DecodeManager.loadBitmap(
                    bitmapRequest,
                    topic
                )?.let {
                    bitmaps[index] = it
                } ?: run {
                    // A null decode counts as a failure, the same as the exception caught below,
                    // so the counter sums both kinds of miss.
                    countCounter.element++
                }

            } catch (e: Exception) {
                e.printStackTrace()
                countCounter.element++
            }
        }
    }
}
