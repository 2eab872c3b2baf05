/*
 * Passes the receiving activity to the static setupEditor call.
 */
package pelroro

import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity

fun BackgroundEffectEditorActivity.initializeEffectEditor() {
    BackgroundEffectEditorActivity.setupEditor(this)
}
