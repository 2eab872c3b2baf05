package pelroro

import android.content.IntentSender

import androidx.lifecycle.lifecycleScope

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData

import kotlinx.coroutines.launch

/**
 * One callback for three cases chosen by kind: 0 is a gallery pick, 1 is an update check result,
 * and anything else is a Boolean flag.
 */
internal class HomeActivityCallback2(
    private val activity: HomeActivity, val kind: Int
) :
    Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        val b = activity
        when(kind) {
            0 -> {
                // The cast throws if o is not the type expected for this kind.
                val it = (o as GalleryData)
                val content = HomeActivity.DEFAULT_INDEX
                b.lifecycleScope.launch {
                    GalleryPickRouter(it, b)
                }
            }
            1 -> {
                val it = (o as AppUpdateInfo)
                val content = HomeActivity.DEFAULT_INDEX
                if (it.a == 2) {
                    // Builds update options for update type 0
                    val options = com.google.android.play.core.appupdate.a()
                    options.a = 0
                    // Bits 1 and 2 end up set in c whatever it held before, with b cleared in
                    // between.
                    val flags = (options.c.toInt() or 1).toByte()
                    options.b = false
                    options.c = (2 or flags.toInt()).toByte()
                    // The update flow starts only if it.a returns non-null for these options. A
                    // failed launch is only logged.
                    if (it.a(options.a()) != null) {
                        try {
                            b.appUpdateManager.d(it, b)
                        } catch (e: IntentSender.SendIntentException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            else -> {
                // true runs the startup coroutine; false only refreshes the views.
                if (o as Boolean) {
                    b.lifecycleScope.launch {
                        HomeStartupCoroutine(b)
                    }
                } else {
                    b.lifecycleScope.launch {
                        HomeViewsUpdater(b)
                    }
                }
            }
        }
    }
}
