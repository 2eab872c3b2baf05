/*
 * An extension that hands the receiver activity to BackgroundEffectEditorActivity.startEditor.
 */
package pelroro

import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity

fun BackgroundEffectEditorActivity.startEffectEditor() = BackgroundEffectEditorActivity.startEditor(this)
