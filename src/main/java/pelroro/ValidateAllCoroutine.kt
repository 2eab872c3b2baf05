/*
 * Downloads background images for a list of URLs one after another, each on the IO dispatcher, and
 * reports whether every download returned true.
 */
package pelroro

import android.content.Context

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun validateAll(
        urls:        ArrayList<String>,
        context:     Context,
        assetFolder: String,
        callback:    CallbackWrapper
    ): Boolean {
        val autoApply  = true
        // Every per-URL SwitchTaskFunction shares this counter and the total, so each can count
        // completed valid downloads against the full list.
        val validCount = Ref.IntRef()
        val total      = urls.size
        return try {
            // map is eager, so all downloads run before all checks them. With three URLs where the
            // second fails, all three still run and the result is false. An empty list yields
            // true.
            urls.map { url ->
                val cb = SwitchTaskFunction(validCount, callback, total, 0)
                // Each download runs as its own suspend block on the IO dispatcher.
                @Suppress("UNCHECKED_CAST")
                val task = downloadBackgroundImage(context, assetFolder, url, autoApply, cb, null)
                    as suspend CoroutineScope.() -> Boolean
                withContext(Dispatchers.IO, task)
            }.all { it }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
