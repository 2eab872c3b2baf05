/*
 * Handles a request to edit a text item, acting only when an OpenTextEditorFragment is already
 * attached. It shows frameLayout2 and deactivates the collage's active text view. It then records
 * the item's uuid as selected, returns the back stack to that fragment and binds the data into it.
 * Finally it leaves only the matching canvas text view visible.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.view.View
import com.syneno.canvastext.CanvasTextView
import com.syneno.canvastext.OpenEditorListener
import com.syneno.canvastext.TextData
import com.syneno.snapcial.textmodule.OpenTextEditorFragment

class OpenEditorCallback(
    val activity: BackgroundEffectEditorActivity
) : OpenEditorListener {
    override fun onOpenEditor(data: TextData) {
        if (activity.supportFragmentManager.findFragmentByTag("OpenTextEditorFragment") != null) {
            activity.binding.frameLayout2.visibility = View.VISIBLE

            activity.collageView?.setActiveTextView(false)

            activity.selectedTextUuid = data.uuid

            if (activity.supportFragmentManager.backStackEntryCount > 0) {
                // With flags 0 the pop stops at the entry named OpenTextEditorFragment, keeping
                // that entry and removing anything pushed after it. An empty back stack skips the
                // pop.
                activity.supportFragmentManager.popBackStackImmediate(
                    "OpenTextEditorFragment",
                    0
                )
            }

            val f = activity.supportFragmentManager.findFragmentByTag("OpenTextEditorFragment")
            val fragment = f as OpenTextEditorFragment
            fragment.bindTextData(data)

            // The comparison uses selectedTextUuid, set above, so each view whose uuid equals
            // data.uuid is shown and every other view is hidden.
            activity.textLayout?.textViews?.let { textViews ->
                for (view in textViews) {
                    (view as CanvasTextView).visibility =
                        if (view.textData.uuid == activity.selectedTextUuid) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
