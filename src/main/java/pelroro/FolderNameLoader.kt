/*
 * Builds a list of image bucket names that starts with "All" and adds each distinct bucket name
 * from a MediaStore query run on the IO dispatcher. Without storage permissions, or with a null or
 * empty cursor, the list holds only "All". The result is sorted by a chain of comparators and
 * returned as a new ArrayList.
 */
package pelroro

import android.content.Context
import android.database.CursorIndexOutOfBoundsException
import android.provider.MediaStore
import com.syneno.hasPermissions
import com.syneno.snapcial.backgroundremover.gallerypicker.AllFirstComparator
import com.syneno.snapcial.backgroundremover.gallerypicker.CameraFirstComparator
import com.syneno.snapcial.backgroundremover.gallerypicker.DownloadFirstComparator
import com.syneno.snapcial.backgroundremover.gallerypicker.NameComparator
import com.syneno.snapcial.backgroundremover.gallerypicker.SnapcialFirstComparator
import com.syneno.snapcial.backgroundremover.gallerypicker.WhatsAppImagesFirstComparator
import com.syneno.storagePermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadFolderNames(context: Context): List<String> {
    val folderNames: MutableList<String> = ArrayList()
    folderNames.add("All")
    if (hasPermissions(context, storagePermissions)) {
        val cursor = withContext(Dispatchers.IO) {
            MediaBucketQuery(context).execute()
        }
        if (cursor != null && cursor.count > 0) {
            val columnIndexFolder: Int =
                cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME)
            // The first row is read before any moveToNext, so the query's cursor must already sit
            // on a row. A row that throws CursorIndexOutOfBoundsException is skipped.
            do {
                try {
                    // Because "All" is added first, a bucket with that name is not added a second
                    // time. Duplicates are found by a linear contains scan.
                    if (!folderNames.contains(cursor.getString(columnIndexFolder))) {
                        folderNames.add(cursor.getString(columnIndexFolder))
                    }
                } catch (e: CursorIndexOutOfBoundsException) {
                }
            } while (cursor.moveToNext())
        }
        cursor?.close()
    }
    // "All" first, then Camera, Snapcial, WhatsApp Images and Download, then by name.
    val folderComparator =
        NameComparator(
            DownloadFirstComparator(
                WhatsAppImagesFirstComparator(
                    SnapcialFirstComparator(
                        CameraFirstComparator(
                            AllFirstComparator()
                        )
                    )
                )
            )
        )
    return ArrayList(folderNames.sortedWith(folderComparator))
}
