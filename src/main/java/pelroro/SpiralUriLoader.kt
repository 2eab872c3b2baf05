package pelroro

import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity

/**
 * Loads the image URI, then shows a failure toast when it is null, or launches the template
 * suggestion otherwise.
 */
internal suspend fun SpiralEffectEditorActivity.spiralUriLoader() {
    imageUri = fetchCategories(saveExistingPath = true)
    if (imageUri == null) showFailureToast()
    else launchTemplateSuggestion()
}
