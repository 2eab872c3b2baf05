/*
 * Downloads the thumbnail at one adapter position. When the activity's network is not validated,
 * it only shows a toast. Otherwise it builds a CollageThumbCallback for the position and holder,
 * then runs CollageDownloader with that thumb's online id on the IO dispatcher.
 */
package pelroro

import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.store.adapter.CollageAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CollageAdapter.collageThumbDownloadCoroutine(
    position: Int,
    holder: RecyclerView.ViewHolder
) {

    // Offline, only a toast is shown.
    if (!activity.isNetworkValidated) {
        Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()
    } else {
        val callback = CollageThumbCallback(
            position,
            1,
            this,
            holder
        )
        // Suspends until the downloader finishes on Dispatchers.IO.
        withContext(
            Dispatchers.IO) {
            CollageDownloader(
                callback,
                collageThumbs[position].idOnline,
                activity
            ).download()
        }
    }
}
