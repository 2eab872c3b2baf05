/*
 * Routes one callback result from HomeActivity by kind and casts the argument to the type that
 * kind expects. Kind 0 hands picked gallery data to a GalleryPickRouter, and kind 1 may start a
 * flexible in-app update. Any other kind takes a Boolean that chooses between the startup
 * coroutine and a views refresh. Coroutine work runs in the activity's lifecycleScope, so it is
 * cancelled when the activity is destroyed.
 */
package pelroro

import android.content.IntentSender

import androidx.lifecycle.lifecycleScope

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData

import kotlinx.coroutines.launch

internal class HomeActivityCallback2(
    private val activity: HomeActivity, val kind: Int
) :
    Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        val b = activity
        when(kind) {
            0 -> {
                // An argument of another type throws ClassCastException here, and the same holds
                // for the casts in the other branches.
                val it = (o as GalleryData)
                val content = HomeActivity.DEFAULT_INDEX
                b.lifecycleScope.launch {
                    GalleryPickRouter(it, b).invoke(this)
                }
            }
            1 -> {
                val it = (o as AppUpdateInfo)
                val content = HomeActivity.DEFAULT_INDEX
                // The flexible update flow starts only when an update is available and allows it.
                // A failed launch is only logged.
                if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    it.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                ) {
                    try {
                        b.appUpdateManager.startUpdateFlowForResult(it, AppUpdateType.FLEXIBLE, b, 123)
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                if (o as Boolean) {
                    b.lifecycleScope.launch {
                        // The startup body is entered directly with a successful Unit result,
                        // inside the launched coroutine.
                        HomeStartupCoroutine(b, null).invokeSuspend(Result.success(Unit))
                    }
                } else {
                    b.lifecycleScope.launch {
                        HomeViewsUpdater(b).run()
                    }
                }
            }
        }
    }
}
