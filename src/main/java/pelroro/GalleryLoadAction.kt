/*
 * Loads one page of gallery images from the view model's cursor and posts it to cursorLiveData.
 * The cursor is loaded for the bucket only when absent. position is set to startIndex, and the
 * page covers positions position through limit inclusive, with limit written back to the view
 * model. For bucket "All" at position 0, three shortcut entries come first. The cursor is
 * returned; when it stays null, nothing is posted.
 */
package pelroro

import android.content.ContentUris
import android.database.Cursor
import android.os.Build
import android.provider.MediaStore
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.snapcial.backgroundremover.gallerypicker.model.GalleryPickerViewModel

class GalleryLoadAction(
    val viewModel: GalleryPickerViewModel,
    val startIndex: Int,
    val bucket: String
) {
    suspend fun run(): Cursor? {
        viewModel.position = startIndex
        if (viewModel.cursor == null) {
            viewModel.loadCursor(bucket)
        }
        val cursor = viewModel.cursor
        if (cursor != null) {
            val imageList = ArrayList<GalleryData>()
            if (bucket == "All") {
                if (viewModel.position == 0) {
                    // Leading shortcut entries shown before the gallery images
                    val cameraData = GalleryData()
                    cameraData.uri = "Photos"
                    cameraData.imageIdList = 0L
                    cameraData.orientationList = R.drawable.camera_icon
                    imageList.add(cameraData)

                    val googleData = GalleryData()
                    googleData.uri = "Photos"
                    googleData.imageIdList = 0L
                    googleData.orientationList = R.drawable.ic_google_photo
                    imageList.add(googleData)

                    val pickVisualMediaData = GalleryData()
                    pickVisualMediaData.uri = "Photos"
                    pickVisualMediaData.imageIdList = 0L
                    pickVisualMediaData.orientationList = R.drawable.ic_pick_visual_media
                    imageList.add(pickVisualMediaData)
                }
            }
            val cursorCount = cursor.count
            val start = viewModel.position
            val limit = start + viewModel.maxItems
            // Example: count 50, position 40, maxItems 20 gives limit 60; since 50 ≤ 60, limit
            // becomes 50 − 40 − 1 + 40 = 49, the last row. With count 100, limit stays 60 and rows
            // 40..60 are read.
            viewModel.limit = if (cursorCount <= limit) {
                cursor.count - viewModel.position - 1 + start
            } else {
                limit
            }
            val idColumn = cursor.getColumnIndex("_id")
            val orientationColumn = cursor.getColumnIndex("orientation")
            var idx = viewModel.position
            val n = viewModel.limit
            // When position is past the last row, for example count 0 gives limit −1, the loop is
            // skipped and only the shortcuts, if any, are posted.
            if (idx <= n) {
                while (true) {
                    cursor.moveToPosition(idx)
                    val imageUri = ContentUris.withAppendedId(
                        if (Build.VERSION.SDK_INT >= 29) {
                            MediaStore.Images.Media.getContentUri("external")
                        } else {
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        }, cursor.getLong(idColumn)
                    )
                    val galleryData = GalleryData()
                    galleryData.uri = imageUri.toString()
                    galleryData.imageIdList = cursor.getLong(idColumn)
                    galleryData.orientationList = cursor.getInt(orientationColumn)
                    imageList.add(galleryData)
                    // Breaking after adding row n makes the limit inclusive.
                    if (idx == n) {
                        break
                    }
                    idx++
                }
            }
            viewModel.cursorLiveData.postValue(imageList)
        }
        return cursor
    }
}
