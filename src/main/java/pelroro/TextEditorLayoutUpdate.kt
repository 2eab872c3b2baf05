/*
 * Resizes the text editor panel to the screen height plus the toolbar height, and subtracts a
 * bottom margin unless setting 133 reads "true". It then marks the fragment as having pending
 * state and highlights the keyboard tab.
 */
package pelroro

import androidx.constraintlayout.widget.ConstraintLayout
import com.intuit.sdp.R
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.databinding.FragmentOpenTextEditorBinding
import com.syneno.snapcial.textmodule.OpenTextEditorFragment

class TextEditorLayoutUpdate(
    val fragment: OpenTextEditorFragment,
    val binding: FragmentOpenTextEditorBinding,
    val screenHeight: Int
) {
    fun updateLayout() {
        fragment.hasPendingState = true

        val params = binding.editorPanel.layoutParams as ConstraintLayout.LayoutParams
        // The margin is a float number of pixels; toInt below drops the fraction.
        val bottomMargin = fragment.resources.getDimension(R.dimen._60sdp)

        val infoo = screenHeight.toString()

        // With screenHeight 1800, a toolbar of 120 and a margin of 150 px, the height is 1770 when
        // the setting is "false" or missing, and 1920 when it is "true".
        val heightAdjustment =
            (screenHeight + binding.toolbarLayout.height) -
                    (if ((RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean()
                            .not()
                    ) bottomMargin.toInt() else 0)

        params.height = heightAdjustment
        binding.editorPanel.layoutParams = params
        // The keyboard tab gets the selection background, and a resource ID of 0 clears the
        // backgrounds of the other two tabs.
        binding.keyboardTab.setBackgroundResource(com.syneno.snapcial.R.drawable.bg_circle_selection)
        binding.styleTab.setBackgroundResource(0)
        binding.colorTab.setBackgroundResource(0)
    }
}
