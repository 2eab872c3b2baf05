/*
 * Handles a click in the editor's back-press dialog by logging an analytics event with
 * on_back_pressed set to no, dismissing the dialog, then passing an ExitOrSplashAction to the
 * interstitial ad runner.
 */
package pelroro

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.syneno.snapcial.instance
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity

class BackPressDialogClickListener(
    private val activity: BackgroundEffectEditorActivity,
    private val dialog: Dialog,
    private val showInterstitial: Boolean
) : View.OnClickListener {

    override fun onClick(v: View) {
        // log analytics event
        val bundle = Bundle().apply { putString("on_back_pressed", "no") }
        activity.logAnalyticsEvent("BACKGROUNDS_MENU", activity, bundle)

        // close dialog
        dialog.dismiss()

        // When instance is null, neither the ad runner nor the exit action runs, and only the log
        // and dismissal take effect.
        instance?.runWithInterstitialAds(activity, "Inter_Back", false,
            ExitOrSplashAction(activity, showInterstitial, 0)
        )
    }
}
