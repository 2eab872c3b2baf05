package pelroro

import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import com.syneno.snapcial.instance

import kotlinx.coroutines.CoroutineScope

/** Handles leaving the spiral editor, showing the back interstitial when there is nothing unsaved. */
class ActivityBackCoroutine(private val activity: SpiralEffectEditorActivity) :
    suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // With unsaved changes, the template suggestion is shown instead and no interstitial runs.
    if (activity.unsavedChanges) {
      SpiralEffectEditorActivity.launchTemplateSuggestion(activity)
    } else {
      // When instance is null, nothing happens on back.
      instance?.runWithInterstitialAds(
          activity,
          "Inter_Back",
          false,
          InterstitialCallback(activity, 4),
      )
    }
  }
}
