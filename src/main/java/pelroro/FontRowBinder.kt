/*
 * Switches a font row into its loading state by showing the progress views and hiding both icons.
 * It then asks the context to preload the font, handing FontsRewardHandler the same binding,
 * adapter and font.
 */
package pelroro

import android.view.View
import com.syneno.db.rooms.Font
import com.syneno.snapcial.databinding.RowFontsOpenEditorBinding
import com.syneno.snapcial.store.preloadFont
import com.syneno.snapcial.textmodule.adapter.FontsAdapter

class FontRowBinder(
    private val binding: RowFontsOpenEditorBinding,
    private val adapter: FontsAdapter,
    private val font: Font
) {

    fun bind() {
        binding.progressLayout.visibility = View.VISIBLE
        binding.progressBar.visibility = View.VISIBLE
        binding.downloadIcon.visibility = View.GONE
        binding.statusIcon.visibility = View.GONE
        val context = adapter.context
        context.preloadFont(
            font.id,
            font.file,
            FontsRewardHandler(binding, adapter, font)
        )
    }
}
