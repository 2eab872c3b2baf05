/*
 * Click handler shared by two kinds of list rows: kind 0 for doodle rows and kind 1 for filter
 * rows, each set by its own constructor. On a click, the kind picks which adapter, item and
 * binding casts apply. A non-null tag selects the item at once. A null tag shows the loading
 * views, hides the download button and starts a download with a progress updater.
 */
package pelroro

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.syneno.SnapGridCollage.cquick_FilterListAdapter
import com.syneno.collagelib.adapter.DoodlePaintAdapter
import com.syneno.db.rooms.Doodle
import com.syneno.db.rooms.FilterAssets
import com.syneno.snapcial.databinding.RowDoodleItemBinding
import com.syneno.snapcial.databinding.SnpclViewFilterItemBinding
import com.syneno.snapcial.store.downloadFont
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ItemClickListener private constructor(
    private val kind: Int,
    private val adapter: RecyclerView.Adapter<*>,
    private val tag: String?,
    private val position: Int,
    private val item: Any,
    private val binding: ViewBinding
) : View.OnClickListener {

    constructor(
        adapter: cquick_FilterListAdapter,
        tag: String?,
        position: Int,
        item: FilterAssets,
        binding: SnpclViewFilterItemBinding
    ) : this(1, adapter, tag, position, item, binding)

    /**
     * Takes position before tag, unlike the filter constructor, but both forward in the same
     * order.
     */
    constructor(
        adapter: DoodlePaintAdapter,
        position: Int,
        tag: String?,
        item: Doodle,
        binding: RowDoodleItemBinding
    ) : this(0, adapter, tag, position, item, binding)

    /**
     * The kind is fixed at construction, so each branch's casts match the constructor that was
     * used.
     */
    override fun onClick(v: View) {
        when(kind) {
            0 -> {
                val doodleAdapter = adapter as DoodlePaintAdapter
                val doodle = item as Doodle
                val rowBinding = binding as RowDoodleItemBinding

                // The old selection is read before it is overwritten, so both the new row and the
                // old row are redrawn. If both are the same position, that row is notified twice.
                val previousPosition = doodleAdapter.selectedPosition
                doodleAdapter.selectedPosition = position
                doodleAdapter.notifyItemChanged(position)
                doodleAdapter.notifyItemChanged(previousPosition)

                if (tag != null) {
                    doodleAdapter.onItemSelected(doodle)
                } else {
                    // The loading views stay visible and the download button stays hidden while
                    // the download runs.
                    rowBinding.loadingView.visibility = View.VISIBLE
                    rowBinding.loadingOverlay.visibility = View.VISIBLE
                    rowBinding.downloadButton.visibility = View.GONE

                    val context = rowBinding.downloadButton.context
                    val doodleId = doodle.id
                    val sourceName = doodle.source
                    val updater = DoodleProgressUpdater(rowBinding, doodleAdapter, doodle, position)

                    // Fetch the doodle's resources on the main scope
                    CoroutineScope(Dispatchers.Main).launch { context.downloadDoodleSource(doodleId, sourceName, updater) }
                }
            }
            else -> {
                val filterAdapter = adapter as cquick_FilterListAdapter
                val assets = item as FilterAssets
                val filterBinding = binding as SnpclViewFilterItemBinding

                // Without an onItemClickListener, a filter click does nothing, not even a
                // selection change.
                val listener = filterAdapter.onItemClickListener
                if (listener != null) {
                    if (tag != null) {
                        // Only the position is passed on; the parent, view and id are null and 0.
                        listener.onItemClick(null, null, position, 0L)
                    } else {
                        filterBinding.loadingView.visibility = View.VISIBLE
                        filterBinding.loadingOverlay.visibility = View.VISIBLE
                        filterBinding.downloadButton.visibility = View.GONE

                        val context = filterBinding.downloadButton.context
                        context.downloadFont(assets.cId, assets.source, FilterProgressUpdater(filterBinding, filterAdapter, position))
                    }

                    // Position 0 never moves the selection, whether the filter was ready or is
                    // downloading.
                    if (position != 0) {
                        filterAdapter.setSelectedPosition(position)
                    }
                }
            }
        }
    }
}
