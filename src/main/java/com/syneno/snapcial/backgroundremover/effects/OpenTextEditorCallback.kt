/*
 * Focuses one text item when the editor asks to edit it, but only if the text editor fragment is
 * already attached; otherwise nothing happens. It shows the overlay and deactivates the canvas
 * text view. It then records the selected id, trims the back stack, passes the text data to the
 * fragment and hides every other text view.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.view.View
import com.syneno.canvastext.CanvasTextView
import com.syneno.canvastext.OpenEditorListener
import com.syneno.canvastext.TextData
import com.syneno.snapcial.textmodule.OpenTextEditorFragment

class OpenTextEditorCallback(val activity: SpiralEffectEditorActivity) : OpenEditorListener {
    override fun onOpenEditor(textData: TextData) {
        if (activity.supportFragmentManager.findFragmentByTag("OpenTextEditorFragment") != null) {
            activity.run { activity.binding.overlayFrame.visibility = View.VISIBLE }
            activity.collageView?.setActiveTextView(false)
            // Stored before the visibility pass below, which compares each view's uuid against
            // this value.
            activity.selectedTextId = textData.uuid
            if (activity.supportFragmentManager.backStackEntryCount > 0) {
                activity.supportFragmentManager.U(-1, 0, "OpenTextEditorFragment")
            }
            (activity.supportFragmentManager.findFragmentByTag("OpenTextEditorFragment") as OpenTextEditorFragment).setTextData(textData)
            // A null layout or view list skips the pass. Example: views with uuids a, b and c and
            // selection b leave only b visible; a and c become GONE.
            activity.textLayout?.let { layout ->
                layout.textViews?.forEach { textView ->
                    val canvasText = textView as CanvasTextView
                    canvasText.visibility = if (canvasText.textData.uuid == activity.selectedTextId) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        }
    }
}
