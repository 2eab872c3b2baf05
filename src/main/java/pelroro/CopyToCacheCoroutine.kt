/*
 * Runs FrameImageDownloader.download on the IO dispatcher, then passes its returned string to the
 * callback on the caller's dispatcher.
 */
package pelroro

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun copyToCacheCoroutine(context: Context, folderPath: String, fileName: String, callback: (String) -> Unit) {
    callback(
        withContext(Dispatchers.IO) {
            FrameImageDownloader(context, fileName, folderPath).download()
        }
    )
}
