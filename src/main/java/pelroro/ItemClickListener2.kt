/*
 * Handles a row click for one of two list adapters picked by mode: 0 means collage thumbnails, any
 * other value means spiral rows, and the adapter, item and binding are cast to match. A collage
 * click selects a thumb that is already usable or launches its download. A spiral click moves the
 * shared mark in downloadedIds, tells the adapter's listener which image files already exist, or
 * starts one download tracked in spiralMapB.
 */
package pelroro

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bramerel.collagelist.pojo.CollageThumb
import com.syneno.collagelib.adapter.CollageThumbsAdapter
import com.syneno.snapcial.backgroundremover.adapter.SpiralAdapter
import com.syneno.snapcial.backgroundremover.adapter.SpiralHolder
import com.syneno.snapcial.backgroundremover.adapter.downloadedIds
import com.syneno.snapcial.backgroundremover.adapter.spiralMapB
import com.syneno.snapcial.backgroundremover.util.fileExists
import com.syneno.snapcial.databinding.RecyclerViewItemBinding
import com.syneno.snapcial.databinding.RowSpiralBinding
import com.syneno.snapcial.store.isCollage
import com.syneno.snapcial.store.isSaved
import java.io.File
import kotlinx.coroutines.launch

class ItemClickListener2(
    private val adapter: RecyclerView.Adapter<*>, private val position: Int, private val item: Any, private val binding: ViewBinding,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // These casts throw ClassCastException when mode 0 is paired with any other
                // adapter, item or binding type.
                adapter as CollageThumbsAdapter
                item as CollageThumb
                binding as RecyclerViewItemBinding
                // Collage or saved ids are selected at once; any other id is handed to
                // downloadThumb instead.
                if ((adapter.thumbs[position].idOnline.isCollage() || adapter.thumbs[position].idOnline.isSaved())) {
                    if (adapter.thumbs.isNotEmpty()) adapter.onItemClick(
                        position,
                        item,
                        false
                    ) else adapter.onItemClick(
                        position,
                        null,
                        false
                    )

                    // Refreshing the old selectedPosition before moving it redraws both rows, e.g.
                    // moving from 2 to 5 notifies 2, then 5.
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    adapter.selectedPosition = position
                    adapter.notifyItemChanged(position)
                } else adapter.activity.lifecycleScope.launch {
                    downloadThumb(
                        adapter,
                        binding,
                        position,
                        item
                    )
                }


            }
            else -> {
                adapter as SpiralAdapter
                item as SpiralHolder
                binding as RowSpiralBinding
                // While selectionEnabled is true, spiral clicks do nothing, including the delayed
                // runnable below.
                if (!adapter.selectionEnabled){
                    // Only the first id marked true in downloadedIds is cleared, and its row is
                    // refreshed only if it is still in spiralList.
                    val markedId=downloadedIds.filter { it.value }.keys.firstOrNull()
                    markedId?.apply {
                        downloadedIds[markedId] = false
                        val markedPosition=adapter.spiralList.indexOfFirst { it.id==this }
                        if (markedPosition >= 0) adapter.notifyItemChanged(markedPosition)
                    }
                    val table=adapter.spiralList[position]
                    // The clicked row ends marked unless it was true and not the first mark:
                    // clicking the marked row clears it above and sets it true again here.
                    if (downloadedIds.containsKey(table.id) && downloadedIds[table.id] == true) {
                        downloadedIds[table.id] = false
                        adapter.notifyItemChanged(position)
                    } else {
                        downloadedIds[table.id] = true
                        adapter.notifyItemChanged(position)
                    }

                    // Files are looked up under filesDir in a folder chosen by adapter.type: 1
                    // uses SPIRAL, 2 uses SPIRAL_BACKGROUND and anything else uses DRIPIMG. The
                    // first matching branch wins. Back plus background reports the front image as
                    // present only when it is set and on disk.
                    if (table.backImage.isNotEmpty() && table.background.isNotEmpty() && fileExists(File(item.itemView.context.filesDir.toString(),when(adapter.type){1 ->"SPIRAL"
                            2 ->"SPIRAL_BACKGROUND"
                            else->"DRIPIMG" }),table.backImage) && fileExists(File(item.itemView.context.filesDir.toString(),when(adapter.type){1 ->"SPIRAL"
                            2 ->"SPIRAL_BACKGROUND"
                            else->"DRIPIMG" }),table.background)){
                        adapter.listener.onSpiralClick(table,true,table.frontimage.isNotEmpty() && fileExists(File(item.itemView.context.filesDir.toString(),when(adapter.type){1 ->"SPIRAL"
                            2 ->"SPIRAL_BACKGROUND"
                            else->"DRIPIMG" }),table.frontimage),true)
                        binding.downloadProgress.visibility=View.GONE
                    }else if (table.backImage.isNotEmpty() && table.frontimage.isNotEmpty()&& table.background.isNotEmpty()&&  fileExists(File(item.itemView.context.filesDir.toString(),when(adapter.type){1 ->"SPIRAL"
                            2 ->"SPIRAL_BACKGROUND"
                            else->"DRIPIMG" }),table.backImage) && fileExists(File(item.itemView.context.filesDir.toString(),when(adapter.type){1 ->"SPIRAL"
                            2 ->"SPIRAL_BACKGROUND"
                            else->"DRIPIMG" }),table.frontimage)&& fileExists(File(item.itemView.context.filesDir.toString(),when(adapter.type){1 ->"SPIRAL"
                            2 ->"SPIRAL_BACKGROUND"
                            else->"DRIPIMG" }),table.background)){
                        adapter.listener.onSpiralClick(table,true,true,true)
                        binding.downloadProgress.visibility=View.GONE
                    }
                    else if (table.backImage.isNotEmpty() && table.frontimage.isNotEmpty() &&  fileExists(File(item.itemView.context.filesDir.toString(),when(adapter.type){1 ->"SPIRAL"
                            2 ->"SPIRAL_BACKGROUND"
                            else->"DRIPIMG" }),table.backImage) && fileExists(File(item.itemView.context.filesDir.toString(),when(adapter.type){1 ->"SPIRAL"
                            2 ->"SPIRAL_BACKGROUND"
                            else->"DRIPIMG" }),table.frontimage)){
                        // The three booleans after table follow back, front and background
                        // availability; here back and front exist but the first case's background
                        // check failed.
                        adapter.listener.onSpiralClick(table,true,true,false)
                        binding.downloadProgress.visibility=View.GONE
                    }else if (table.backImage.isNotEmpty() && fileExists(File(item.itemView.context.filesDir.toString(),when(adapter.type){1 ->"SPIRAL"
                            2 ->"SPIRAL_BACKGROUND"
                            else->"DRIPIMG" }),table.backImage)){
                        // The back image alone is on disk, so only the first flag is true.
                        adapter.listener.onSpiralClick(table,true,false,false)
                        binding.downloadProgress.visibility=View.GONE
                    }else if (table.frontimage.isNotEmpty() && fileExists(File(item.itemView.context.filesDir.toString(),when(adapter.type){1 ->"SPIRAL"
                            2 ->"SPIRAL_BACKGROUND"
                            else->"DRIPIMG" }),table.frontimage)){
                        adapter.listener.onSpiralClick(table,false,true,false)
                        binding.downloadProgress.visibility=View.GONE
                    }else {
                        // Nothing on disk yet: start a download unless another one is running
                        adapter.selectionEnabled = true
                        var downloadRunning = false
                        // Any row of spiralList flagged true in spiralMapB blocks a new download;
                        // e.g. ids 4 and 7 with only 7 flagged leaves downloadRunning true.
                        for(s in adapter.spiralList){
                            if(spiralMapB.containsKey(s.id) && spiralMapB[s.id] == true) downloadRunning = true
                        }
                        if (!downloadRunning) {
                            // Flagging this id makes later clicks on any row of this list skip
                            // starting another download.
                            spiralMapB[table.id] = true
                            binding.downloadProgress.visibility=View.VISIBLE
                            // All three flags false tells the listener that none of the files
                            // exists.
                            adapter.listener.onSpiralClick(table,false,false,false)
                        }
                    }

                    // Runs on the main looper 2500 ms after every click that passes the
                    // selectionEnabled check, whichever case above ran.
                    Handler(Looper.getMainLooper()).postDelayed(
                        DispatchRunnable6(9, binding, adapter),
                        2500
                    )
                }

            }
        }

    }


}
