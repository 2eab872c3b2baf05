package pelroro

import android.content.Context
import com.vungle.ads.internal.ImpressionTracker
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument factory that builds a new ImpressionTracker for the captured context on every
 * invoke.
 */
class ImpressionTrackerFactory2(
    val context : Context
) : Lambda<ImpressionTracker>(0), () -> ImpressionTracker {

    override fun invoke() : ImpressionTracker {
        return ImpressionTracker(context)
    }
}
