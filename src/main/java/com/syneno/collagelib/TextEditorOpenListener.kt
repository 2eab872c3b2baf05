/*
 * When the editor fragment already exists, opens it for one canvas text item. It swaps the frame
 * layouts, hides the app bar and returns the back stack to the editor. It then loads the item's
 * TextData and shows only the matching text view.
 */
package com.syneno.collagelib

import android.view.View
import com.syneno.canvastext.CanvasTextView
import com.syneno.canvastext.OpenEditorListener
import com.syneno.canvastext.TextData
import com.syneno.snapcial.databinding.ActivityCollageBinding
import com.syneno.snapcial.textmodule.OpenTextEditorFragment

internal class TextEditorOpenListener(
    private val activity: CollageActivity,
    private val binding: ActivityCollageBinding
) : OpenEditorListener {

    override fun onOpenEditor(data: TextData) {
        val openTextEditorTag = activity.supportFragmentManager.findFragmentByTag("OpenTextEditorFragment")

        if (openTextEditorTag != null) {
            binding.frameLayout2.visibility = View.VISIBLE
            binding.frameLayout3.visibility = View.GONE
            binding.appBarLayout.visibility = View.GONE
            // The uuid is kept in currentFilterName and compared below, so only the edited item's
            // text view stays visible.
            activity.currentFilterName = data.uuid

            // Flag 0 pops the entries above the editor's entry but keeps the editor on the stack.
            if (activity.supportFragmentManager.backStackEntryCount > 0) {
                activity.supportFragmentManager
                    .popBackStack("OpenTextEditorFragment", 0)
            }

            (activity.supportFragmentManager.findFragmentByTag("OpenTextEditorFragment") as? OpenTextEditorFragment)
                ?.applyTextModel(data, null)

            activity.textLayout?.textViews?.forEach {
                val textView = it as CanvasTextView
                if (textView.textData.uuid == activity.currentFilterName) {
                    textView.visibility = View.VISIBLE
                } else {
                    textView.visibility = View.GONE
                }
            }
        }
    }
}
