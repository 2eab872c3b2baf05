/*
 * Starts the initializer's MRAID JS download for the stored context only when invoked with true;
 * false does nothing.
 */
package pelroro

import android.content.Context
import com.vungle.ads.internal.VungleInitializer

class MraidJsDownloadCallback(
    private val initializer: VungleInitializer,
    private val context: Context
) : Function1<Boolean, Unit> {

    override fun invoke(success: Boolean) {
        if (success) {
            initializer.downloadMraidJs(context)
        }
    }
}
