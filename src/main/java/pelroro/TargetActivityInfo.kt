/*
 * Holds a weakly referenced context, so the context can still be garbage collected, together with
 * two nullable intents and a nullable open callback as one data-class value.
 */
package pelroro

import android.content.Context
import android.content.Intent
import com.vungle.ads.internal.ui.PresenterAdOpenCallback
import java.lang.ref.WeakReference

data class TargetActivityInfo(
    val context: WeakReference<Context>,
    val deepLinkOverrideIntent: Intent?,
    val defaultIntent: Intent?,
    val adOpenCallback: PresenterAdOpenCallback?
)
