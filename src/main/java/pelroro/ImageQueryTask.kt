/*
 * Queries MediaStore for external images, either all of them or those whose folder path contains
 * the given name. The result comes back newest first, or null when there is no app instance or
 * resolver.
 */
package pelroro

import android.database.Cursor
import android.os.Build
import android.provider.MediaStore
import com.syneno.snapcial.instance

class ImageQueryTask(private val folderName: String) {
    suspend fun run(): Cursor? {
        val sdk = Build.VERSION.SDK_INT
        // API 29 and above match on the relative path column, and older versions match on the file
        // path column.
        val folderColumn = if (sdk >= 29) "relative_path" else "_data"
        val selection = "$folderColumn like ? "
        val ctx = instance?:return null
        val resolver = ctx.contentResolver
            ?: return null

        // The folder name "All" drops the selection and returns every image. Any other name
        // becomes a substring match, so "Camera" becomes "%Camera%" and matches "DCIM/Camera/".
        val cursor = if (sdk >= 29) {
            resolver.query(
                MediaStore.Images.Media.getContentUri("external"), arrayOf(
                    "_id",
                    "bucket_display_name",
                    "date_modified",
                    "_size",
                    "title",
                    "orientation"
                ), if (this.folderName == "All") null else selection,
                if (this.folderName != "All") {
                    arrayOf("%" + this.folderName + "%")
                } else null, "date_modified DESC"
            )
        } else {
            resolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(
                    "_id",
                    "bucket_display_name",
                    "date_modified",
                    "_size",
                    "title",
                    "orientation"
                ), if (this.folderName == "All") null else selection,
                if (this.folderName != "All") {
                    arrayOf("%" + this.folderName + "%")
                } else null, "date_modified DESC"
            )
        }
        return cursor
    }
}
