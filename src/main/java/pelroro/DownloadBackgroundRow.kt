/*
 * Downloads the image URLs of the adapter item at imageIndex into a folder named by that item's
 * _id under filesDir, reporting progress to a CollageThumbCallback for this row.
 */
package pelroro

import com.syneno.SpiralRoot
import com.syneno.collagelib.BackgroundAdapter
import com.syneno.collagelib.downloadWithProgress
import com.syneno.snapcial.databinding.RowBackgroundItemBinding
import java.io.File

suspend fun downloadBackgroundRow(
    adapter: BackgroundAdapter,
    imageIndex: Int,
    binding: RowBackgroundItemBinding
) {
    val activity = adapter.activity
    // The cast throws unless the adapter's activity is a SpiralRoot; without a validated network
    // the call returns and nothing is downloaded.
    if ((activity as SpiralRoot).isNetworkValidated) {
        val folderPath =
            "${activity.filesDir}${File.separator}${adapter.items[imageIndex]._id}"
        val urlsList = adapter.items[imageIndex].imagesData
        downloadWithProgress(
            activity,
            folderPath,
            urlsList,
            (CollageThumbCallback(
                imageIndex,
                0,
                adapter,
                binding
            ))
        )
    }
}
