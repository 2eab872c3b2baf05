package pelroro

import android.content.Context
import android.database.CursorIndexOutOfBoundsException
import android.provider.MediaStore
import com.syneno.hasPermissions
import com.syneno.snapcial.backgroundremover.gallerypicker.`GalleryKt$getFolderName$2$invokeSuspend$$inlined$compareBy$1`
import com.syneno.snapcial.backgroundremover.gallerypicker.`GalleryKt$getFolderName$2$invokeSuspend$$inlined$thenBy$1`
import com.syneno.snapcial.backgroundremover.gallerypicker.`GalleryKt$getFolderName$2$invokeSuspend$$inlined$thenBy$2`
import com.syneno.snapcial.backgroundremover.gallerypicker.`GalleryKt$getFolderName$2$invokeSuspend$$inlined$thenBy$3`
import com.syneno.snapcial.backgroundremover.gallerypicker.`GalleryKt$getFolderName$2$invokeSuspend$$inlined$thenBy$4`
import com.syneno.snapcial.backgroundremover.gallerypicker.`GalleryKt$getFolderName$2$invokeSuspend$$inlined$thenBy$5`
import com.syneno.storagePermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns "All" plus each distinct image bucket name, sorted by the comparator below; without
 * storage permission only "All" is returned.
 */
suspend fun loadFolderNames(context: Context): List<String> {
    val folderNames: MutableList<String> = ArrayList()
    folderNames.add("All")
    if (hasPermissions(context, storagePermissions as Array<String?>)) {
        // Only the query runs on the IO dispatcher; the cursor is read on the caller's context.
        val cursor = withContext(Dispatchers.IO) {
            MediaBucketQuery(context)()
        }
        // A null or empty cursor adds nothing.
        if (cursor != null && cursor.count > 0) {
            val columnIndexFolder: Int =
                cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME)
            do {
                try {
                    // contains keeps each bucket name once, however many images share it.
                    if (!folderNames.contains(cursor.getString(columnIndexFolder))) {
                        folderNames.add(cursor.getString(columnIndexFolder))
                    }
                } catch (e: CursorIndexOutOfBoundsException) {
                }
            } while (cursor.moveToNext())
        }
    }
    // Sorts with the comparator chain compiled into GalleryKt.getFolderName
    val folderComparator =
        `GalleryKt$getFolderName$2$invokeSuspend$$inlined$thenBy$5`<String>(
            `GalleryKt$getFolderName$2$invokeSuspend$$inlined$thenBy$4`<String>(
                `GalleryKt$getFolderName$2$invokeSuspend$$inlined$thenBy$3`<String>(
                    `GalleryKt$getFolderName$2$invokeSuspend$$inlined$thenBy$2`<String>(
                        `GalleryKt$getFolderName$2$invokeSuspend$$inlined$thenBy$1`<String>(
                            `GalleryKt$getFolderName$2$invokeSuspend$$inlined$compareBy$1`<String>()
                        )
                    )
                )
            )
        )
    return ArrayList(folderNames.sortedWith(folderComparator))
}
