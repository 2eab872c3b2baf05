/*
 * Supplies a new ImpressionTracker for the stored context each time it is invoked.
 */
package pelroro

import android.content.Context
import com.vungle.ads.internal.ImpressionTracker

class ImpressionTrackerFactory(private val context: Context) : () -> ImpressionTracker {
    override fun invoke(): ImpressionTracker = ImpressionTracker(context)
}
