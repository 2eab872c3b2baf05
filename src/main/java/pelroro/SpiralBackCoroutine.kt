/*
 * Handles leaving the spiral editor. Once the reward flag is set, it goes straight to the template
 * suggestion. Otherwise it shows the "Inter_Back" interstitial with an InterstitialCallback, and
 * does nothing if there is no app instance.
 */
package pelroro

import com.syneno.snapcial.instance
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity

class SpiralBackCoroutine(private val activity: SpiralEffectEditorActivity) {
    operator fun invoke() {
        if (activity.isRewardEarned) {
            SpiralEffectEditorActivity.launchTemplateSuggestion(activity)
        } else {
            val vApp = instance
            if (vApp != null) {
                val callback = InterstitialCallback(activity, 3)
                vApp.runWithInterstitialAds(activity, "Inter_Back", false, callback)
            }
        }
    }
}
