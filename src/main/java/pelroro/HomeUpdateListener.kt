/*
 * Listens for Play Core install-state updates and ignores every state except DOWNLOADED. When an
 * update has finished downloading, it shows an indefinite snackbar on the home screen whose
 * RESTART action completes the update.
 */
package pelroro

import androidx.core.content.ContextCompat

import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.R

class HomeUpdateListener(private val activity: HomeActivity) :
    InstallStateUpdatedListener {

    override fun onStateUpdate(state: InstallState) {

        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            val binding = activity.binding
            // The bar stays until the action is tapped or it is dismissed.
            val snackbar = Snackbar.make(
                binding.root,
                "An update has just been downloaded.",
                Snackbar.LENGTH_INDEFINITE
            )
            // A tap creates a new AppUpdateManager from the activity; completeUpdate installs the
            // downloaded update and restarts the app.
            snackbar.setAction("RESTART") { AppUpdateManagerFactory.create(activity).completeUpdate() }
            val colorWhite = ContextCompat.getColor(activity, R.color.white)
            val snackbarView = snackbar.view
            // This depends on the snackbar's first child being a SnackbarContentLayout, which
            // gives access to the action button so its text can be colored white.
            val snackBarContentLayout = (snackbarView as ViewGroup).getChildAt(0) as SnackbarContentLayout
            snackBarContentLayout.actionView.setTextColor(colorWhite)
            snackbar.show()
        }
    }
}
