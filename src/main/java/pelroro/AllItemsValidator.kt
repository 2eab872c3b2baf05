/*
 * Downloads each file in items for item on the IO dispatcher, one after another, and returns true
 * only if every download returns true. An empty list gives true, and any exception gives false.
 */
package pelroro

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun validateAllItems(
    items: List<String>,
    applicationContext: Context,
    item: String
): Boolean {
    return try {
        val results = items.map { file ->
            withContext(Dispatchers.IO) {
                TemplateDownloader(applicationContext, item, file).download()
            }
        }
        results.all { it }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
