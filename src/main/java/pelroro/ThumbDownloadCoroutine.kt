/*
 * Starts a collage thumb download when the network is validated and no other download is marked
 * active. It shows a progress bar and runs CollageDownloader on the IO dispatcher; otherwise it
 * returns early or shows a no-connection toast.
 */
package pelroro

import android.graphics.Color
import android.view.View
import android.widget.Toast

import com.bramerel.collagelist.pojo.CollageThumb
import com.syneno.SpiralRoot
import com.syneno.collagelib.adapter.CollageThumbsAdapter
import com.syneno.snapcial.databinding.RecyclerViewItemBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun downloadThumb(
    adapter: CollageThumbsAdapter,
    binding: RecyclerViewItemBinding,
    position: Int,
    thumb: CollageThumb
) {
    val activity = adapter.activity

    if ((activity as SpiralRoot).isNetworkValidated) {
        // Only one thumb is downloaded at a time
        for (value in adapter.downloadStates.values) {
            if (value) return
        }

        // The bar is shown before the position check, so with position -1 or past the list it
        // stays visible while no download starts.
        binding.progressBar.visibility = View.VISIBLE

        val color = Color.parseColor("#D9444bb6")
        binding.progressBar.setProgressColor(color)
        binding.progressBar.setProgressBackgroundColor(Color.parseColor("#90ffffff"))
        binding.progressBar.setMax(100f)

        if (position >= 0 && position < adapter.thumbs.size) {
            val downloadId = adapter.thumbs[position].idOnline
            // Marking the id true before downloading makes any later call return early at the loop
            // above.
            adapter.downloadStates[downloadId] = true
            withContext(
                Dispatchers.IO) {
                CollageDownloader(
                    ProgressUpdateCallback(adapter, binding, position, thumb),
                    downloadId,
                    activity
                ).download()
            }
        }
    } else {
        Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()
    }
}
