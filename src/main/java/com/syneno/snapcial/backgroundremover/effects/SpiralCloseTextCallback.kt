/*
 * Ends text editing. If the text editor fragment is attached, its confirm button is clicked so its
 * own confirm handling runs. Every canvas text view is then made visible again, which undoes the
 * single-view focus. Finally the activity refreshes its text data.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.view.View
import com.syneno.canvastext.CanvasTextView
import com.syneno.canvastext.CloseTextView
import com.syneno.snapcial.databinding.ActivitySpiralEffectsBinding
import com.syneno.snapcial.textmodule.OpenTextEditorFragment

class SpiralCloseTextCallback(val activity: SpiralEffectEditorActivity, val binding: ActivitySpiralEffectsBinding) : CloseTextView {
    override fun onClose() {
        if (activity.supportFragmentManager.findFragmentByTag("OpenTextEditorFragment") != null) {
            (activity.supportFragmentManager.findFragmentByTag("OpenTextEditorFragment") as OpenTextEditorFragment).binding?.confirmButton?.performClick()
        }
        activity.textLayout?.let { layout ->
            layout.textViews?.forEach { textView ->
                (textView as CanvasTextView).visibility = View.VISIBLE
            }
        }
        // The refresh runs after visibility is restored, and it runs even when no fragment was
        // found.
        activity.refreshTextData(binding)
    }
}
