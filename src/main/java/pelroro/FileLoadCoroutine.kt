package pelroro

import android.content.Context
import pelroro.FontDownloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * FontDownloader is built on the IO dispatcher. Results reach callback through DownloadCallback,
 * never as a return value.
 */
internal suspend fun loadFile(context: Context, url: String, type: String,callback: (error: String?, path: String?) -> Unit) {
    val map:()-> DownloadCallback={DownloadCallback(callback,url,1)}
    withContext(Dispatchers.IO) {
        FontDownloader(
            context = context, link = url, type = type,
            map()
        )
    }

}
