/*
 * Handles row clicks for many adapter types through one View.OnClickListener, with kind choosing
 * the branch. Each branch casts the stored adapter to the type its kind expects, so kind and
 * adapter must match or the cast throws. Most branches reset a selection map, mark the clicked
 * entry, redraw affected rows, then pass the clicked item to the adapter's listener or callback.
 * Some of those maps are shared top-level objects, not adapter fields. The secondary constructor
 * takes a ColorAdapter and fixes kind at 0.
 */
package pelroro

import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.syneno.SnapGridCollage.cquick_FilterListAdapter
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.frames.FramesAdapter
import com.syneno.snapcial.adapter.HomeBannerViewPagerAdapter
import com.syneno.snapcial.adapter.OnBoardingAdapter
import com.syneno.snapcial.adapter.cache
import com.syneno.snapcial.backgroundremover.adapter.ColorAdapter
import com.syneno.snapcial.backgroundremover.adapter.ColorPhase
import com.syneno.snapcial.backgroundremover.adapter.FontsColorAdapter
import com.syneno.snapcial.backgroundremover.adapter.GradiantColorAdapter
import com.syneno.snapcial.backgroundremover.adapter.colorMap
import com.syneno.snapcial.backgroundremover.adapter.selectionMap
import com.syneno.snapcial.backgroundremover.gallerypicker.ImageSelectedAdapter
import com.syneno.snapcial.backgroundremover.util.bgColors
import com.syneno.snapcial.fragment.adapter.HomeTagResAdapter
import com.syneno.snapcial.glasseffects.FontsAdapter
import com.syneno.snapcial.template.adapter.TemplateColorAdapter

class AdapterItemClickListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val position: Int,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val adapter = adapter as ColorAdapter
                // Clears every entry in the shared selectionMap, then marks the clicked color true
                // unless it is the first one. Clicking position 0 therefore leaves no color
                // marked, yet the listener still receives bgColors[0].
                selectionMap.replaceAll { _, _ -> false }
                val key = bgColors[position]
                selectionMap[key] = (position != 0)
                adapter.colorListener.onColorSelected(bgColors[position])
            }

            1 -> {
                val adapter = adapter as FontsAdapter
                val typeface: Typeface = adapter.typefaces[position]
                val path = adapter.fontPaths[position]
                adapter.listener.onFontSelected(typeface, path)
            }

            2 -> {
                val adapter = adapter as com.syneno.snapcial.backgroundremover.adapter.FontsAdapter
                val fonts = adapter.list
                // Only rows whose flag flips from true to false are redrawn; keys with no entry or
                // a false entry are skipped. The clicked key is then set true and its row redrawn.
                for (i in 0 until fonts.count()) {
                    val key = fonts[i]
                    if (adapter.selected.containsKey(key)) {
                        val value = adapter.selected[key]
                        if (value == true) {
                            adapter.selected[key] = false
                            adapter.notifyItemChanged(i)
                        }
                    }
                }
                val key = fonts[position]
                adapter.selected[key] = true
                adapter.notifyItemChanged(position)
                // The listener gets the list entry prefixed with "fonts/", e.g. "a.ttf" becomes
                // "fonts/a.ttf".
                val font = "fonts/" + fonts[position]
                adapter.listener?.onFontClick(font)
            }

            3 -> {
                val adapter = adapter as FontsColorAdapter
                val colors = adapter.list
                for (i in 0 until colors.count()) {
                    val key = colors[i]
                    if (adapter.selected.containsKey(key)) {
                        val value = adapter.selected[key]
                        if (value == true) {
                            adapter.selected[key] = false
                            adapter.notifyItemChanged(i)
                        }
                    }
                }
                val key = colors[position]
                adapter.selected[key] = true
                adapter.notifyItemChanged(position)
                adapter.listener?.onColorClick(colors[position])
            }

            4 -> {
                val adapter = adapter as FramesAdapter
                val keys = adapter.items
                // Marks each item's pendingDownloads entry false, keyed by its imageUrl, before
                // the callback receives the clicked item, three empty strings and true.
                for (i in keys.indices) {
                    adapter.pendingDownloads[keys[i].imageUrl] = false
                }
                adapter.clickListener(adapter.items[position], "", "", "", true)
            }

            5 -> {
                val adapter = adapter as GradiantColorAdapter
                colorMap.replaceAll { _, _ -> false }
                val key = adapter.items[position].thumbnail
                // Stays false only for position 0 while phase is ALL; any other position, or any
                // position in another phase, is marked selected.
                colorMap[key] = (adapter.phase != ColorPhase.ALL || position != 0)
                adapter.listener?.onGradiantColorSelected(adapter.items[position])
            }

            6 -> {
                val adapter = adapter as HomeBannerViewPagerAdapter
                // getOrNull hands the callback null instead of throwing when position is outside
                // banners.
                adapter.onBannerClick.invoke(adapter.banners.getOrNull(position))
            }

            7 -> {
                val adapter = adapter as HomeTagResAdapter
                var trueCount = 0;
                if (cache.values.isNotEmpty()) {
                    cache.values.forEach {
                        if (it == true) {
                            trueCount += 1
                        }
                    }
                }
                // When exactly one cache value is true, the click is ignored entirely. Otherwise,
                // e.g. with zero or two true values, an item with no saved-material record (or no
                // DAO) is marked true in cache and redrawn, and onItemClick fires either way.
                if (trueCount != 1) {
                    if (RoomDatabaseGst.getSaveMaterialDao()
                            ?.getData(adapter.items[position].assetsId) == null
                    ) {
                        cache[adapter.items[position].assetsId] = true
                        adapter.notifyItemChanged(position)
                    }
                    adapter.onItemClick.invoke(adapter.items[position])
                }
            }

            8 -> {
                val adapter = adapter as ImageSelectedAdapter
                adapter.deleteListener.onDeleteSelected(position)
            }

            9 -> {
                val adapter = adapter as OnBoardingAdapter
                adapter.onItemClick.invoke(position)
            }

            10 -> {
                val adapter = adapter as TemplateColorAdapter
                adapter.selections.replaceAll { _, _ -> false }
                // selections is keyed by position, and notifyDataSetChanged redraws every row so
                // the previous selection clears.
                adapter.selections[position] = true
                adapter.notifyDataSetChanged()
                adapter.onItemClick.invoke(adapter.items[position])
            }

            else -> {
                // Any kind outside 0 to 10 lands here. The listener gets a null parent and view,
                // the position and id 0. The selected position changes only when a listener exists
                // and position is not 0.
                val adapter = adapter as cquick_FilterListAdapter
                adapter.onItemClickListener?.let {
                    it.onItemClick(null, null, position, 0)
                    if (position != 0) {
                        adapter.setSelectedPosition(position)
                    }
                }
            }
        }

    }

    constructor(
        position: Int,
        adapter: ColorAdapter,
        ) : this(
        adapter, position, 0,
    )
}
