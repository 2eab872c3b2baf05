/*
 * Closes the background effect editor with exitEditor: directly when skipBackAd is set, otherwise
 * through runWithInterstitialAds under Inter_Back; a null instance closes nothing.
 */
package pelroro

import com.syneno.snapcial.instance
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity

internal suspend fun BackgroundEffectEditorActivity.exitBackgroundEffect() {
    if (skipBackAd) {
        BackgroundEffectEditorActivity.exitEditor(this@exitBackgroundEffect)
        return
    }
    instance?.run {
        runWithInterstitialAds(this@exitBackgroundEffect, "Inter_Back", false) {
            BackgroundEffectEditorActivity.exitEditor(this@exitBackgroundEffect)
        }
    }
}
