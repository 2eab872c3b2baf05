/*
 * Callback of (complete, progress) that redraws one doodle row's progress bar and percentage text.
 * Once complete, it swaps the loading views for the ready view and makes this doodle the adapter's
 * selection. The bar is reset to 0 of 100 on every call before being set, so progress is read as a
 * percent: 42 shows "42%" and a bar at 42 of 100.
 */
package pelroro

import android.graphics.Color
import android.view.View
import com.syneno.collagelib.adapter.DoodlePaintAdapter
import com.syneno.db.rooms.Doodle
import com.syneno.snapcial.databinding.RowDoodleItemBinding

class DoodleProgressUpdater(
    val binding: RowDoodleItemBinding,
    val adapter: DoodlePaintAdapter,
    val doodle: Doodle,
    val position: Int
) : Function2<Boolean, Int, Unit> {

    override fun invoke(complete: Boolean, progress: Int) {
        with(binding) {

            // ---- Progress bar setup ----
            progressBar.max = 100f
            progressBar.progress = 0f

            // ---- Update percentage text ----
            val progressText = "$progress%"
            txtProgress.text = progressText

            // ---- Set actual progress ----
            progressBar.progress = progress.toFloat()

            // ---- Colors ----
            progressBar.progressColor = Color.parseColor("#6C47FF")
            progressBar.progressBackgroundColor = Color.parseColor("#FFFFFF")

            // ---- Completed state ----
            if (complete) {
                // The completed state hides all three progress views and shows readyView; nothing
                // here sets them visible again.
                loadingView.visibility = View.GONE
                progressBar.visibility = View.GONE
                txtProgress.visibility = View.GONE
                readyView.visibility = View.VISIBLE

                adapter.apply {
                    onItemSelected(doodle)

                    // The old position is saved before it is overwritten so that both rows redraw:
                    // the old one as unselected and the new one as selected. If both are the same,
                    // that row is notified twice.
                    val previousPosition = selectedPosition
                    selectedPosition = position
                    notifyItemChanged(selectedPosition)
                    notifyItemChanged(previousPosition)
                }
            }
        }
    }
}
