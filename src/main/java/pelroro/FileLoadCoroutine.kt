package pelroro

import android.content.Context
import pelroro.FontDownloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * FontDownloader runs on the IO dispatcher. Progress reaches callback as (false, percent), the
 * result as (done, 100), never as a return value.
 */
internal suspend fun loadFile(context: Context, folder: String, fontName: String,callback: ((Boolean, Int) -> Unit)?) {
    val map:()-> (Int) -> Unit={{ percent -> callback?.invoke(false, percent) }}
    withContext(Dispatchers.IO) {
        val done = FontDownloader(
            context = context, folder = folder, fontName = fontName,
            map()
        ).download()
        callback?.invoke(done, 100)
    }

}
