/*
 * Appends the next page of saved images from the fragment's cursor to its adapter, or shows the
 * empty-state text when the cursor has no rows. Rows are read on the calling dispatcher into
 * Gallery entries (display name, content URI, height-to-width ratio), and the adapter is then
 * updated on the main thread. The result is the binding, or null when the cursor or binding is
 * null.
 */
package pelroro

import android.content.ContentUris
import android.provider.MediaStore
import android.view.View
import com.syneno.gallerylib.Gallery
import com.syneno.imagesavelib.MyCreationFragment
import com.syneno.snapcial.adapter.AllSavedImagesAdapter
import com.syneno.snapcial.databinding.FragmentMyCreationBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MyCreationFragment.loadMyCreations(): FragmentMyCreationBinding? = cursor?.run {

    val galleries = ArrayList<Gallery>()
    if (count > 0) {
        val adapterSize = adapter.items.size
        var endPosition = adapterSize + pageSize
        // Example: 20 items shown, pageSize 10, count 25 gives endPosition 20 + 5 - 1 = 24, the
        // last row; with count 40 it stays 30 and rows 20 to 30 are read. If every row is already
        // loaded, the range is empty.
        if (count <= endPosition) endPosition = adapterSize + (count - adapterSize) - 1
        for (position in adapterSize..endPosition) {
            moveToPosition(position)
            val heights =
                getInt(getColumnIndexOrThrow(MediaStore.Images.ImageColumns.HEIGHT))
            val path = getString(getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
            val imageUri = ContentUris.withAppendedId(
                MediaStore.Images.Media.getContentUri("external"),
                getLong(getColumnIndexOrThrow(MediaStore.Images.Media._ID))
            ).toString()

            // This is float division, so a zero width gives Infinity or NaN instead of throwing.
            val ratio = getInt(getColumnIndexOrThrow(MediaStore.Images.ImageColumns.HEIGHT)).toFloat() /
                    getInt(getColumnIndexOrThrow(MediaStore.Images.ImageColumns.WIDTH))
            galleries.add(
                Gallery(
                    path,
                    imageUri,
                    ratio
                )
            )
        }

        withContext(Dispatchers.Main) {
            binding?.apply {
                // start is taken before addAll so that the notified range covers exactly the new
                // rows.
                adapter.run { val start = items.size; items.addAll(galleries); notifyItemRangeInserted(start, galleries.size) }
            }
        }

    } else {
        withContext(Dispatchers.Main) {
            binding?.apply {
                textView.visibility = View.VISIBLE
                progressIndicator.visibility = View.GONE
                recyclerView.visibility = View.GONE
            }
        }
    }

}
