/*
 * When the text overlay closes, commits any open text editor by clicking its done button, makes
 * every canvas text view visible and detaches the text layout.
 */
package com.syneno.collagelib

import android.view.View
import com.syneno.canvastext.CanvasTextView
import com.syneno.canvastext.CloseTextView
import com.syneno.snapcial.textmodule.OpenTextEditorFragment

internal class CloseTextListener(private val activity: CollageActivity) : CloseTextView {

    override fun onClose() {
        val openTextEditorTag = activity.supportFragmentManager.findFragmentByTag("OpenTextEditorFragment")

        // The click happens only when the tagged fragment is an editor whose binding and done
        // button exist; otherwise only the views are restored.
        if (openTextEditorTag is OpenTextEditorFragment) {
            val fragment = openTextEditorTag
            val binding = fragment.binding
            if (binding != null) {
                val doneButton = binding.doneButton
                if (doneButton != null) {
                    doneButton.performClick()
                }
            }
        }

        // Opening the editor hides all other text views, so all are shown again before detaching.
        activity.textLayout?.textViews?.forEach { (it as CanvasTextView).visibility = View.VISIBLE }
        activity.detachTextLayout()
    }
}
