package pelroro

import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity

/**
 * Suspending wrapper that runs BackgroundEffectEditorActivity.initEditor on this activity.
 */
suspend fun BackgroundEffectEditorActivity.effectEditorInitTask() {
    BackgroundEffectEditorActivity.initEditor(this)
}
