/*
 * Click handler for one font row that takes the first matching branch: a toast while adapter.isPro
 * is set, a purchase dialog for premium fonts, a fetch through fetchUrlForActivity with a
 * FontsRewardHandler for free fonts, or selecting the font. The two middle branches apply only
 * when app setting 133 does not parse as true; a missing DAO or value counts as "false". isPro
 * serves as the busy flag, set here just before FontRowBinder is started in a coroutine.
 */
package pelroro

import android.view.View
import android.widget.Toast
import com.syneno.SpiralRoot
import com.syneno.db.rooms.Font
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.databinding.RowFontsOpenEditorBinding
import com.syneno.snapcial.template.fetchUrlForActivity
import com.syneno.snapcial.textmodule.adapter.FontsAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FontItemClickListener(
    val adapter: FontsAdapter,
    val font: Font,
    val binding: RowFontsOpenEditorBinding,
    val selectedPath: String?
) : View.OnClickListener {

    override fun onClick(v: View) {
        val ctx = adapter.context

        // isPro is checked first, so a click while a download is running only shows the toast.
        if (adapter.isPro) {
            /* ── A download is already running ────────────────────────────── */
            Toast.makeText(ctx, "Downloading... Please wait", Toast.LENGTH_SHORT).show()
        } else if (
            !(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean()
            && font.isPremium == 1
        ) {
            /* ── Premium font — show the purchase dialog ───────────────────── */
            (ctx as SpiralRoot).showSmallPurchaseDialog(ctx.javaClass.name) { _, _ -> }
        } else if (
            !(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean()
            && font.isFree == 1
        ) {
            /* ── Fetch the font from the FONTS/ path first ─────────────────── */
            fetchUrlForActivity(
                ctx as SpiralRoot,
                CommonUtils2.concatThree(
                    RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: "",
                    "FONTS/",
                    font.file
                ),
                FontsRewardHandler(adapter, binding, font)
            )
        } else {
            /* ── Select the font, downloading it if needed ─────────────────── */
            with(binding.rowContent) {
                // The row is dimmed and disabled before either path. The ready path restores it at
                // once, while the download path leaves it disabled.
                isEnabled = false
                alpha = 0.5f
            }

            // A download starts only when no selectedPath was passed and font.date is non-empty.
            // For example, a null path with a non-empty date downloads, while a null path with an
            // empty date goes straight to selection.
            if (selectedPath == null && font.date.length > 0) {
                /* Start downloading the font */
                binding.downloadView.visibility = View.GONE
                adapter.isPro = true
                CoroutineScope(Dispatchers.Main).launch {
                    FontRowBinder(binding, adapter, font)
                }
            } else {
                /* Font ready — update selection map and apply */
                adapter.selectionMap.replaceAll { _, _ -> false }
                // With every other entry already reset to false, only this font's family stays
                // true. notifyDataSetChanged then redraws every row to match.
                adapter.selectionMap[font.fontFamily] = true
                adapter.notifyDataSetChanged()

                with(binding.rowContent) {
                    isEnabled = true
                    alpha = 1f
                }

                // onItemClick receives the font only after the row has been re-enabled.
                adapter.onItemClick(font)
            }
        }
    }
}
