/*
 * Routes clicks from many RecyclerView adapters and view holders through one View.OnClickListener
 * whose integer type picks the branch that runs. Each branch casts the untyped target and data
 * fields to the classes that type expects, so a listener built with a mismatched pair throws
 * ClassCastException when clicked. Most branches update selection or busy-flag state held on the
 * adapter, or in shared maps such as highlightIds and badgeIds, before calling back to the owner.
 * Branches 0, 2, 5, 12 and the fallback check a busy flag first, so a new download or template
 * load only starts when none is already marked as running.
 */
package pelroro

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.SoundEffectConstants
import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.bramerel.collagelist.pojo.CollageThumb
import com.syneno.LanHome
import com.syneno.collagelib.BackgroundAdapter
import com.syneno.collagelib.BlurImageAdapter
import com.syneno.collagelib.OfflineAdapter
import com.syneno.collagelib.adapter.CollageThumbsAdapter
import com.syneno.collagelib.adapter.DoodlePaintAdapter
import com.syneno.collagelib.adapter.RainbowDoodle
import com.syneno.db.rooms.Doodle
import com.syneno.db.rooms.RainBow
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.frames.FramesAdapter
import com.syneno.frames.FramesHolder
import com.syneno.frames.downloadFrameList
import com.syneno.frames.frameExists
import com.syneno.snapcial.R
import com.syneno.snapcial.adapter.LanguageSelectAdapter
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickAdapter
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickHolder
import com.syneno.snapcial.databinding.RowBackgroundItemBinding
import com.syneno.snapcial.databinding.RowBlurListBinding
import com.syneno.snapcial.store.adapter.CollageAdapter
import com.syneno.snapcial.store.isCollage
import com.syneno.snapcial.store.isSaved
import com.syneno.snapcial.template.adapter.TemplateAdapter
import com.syneno.snapcial.template.adapter.TemplateHolder
import com.syneno.snapcial.template.adapter.TemplateLayoutOptionsAdapter
import com.syneno.snapcial.template.adapter.TemplateLayoutOptionsHolder
import com.syneno.snapcial.template.adapter.TemplateSuggestionAdapter
import com.syneno.snapcial.template.adapter.badgeIds
import com.syneno.snapcial.template.adapter.highlightIds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click listener shared by several adapters; [type] selects which adapter's click handling runs.
 */
class AdapterClickListener(
    @JvmField val target: Any?,
    @JvmField val data: Any?,
    @JvmField val position: Int,
    @JvmField val type: Int
) : View.OnClickListener {

    /**
     * Convenience form for adapter-driven types; it reorders the arguments so the adapter becomes
     * target.
     */
    constructor(position: Int, type: Int, adapter: RecyclerView.Adapter<*>, data: Any?) :
            this(adapter, data, position, type)

    /**
     * Fixes type to 7, so the click always takes the language-selection branch with languageData
     * as data.
     */
    constructor(position: Int, adapter: LanguageSelectAdapter, languageData: LanHome) :
            this(adapter, languageData, position, 7)

    /**
     * Dispatches on type. No branch handles 9, so a type of 9 or any value outside 0–12 reaches
     * the else branch and is cast to TemplateSuggestionAdapter.
     */
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // BackgroundAdapter;
                target as BackgroundAdapter
                data as RowBackgroundItemBinding
                // A row whose id is in uniqueIds is selected at once without any load, as is an
                // already saved item.
                var item = target.items[position]
                val uniqueIds = listOf("store", "gallery", "blur", "png", "white", "custom", "color", "background")
                if (item._id in uniqueIds) {
                    target.onItemClick?.invoke(position)
                    // The old selectedPosition is notified before it is overwritten so the
                    // previous row redraws unselected; for example, with row 2 selected, tapping
                    // row 5 refreshes row 2 and then stores 5.
                    target.notifyItemChanged(target.selectedPosition)
                    target.selectedPosition = position

                } else {
                    if (item._id.isSaved()) {
                        target.onItemClick?.invoke(position)
                        target.notifyItemChanged(target.selectedPosition)
                        target.selectedPosition = position
                    } else {

                        // Only one background load may run at a time: if any entry in loadingItems
                        // is true, the tap is ignored and no progress is shown.
                        if (!target.loadingItems.values.any() { it }) {
                            data.progress1.visibility = View.VISIBLE
                            data.progress1.setProgressColor(Color.parseColor("#D9444bb6"))
                            data.progress1.setProgressBackgroundColor(Color.parseColor("#90ffffff"))
                            data.progress1.max = 100f
                            // The id is flagged before the coroutine starts, so a second tap
                            // arriving while the load runs already sees a busy state.
                            target.loadingItems[item._id] = true

                            // The work runs in the activity's lifecycleScope and receives the
                            // binding and the still-unchanged selectedPosition, leaving the row
                            // update to downloadFile.
                            target.activity.lifecycleScope.launch {
                                target.downloadFile( item.imagesData, position, item._id, data,target.selectedPosition)
                            }
                        }
                    }
                }
            }

            1 -> {
                // BlurImageAdapter
                target as BlurImageAdapter
                val targetItemPosition = position
                val targetViewHolder = data as RowBlurListBinding

                // Acts only when the tapped row is not already marked true; re-tapping the
                // selected row does nothing, not even a callback.
                if (targetItemPosition !in target.selectedItems || target.selectedItems[targetItemPosition] != true) {
                    // deselect old
                    val selectedEntry = target.selectedItems.entries.firstOrNull { it.value }
                    val last = selectedEntry?.key
                    if (last != null) {
                        if (last != -1) {
                            target.notifyItemChanged(last)
                            target.selectedItems[last] = false
                        }
                    }
                    // select new
                    target.selectedItems[targetItemPosition] = true
                    // The stroke is painted directly on the tapped binding instead of through
                    // notifyItemChanged, so the highlight appears right away.
                    targetViewHolder.blurImage.strokeColor = ColorStateList.valueOf(
                        targetViewHolder.blurImage.context.resources.getColor(
                            R.color.selection, null
                        )
                    )
                    target.onItemClick?.invoke(targetItemPosition)
                }
            }

            2 -> {
                // CollageAdapter;
                target as CollageAdapter
                var item = target.collageThumbs[position]

                // Thumbs whose idOnline passes isCollage or isSaved go straight to clickListener
                // with -1 and false; any other thumb needs a download first.
                if (item.idOnline.isCollage() || item.idOnline.isSaved()) {
                    target.clickListener(item.idOnline, position, item.imageCount, -1, false)
                } else {
                    // As in branch 0, a tap is ignored while any downloadingMap entry is true,
                    // which limits downloads to one at a time.
                    if (!target.downloadingMap.values.any { it }) {
                        val viewHolder = data as CollageAdapter.CollageViewHolder
                        viewHolder.binding.downloadProgress.visibility = View.VISIBLE
                        viewHolder.binding.downloadOverlay.visibility = View.VISIBLE
                        viewHolder.binding.downloadProgress.setProgressColor(Color.parseColor("#D9444bb6"))
                        viewHolder.binding.downloadProgress.setProgressBackgroundColor(Color.parseColor("#90ffffff"));
                        viewHolder.binding.downloadProgress.max = 100f
                        // Keyed by idOnline rather than position, so the busy flag is independent
                        // of where the thumb sits in the list.
                        target.downloadingMap[target.collageThumbs[position].idOnline] = true
                        target.activity.lifecycleScope.launch {
                            target.collageThumbDownloadCoroutine(position, viewHolder)
                        }
                    }
                }
            }

            3 -> {
                // CollageThumbsAdapter;
                target as CollageThumbsAdapter
                val item = data as CollageThumb

                // The clicked thumb is passed only when the adapter holds thumbs; an empty list
                // gets a null item.
                if (target.thumbs.isNotEmpty())
                    target.onItemClick(position, item, false)
                else{
                    target.onItemClick(position,null, false)
                }
            }

            4 -> {
                // DoodlePaintAdapter;
                target as DoodlePaintAdapter
                val item = data as Doodle
                val last = target.selectedPosition
                target.selectedPosition = position
                // Both the new and the previous rows are notified so the highlight moves. When
                // they are the same position, that row is simply refreshed twice.
                target.notifyItemChanged(position)
                target.notifyItemChanged(last)
                target.onItemSelected(item)
            }

            5 -> {
                // FramesAdapter Holder
                val framesHolder = target as FramesHolder
                val framesAdapter = data as FramesAdapter  // Cast directly to FramesAdapter

                // A frame already present locally is used at once: only its pendingDownloads entry
                // stays true, the downloading layout is hidden, and the method returns without
                // touching downloadStatus.
                if (framesHolder.selectionLayout.context.frameExists(
                        framesAdapter.folderId,
                        framesAdapter.items[position].imageUrl
                    )
                ) {
                    framesAdapter.items.forEach {
                        framesAdapter.pendingDownloads[it.imageUrl] = false
                    }
                    framesAdapter.pendingDownloads[framesAdapter.items[position].imageUrl] = true
                    framesHolder.downloadingLayout.isVisible = false
                    framesAdapter.clickListener(
                        framesAdapter.items[position],
                        framesAdapter.folderId,
                        framesAdapter.folderTitle,
                        framesAdapter.items[position].subTitle,
                        false
                    )
                    return
                }
                // When exactly one downloadStatus entry is true, the tap is dropped. With zero
                // entries, or two or more, the code goes on and resets them all.
                val count = framesAdapter.downloadStatus.values.count { it }
                val hasOnlyOneTrue = count == 1
                if (hasOnlyOneTrue) {
                    return
                }

                // Clears every status flag and then marks only the tapped frame's URL, so at most
                // one entry is true after this step.
                framesAdapter.downloadStatus.replaceAll { _, _ -> false }
                framesAdapter.downloadStatus[framesAdapter.items[position].imageUrl] = true
                framesAdapter.items.forEach {
                    framesAdapter.pendingDownloads[it.imageUrl] = false
                }
                framesAdapter.pendingDownloads[framesAdapter.items[position].imageUrl] = true

                // App setting 133 is read as a string; a missing DAO or value falls back to
                // "false", and toBoolean is true only for "true" in any letter case.
                val check = RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false"
                val isProVersion = check.toBoolean()

                // A premium frame (premium == 1) without that setting is handed to clickListener
                // without showing progress or fetching siblings; pendingDownloads and
                // downloadStatus have already been updated.
                if (!isProVersion && framesAdapter.items[position].premium == 1) {
                    framesAdapter.clickListener(
                        framesAdapter.items[position],
                        framesAdapter.folderId,
                        framesAdapter.folderTitle,
                        framesAdapter.items[position].subTitle,
                        false
                    )
                    return
                }

                framesHolder.downloadProgress.isVisible = true
                framesHolder.downloadingIcon.isVisible = false

                // Collects the other image URLs that share the tapped frame's subTitle; for
                // example, images a, b and c with b tapped give [a, c], and the tapped URL itself
                // is never included.
                val subTitles = arrayListOf<String>()
                RoomDatabaseGst.getFramesLatestDao()?.getById(framesAdapter.items[position].subTitle)?.let { item ->
                    item.frameImages.forEach {
                        if (framesAdapter.items[position].subTitle == it.subTitle) {
                            if (framesAdapter.items[position].imageUrl != it.imageUrl) {
                                subTitles.add(it.imageUrl)
                            }
                        }
                    }
                }

                // The owner is notified before sibling downloads begin, with the same arguments
                // used by the other two clickListener calls.
                framesAdapter.clickListener(
                    framesAdapter.items[position],
                    framesAdapter.folderId,
                    framesAdapter.folderTitle,
                    framesAdapter.items[position].subTitle,
                    false
                )

                // Only the sibling URLs are passed here, together with folderId and the start
                // value 0.
                downloadFrameList(framesHolder.selectionLayout.context,
                    framesAdapter.folderId,
                    subTitles,
                    0
                )
            }

            6 -> {
                // GalleryPickHolder
                val viewHolder = target as GalleryPickHolder
                val pickAdapter = data as GalleryPickAdapter

                // The click sound is played explicitly before forwarding the item and its view to
                // the listener.
                viewHolder.itemView.playSoundEffect(SoundEffectConstants.CLICK)

                pickAdapter.listener.onItemClick(
                    pickAdapter.items[position],
                    viewHolder.itemView
                )
            }

            7 -> {
                // LanguageSelectAdapter
                val adapter = target as LanguageSelectAdapter

                // selectedIndex is read and written on LanguageSelectAdapter itself, not on this
                // adapter instance, so the selection is shared across every instance.
                val last = LanguageSelectAdapter.selectedIndex
                // Rows are redrawn only when the selection changes, but onLanguageSelected below
                // fires on every tap, including a re-tap of the current language.
                if (last != position) {
                    LanguageSelectAdapter.selectedIndex = position
                    adapter.notifyItemChanged(last)
                    adapter.notifyItemChanged(LanguageSelectAdapter.selectedIndex)
                }

                adapter.onLanguageSelected?.invoke((data as LanHome).languageCode)
            }

            8 -> {
                // OfflineAdapter
                val adapter = target as OfflineAdapter
                val path = data as String?
                val displayMode = adapter.displayMode
                // select is computed before selectedPosition is updated, so it is true only when
                // the row that was already selected is tapped again.
                val select = adapter.selectedPosition == position
                adapter.listener.onBackgroundChange(path, displayMode, select)
                adapter.selectedPosition = position

                // Any path currently checked is unchecked and its index refreshed, so after the
                // loop no path is checked.
                for (index in adapter.filePaths.indices) {
                    val filePath = adapter.filePaths[index]
                    if (adapter.checkedStates[filePath] == true) {
                        adapter.checkedStates[filePath] = false
                        adapter.notifyItemChanged(index)
                    }
                }

                // The tapped path, which may be null, becomes the only checked entry, and its row
                // is refreshed.
                adapter.checkedStates[path] = true
                adapter.notifyItemChanged(position)
            }

            10 -> {
                // RainbowDoodle
                target as RainbowDoodle
                target.selectedPosition = position
                target.onColorSelected.invoke(data as RainBow)
                // Every row is rebound because only the new selectedPosition is stored here; the
                // old position is not kept to notify singly.
                target.notifyDataSetChanged()
            }

            11 -> {
                // TemplateAdapter;
                target as TemplateAdapter
                data as TemplateHolder
                val item = target.items[position]
                // The premium flag passed to the callback is true only when purchasePremium equals
                // 1.
                target.onItemClick(item, position, data, item.purchasePremium == 1)
            }

            12 -> {
                // TemplateLayoutOptionsAdapter;
                target as TemplateLayoutOptionsAdapter
                data as TemplateLayoutOptionsHolder

                val item = target.items

                //reset Highlight
                item.forEachIndexed { index, _ ->
                    if (highlightIds.containsKey(item[index].id)) {
                        if (highlightIds[item[index].id] == true) {
                            highlightIds[item[index].id] = false
                            target.notifyItemChanged(index)
                        }
                    }
                }


                val materialDao = RoomDatabaseGst.getSaveMaterialDao()

                val savedTemplate = materialDao?.getData(item[position].id)

                // A template the DAO already returns is opened straight away and highlighted, and
                // the branch returns before any badge or loading state is touched.
                if (savedTemplate != null) {
                    highlightIds[item[position].id] = true
                    target.onItemClick.invoke(
                        item[position].id,
                        item[position].categoryId,
                        data
                    )
                    target.notifyItemChanged(position)
                    return
                }


                // Loading starts only when no badgeIds entry is true, which keeps template loads
                // to one at a time; otherwise the tap is ignored.
                if (!badgeIds.values.any { it }) {
                    badgeIds[item[position].id] = true
                    data.binding.progressLayout.visibility = View.VISIBLE
                    target.notifyItemChanged(position)
                    // The launch uses a new Main-dispatcher scope rather than an activity
                    // lifecycleScope, and TemplateSelectLambda is built from the holder, adapter
                    // and position and then invoked with that scope.
                    CoroutineScope(Dispatchers.Main).launch {
                        TemplateSelectLambda(data, target, position)(this)
                    }

                }

            }

            else -> {
                // TemplateSuggestionAdapter;
                target as TemplateSuggestionAdapter
                data as TemplateLayoutOptionsHolder
                val materialDao = RoomDatabaseGst.getSaveMaterialDao()
                val item = target.items
                val savedTemplate = materialDao?.getData(item[position].id)
                // Same saved-template shortcut as branch 12, except that the whole item is passed
                // and no highlight is set.
                if (savedTemplate != null) {
                    target.onItemClick.invoke(
                        item[position].id,
                        item[position],
                        data
                    )
                    target.notifyItemChanged(position)
                    return
                }
                // Uses the same shared badgeIds map as branch 12, so a load running in either
                // adapter blocks new loads in both.
                if (!badgeIds.values.any { it }) {
                    badgeIds[item[position].id] = true
                    data.binding.progressLayout.visibility = View.VISIBLE
                    target.notifyItemChanged(position)
                    CoroutineScope(Dispatchers.Main).launch {
                        // templateDownloadAction is called directly inside the coroutine with the
                        // holder, adapter and position.
                        templateDownloadAction(data, target, position)
                    }

                }
            }
        }
    }

}
