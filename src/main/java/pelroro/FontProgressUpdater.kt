/*
 * Refreshes one font row's download progress as a coroutine block. The progress value is a
 * percentage against a max of 100. On success it swaps the progress views for the downloaded and
 * selected views, makes this font the adapter's only selection and passes the font to the
 * adapter's click callback.
 */
package pelroro

import android.graphics.Color
import android.view.View
import com.syneno.db.rooms.Font
import com.syneno.snapcial.databinding.RowFontsOpenEditorBinding
import com.syneno.snapcial.textmodule.adapter.FontsAdapter
import kotlinx.coroutines.CoroutineScope

class FontProgressUpdater(
    private val binding: RowFontsOpenEditorBinding,
    private val progress: Int,
    private val success: Boolean,
    private val adapter: FontsAdapter,
    private val font: Font
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val progressBar = binding.progressBar
        val selection = binding.viewSelection

        progressBar.max = 100f
        // The bar is reset to 0 before the new value is set, and the label shows the raw
        // percentage, so a progress of 45 yields the text 45%.
        progressBar.progress = 0f
        val progressText = "$progress%"
        binding.txtProgress.text = progressText
        progressBar.progress = progress.toFloat()
        progressBar.progressColor = Color.parseColor("#6C47FF")
        progressBar.progressBackgroundColor = Color.parseColor("#FFFFFF")

        if (success) {
            try {
                progressBar.setVisibility(View.GONE)
                binding.viewDownloaded.setVisibility(View.VISIBLE)
                binding.txtProgress.setVisibility(View.GONE)
                binding.viewSelected.setVisibility(View.VISIBLE)
                // Clearing every entry first means that after the put below, only this font's
                // family maps to true.
                adapter.selectionMap.replaceAll { _, _ -> false }
                adapter.selectionMap[font.fontFamily] = true
                adapter.notifyDataSetChanged()
                selection.setEnabled(true)
                selection.setAlpha(1.0f)
                adapter.isPro = false
            } catch (e: Exception) {
            }
            // Because the catch above swallows any exception, the click callback still runs even
            // if a view update failed partway.
            adapter.onItemClick.invoke(font)
        }
    }
}
