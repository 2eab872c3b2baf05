/*
 * Queries MediaStore for image rows whose folder path contains DCIM followed by the app's
 * directory string, sorted newest first. It can narrow the results to display names that start
 * with a prefix. The folder column and the content URI both switch at API 29.
 */
package pelroro

import android.content.Context
import android.database.Cursor
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import com.syneno.snapcial.R

import java.util.Locale

suspend fun queryMedia(context: Context, viewTypes: String): Cursor? {
    val sdkInt = Build.VERSION.SDK_INT
    // From API 29 the relative path is matched; below that, the absolute file path in DATA is
    // used. The same column is also returned in the projection.
    val columnForFolderPath = if (sdkInt >= 29) MediaStore.Images.Media.RELATIVE_PATH else MediaStore.Images.Media.DATA
    // "all" in any letter case drops the name filter. Any other value, such as "IMG", becomes the
    // prefix pattern "IMG%", where % and _ inside it act as LIKE wildcards.
    val selection = if (viewTypes.lowercase(Locale.ROOT) == "all") {
        "$columnForFolderPath LIKE ?"
    } else {
        "$columnForFolderPath LIKE ? AND _display_name LIKE ? "
    }
    val selectionArgs = if (viewTypes.lowercase(Locale.ROOT) == "all") {
        arrayOf("%" + Environment.DIRECTORY_DCIM + context.getString(R.string.directory) + "%")
    } else {
        arrayOf("%" + Environment.DIRECTORY_DCIM + context.getString(R.string.directory) + "%", viewTypes + "%")
    }
    val sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC"

    val uri = if (sdkInt >= 29)
        MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    else
        MediaStore.Files.getContentUri("external")

    val projection = arrayOf(
        MediaStore.Images.Media.WIDTH,
        MediaStore.Images.Media.HEIGHT,
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DATE_ADDED,
        MediaStore.Images.Media.DISPLAY_NAME,
        columnForFolderPath
    )

    // This can return null, and any cursor it returns is owned by the caller.
    return context.contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)
}
