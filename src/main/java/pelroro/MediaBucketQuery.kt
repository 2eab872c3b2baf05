/*
 * Queries the MediaStore image collection for each image's bucket name, bucket id and size, newest
 * modified first. It returns the cursor as is, and the caller must close it.
 */
package pelroro

import android.content.Context
import android.database.Cursor
import android.os.Build
import android.provider.MediaStore
import com.syneno.snapcial.backgroundremover.util.tempList

class MediaBucketQuery(private val context: Context) {

    fun execute(): Cursor? {
        val trackedList = tempList
        val imageUri = try {
            // From Android Q the external volume is named explicitly; older versions and an
            // IllegalArgumentException both fall back to EXTERNAL_CONTENT_URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
        } catch (e: IllegalArgumentException) {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

        val projection = arrayOf(
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.SIZE
        )
        val sortOrder = "${MediaStore.Images.Media.DATE_MODIFIED} DESC"
        // With no selection, there is one row per image rather than one per bucket, and the result
        // can be null.
        return context.contentResolver.query(imageUri, projection, null, null, sortOrder)
    }
}
