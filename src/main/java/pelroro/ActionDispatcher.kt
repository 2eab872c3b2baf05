/*
 * A single function object whose integer type picks one of six UI handlers, with target, binding
 * and data cast inside each branch to an activity or fragment, a view binding or view model, and a
 * payload. The invoke argument supplies the per-call input: a position, a file path, a list of
 * gallery items or a JSON string. Type 0 handles collage background menu taps, 1 clears frame
 * download flags around a frame callback, 2 appends gallery items, 3 routes home banner taps, 4
 * deletes or duplicates a template image sticker, and any other type parses template categories.
 * Casts are unchecked, so a type paired with the wrong objects fails only when invoke runs.
 */
package pelroro

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.ads.AdSize
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syneno.appOpenDisabled
import com.syneno.collagelib.BackgroundHolder
import com.syneno.collagelib.CollageActivity
import com.syneno.collagelib.OfflineAdapter
import com.syneno.collagelib.extension.setPatternColor
import com.syneno.collagelib.extension.setPatternBitmap
import com.syneno.db.rooms.HomeBanner
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.event.trackHomeMenuClick
import com.syneno.frames.FramesAdapter
import com.syneno.frames.RatioWiseFramesFragment
import com.syneno.loadAdaptiveBanner
import com.syneno.model.HomeData
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.R
import com.syneno.snapcial.instance
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickerFragment
import com.syneno.snapcial.backgroundremover.gallerypicker.model.GalleryPickerViewModel
import com.syneno.snapcial.databinding.ActivityCollageBinding
import com.syneno.snapcial.databinding.ActivityHomeBinding
import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.databinding.FragmentTemplateMenuBinding
import com.syneno.snapcial.databinding.GalleryFragmentBinding
import com.syneno.snapcial.snapcialads.adscommon.getSdpDimensionInDp
import com.syneno.snapcial.store.isSaved
import com.syneno.snapcial.store.activity.NewStoreActivity
import com.syneno.snapcial.template.TemplateEditorActivity
import com.syneno.snapcial.template.custom.TemplateImageSticker
import com.syneno.snapcial.template.menu.fragment.TemplateMenuFragment
import com.syneno.snapcial.template.adapter.TemplateCategory as Category
import com.syneno.snapcial.template.pojo.StickerModel
import java.io.File
import java.util.ArrayList

/**
 * Because the class itself implements (Any?) -> Any?, an instance can be passed wherever a
 * one-argument callback is expected. The three properties are untyped, and their meaning depends
 * entirely on type.
 */
class ActionDispatcher(
    val type: Int,
    val target: Any?,
    val binding: Any?,
    val data: Any?
) : (Any?) -> Any? {

    /**
     * Fixes type to 3 and stores the activity as target, the home binding as binding and the
     * banner list as data, so invoke then expects a banner position.
     */
    constructor(shuffledAssets: ArrayList<*>, activity: HomeActivity, binding: ActivityHomeBinding) :
        this(3, activity, binding, shuffledAssets)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        // Every branch returns through the final return, so callers always receive Unit whatever
        // the type.
        when (type) {
            0 -> {
                // A null or non-Int argument throws here before any UI is touched.
                val position = p as Int
                (target as CollageActivity).run {
                    // The list is only read in the else branch, where it is indexed by the same
                    // position, so positions 0 to 6 are fixed menu actions and any other position
                    // selects a list entry.
                    val dataList        = this@ActionDispatcher.data as ArrayList<HomeData>
                    val b               = this@ActionDispatcher.binding as ActivityCollageBinding
                    val optionsTitle    = b.textView1
                    val colorSeekBar1   = b.colorSeekBar1
                    val blurSeekbar     = b.constraintLayout7
                    val backgroundList  = b.recyclerView1
                    val offlineList     = b.recyclerView2
                    val optionsLayout   = b.nestedScrollView
                    val colorList       = b.recyclerView8
                    when (position) {
                        0 -> {
                            trackHomeMenuClick("collage_store_bg")
                            // If storeLauncher is null nothing is launched and the tap has no
                            // effect.
                            storeLauncher?.launch(
                                Intent(this, NewStoreActivity::class.java)
                                    .putExtra("is_from_page", "Background")
                            )
                        }
                        1 -> {
                            // Both fields are written before either launcher runs, so they hold
                            // these values whichever picker opens.
                            appOpenDisabled = true
                            fillMode = 1
                            if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(this)) {
                                cameraLauncher2?.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                            } else {
                                saveLauncher?.launch(Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                                    addCategory(Intent.CATEGORY_OPENABLE)
                                    type = "image/*"
                                })
                            }
                        }
                        2 -> {
                            // Blur mode shows only the blur slider and hides every other panel;
                            // textView20 is also disabled here.
                            blurSeekbar.visibility    = View.VISIBLE
                            colorSeekBar1.visibility  = View.GONE
                            colorList.visibility      = View.GONE
                            offlineList.visibility    = View.GONE
                            backgroundList.visibility = View.GONE
                            optionsLayout.visibility  = View.GONE
                            optionsTitle.text = "Blur"
                            b.textView20.isEnabled = false
                        }
                        3 -> {
                            // Resets the pattern to plain white; when collageView is null nothing
                            // happens.
                            collageView?.let { setPatternColor(it, Color.WHITE) }
                        }
                        4 -> {
                            // fillMode is reset to 0 before the pattern is built, and the same
                            // value is passed to setPatternBitmap below.
                            fillMode = 0
                            backgroundAdapter?.selectItem(position)
                            val drawable = resources.getDrawable(R.drawable.bg_sticker_pattern)
                            // A BitmapDrawable supplies its bitmap directly; any other drawable is
                            // rasterised into a new ARGB_8888 bitmap. Sizes are clamped to at
                            // least 1 because createBitmap rejects zero or negative sizes, so a
                            // drawable reporting -1 for its intrinsic width becomes 1 pixel wide.
                            val bitmap = when (drawable) {
                                is BitmapDrawable -> drawable.bitmap
                                else -> Bitmap.createBitmap(
                                    if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1,
                                    if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1,
                                    Bitmap.Config.ARGB_8888
                                ).also { bmp ->
                                    val canvas = Canvas(bmp)
                                    // Without bounds the drawable has an empty rectangle and would
                                    // draw nothing into the bitmap.
                                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                                    drawable.draw(canvas)
                                }
                            }
                            // The same bitmap is passed for both bitmap arguments.
                            collageView?.setPatternBitmap(this, bitmap, bitmap, fillMode)
                        }
                        5 -> {
                            // The Colors view shows the options layout but leaves colorList's
                            // visibility as it was.
                            colorSeekBar1.visibility  = View.GONE
                            optionsLayout.visibility  = View.VISIBLE
                            blurSeekbar.visibility    = View.GONE
                            offlineList.visibility    = View.GONE
                            backgroundList.visibility = View.GONE
                            optionsTitle.text = "Colors"
                        }
                        6 -> {
                            // The gradient view shows both the colour slider and the colour list
                            // and hides the rest.
                            colorSeekBar1.visibility  = View.VISIBLE
                            colorList.visibility      = View.VISIBLE
                            blurSeekbar.visibility    = View.GONE
                            offlineList.visibility    = View.GONE
                            backgroundList.visibility = View.GONE
                            optionsLayout.visibility  = View.GONE
                            optionsTitle.text = "Gardient"
                        }
                        else -> {
                            // item is only used for the panel title; every other read goes through
                            // dataList[position] again.
                            val item = dataList[position]
                            // Saved items show the downloaded files; unsaved items only have their
                            // badge and unlock panel updated.
                            if (dataList[position]._id.isSaved()) {
                                blurSeekbar.visibility = View.GONE
                                // The panel is hidden first and then recomputed below from the
                                // settings flag and the item's premium fields.
                                b.constraintLayout2.visibility = View.GONE
                                backgroundAdapter?.selectItem(position)
                                colorSeekBar1.visibility  = View.GONE
                                colorList.visibility      = View.GONE
                                backgroundList.visibility = View.GONE
                                offlineList.visibility    = View.VISIBLE

                                // Uses the external files directory, or internal filesDir when
                                // that is null, joined with the item's _id, giving a path such as
                                // ".../files/<_id>".
                                val offlinePath = "${getExternalFilesDir(null) ?: filesDir}${File.separator}${dataList[position]._id}"
                                // Settings entry 133 counts as true only when its text parses as
                                // "true" (case-insensitive); a missing DAO, a missing value or any
                                // other text gives false.
                                val adsEnabled = RoomDatabaseGst.getAppSettingsDao()?.getValue(133)?.toBoolean() ?: false
                                // The panel shows only when that flag is false and the item has
                                // premium == 1 or is_free == 1, for example premium 1 with the
                                // flag false gives VISIBLE.
                                b.constraintLayout2.visibility = if (!adsEnabled && (dataList[position].premium == 1 || dataList[position].is_free == 1)) View.VISIBLE else View.GONE
                                optionsTitle.text = item.title
                                val folder = File(offlinePath)
                                // When the folder does not exist no new adapter is built, so the
                                // list keeps whatever adapter it already had.
                                if (folder.exists()) {
                                    b.imageView19.visibility = View.GONE
                                    offlineAdapter = OfflineAdapter(
                                        folder.listFiles(),
                                        filterCache,
                                        this@run,
                                        dataList[position].isSeamless,
                                        CollageCallbacks(
                                            b,
                                            this@run,
                                            3
                                        )
                                    )
                                    // The new adapter replaces the previous one on every tap of a
                                    // saved item.
                                    offlineList.adapter = offlineAdapter
                                    offlineAdapter?.let { adapter ->
                                        val filePaths = adapter.filePaths
                                        // Restores the previous selection by finding the first
                                        // file path whose checked state is true.
                                        if (!filePaths.isNullOrEmpty()) {
                                            var checkedPosition = -1
                                            // The labelled run lets return@firstChecked leave the
                                            // loop at the first match without returning from
                                            // invoke.
                                            run firstChecked@ {
                                                for (i in filePaths.indices) {
                                                    try {
                                                        // A NullPointerException for one entry is logged and
                                                        // the loop moves on to the next path.
                                                        if (adapter.checkedStates[filePaths[i]] == true) {
                                                            checkedPosition = i
                                                            return@firstChecked
                                                        }
                                                    } catch (e: NullPointerException) {
                                                        e.printStackTrace()
                                                    }
                                                }
                                            }

                                            // Runs only when a match was found; checkedPosition
                                            // stays -1 otherwise.
                                            if (checkedPosition >= 0 && checkedPosition < filePaths.size) {
                                                val model = filePaths[checkedPosition]
                                                // Re-applies the selected background through the
                                                // adapter's listener using its current displayMode,
                                                // then redraws just that row.
                                                adapter.listener.onBackgroundChange(
                                                    model as String?,
                                                    adapter.displayMode,
                                                    false
                                                )
                                                adapter.notifyItemChanged(checkedPosition)
                                            }
                                        }
                                    }
                                }
                            } else {
                                // findViewHolderForAdapterPosition returns null for rows not
                                // currently laid out, in which case nothing is updated.
                                val viewHolder = backgroundList.findViewHolderForAdapterPosition(position)
                                if (viewHolder is BackgroundHolder) {
                                    viewHolder.binding.badge.visibility = View.GONE
                                    // Reads the item from the background adapter rather than
                                    // dataList, then applies the same visibility rule as for saved
                                    // items.
                                    val bgItem = backgroundAdapter?.items?.get(position)
                                    val adsEnabled = RoomDatabaseGst.getAppSettingsDao()?.getValue(133)?.toBoolean() ?: false
                                    b.constraintLayout2.visibility = if (!adsEnabled && ((bgItem?.premium == 1) || (bgItem?.is_free == 1))) View.VISIBLE else View.GONE
                                }
                            }
                        }
                    }
                }
            }

            1 -> {
                // Type 1: an empty path skips everything, including the handleFrame callback.
                val path = p as String
                (target as CollageActivity).run {
                    val activityBinding = this@ActionDispatcher.binding as ActivityCollageBinding
                    // data carries the callback to run once the flags are cleared.
                    val handleFrame = this@ActionDispatcher.data as () -> Unit
                    if (path.isNotEmpty()) {
                        // Picks the fragment for the pager's current page; getOrNull and the safe
                        // cast give null for an out-of-range index or another fragment type.
                        val ratioWiseFramesFragment = framesPagerAdapter.fragments
                            .getOrNull(activityBinding.viewPager1.currentItem) as? RatioWiseFramesFragment
                        ratioWiseFramesFragment?.adapter?.let { fragmentAdapter ->
                            fragmentAdapter.downloadStatus.replaceAll { _, _ ->
                                false
                            }
                            fragmentAdapter.notifyDataSetChanged()
                        }
                        // handleFrame runs even when no frames fragment was found.
                        handleFrame()
                        // After handleFrame, any flag set true again is cleared and only that row
                        // is redrawn. Any exception here is swallowed.
                        runCatching {
                            val framesAdapter =
                                ratioWiseFramesFragment?.binding?.recyclerView?.adapter as? FramesAdapter
                            framesAdapter?.let {
                                it.items.forEachIndexed { index, frameModel ->
                                    val imageUrl = frameModel.imageUrl
                                    if (it.downloadStatus[imageUrl] == true) {
                                        it.downloadStatus[imageUrl] = false
                                        it.notifyItemChanged(index)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            2 -> {
                // Type 2: the argument is the page of gallery items, binding holds the picker view
                // model supplying position and limit, and data holds the fragment binding.
                val backgroundList = p as ArrayList<*>
                val startPosition = backgroundList.size
                (target as GalleryPickerFragment).run {
                    galleryPickAdapter?.addItems(backgroundList as ArrayList<GalleryData>, (this@ActionDispatcher.binding as GalleryPickerViewModel).position,
                        (this@ActionDispatcher.binding as GalleryPickerViewModel).limit)
                    // The loading flag is cleared and the progress bar hidden even when
                    // galleryPickAdapter is null and no items were added.
                    isLoadingMore = false
                    (this@ActionDispatcher.data as GalleryFragmentBinding).progressBar.visibility = View.GONE
                }
            }

            3 -> {
                val position = p as Int
                (target as HomeActivity).run {
                    // The banner's categoryName picks the action; a name not listed below does
                    // nothing.
                    val shuffledAssets = this@ActionDispatcher.data as ArrayList<HomeBanner>
                    when(shuffledAssets[position].categoryName){
                        "Pro" -> {
                            // Pro opens the purchase dialog with a home callback built with code
                            // 2.
                            showBigPurchaseDialog(ActivityHomeBinding::class.java.name, HomeActivityCallback(this, 2))
                        }

                        "Collage" -> {
                            // Each ad-gated category wraps the same "Inter_Select" interstitial
                            // call around a BannerAction whose last number differs: Collage 0,
                            // Sticker 1, Template 2, Background 3, Frame 4, Filter 5. When
                            // instance is null the action is not run at all.
                            instance?.runWithInterstitialAds(this@run, "Inter_Select", false, BannerAction(this@run, shuffledAssets, position, 0))
                        }

                        "Background" -> {
                            // A Background banner with an empty categoryId falls back to clicking
                            // the home Background button, without the interstitial wrapper.
                            if (shuffledAssets[position].categoryId.isNotEmpty()) {
                                instance?.runWithInterstitialAds(this@run, "Inter_Select", false, BannerAction(this@run, shuffledAssets, position, 3))
                            } else {
                                binding.actionBackground.performClick()
                            }
                        }

                        "Frame" -> {
                            instance?.runWithInterstitialAds(this@run, "Inter_Select", false, BannerAction(this@run, shuffledAssets, position, 4))
                        }

                        "Template" -> {
                            // Template follows the same rule: a category id goes through the
                            // interstitial, an empty one clicks the home Template button.
                            if (shuffledAssets[position].categoryId.isNotEmpty()) {
                                instance?.runWithInterstitialAds(this@run, "Inter_Select", false, BannerAction(this@run, shuffledAssets, position, 2))
                            } else {
                                binding.actionTemplate.performClick()
                            }
                        }

                        "Spiral" ->{
                            // Spiral and Scrapbook click their home buttons directly, with no
                            // interstitial.
                            binding.actionSpiral.performClick()
                        }

                        "Scrapbook" -> {
                            binding.actionFreestyle.performClick()
                        }

                        "Filter" -> {
                            instance?.runWithInterstitialAds(this@run, "Inter_Select", false, BannerAction(this@run, shuffledAssets, position, 5))
                        }

                        "Sticker" -> {
                            instance?.runWithInterstitialAds(this@run, "Inter_Select", false, BannerAction(this@run, shuffledAssets, position, 1))
                        }

                        "Font" ->{
                            // Font opens the store with the category name as the "title" extra;
                            // the store opens even when instance is null, and only the banner load
                            // depends on it.
                            intentLauncher?.launch(Intent(this@run, NewStoreActivity::class.java).apply {
                                putExtra("title", shuffledAssets[position].categoryName)
                            })
                            instance?.let {
                                // Requests an inline adaptive banner at full width with a maximum
                                // height taken from getSdpDimensionInDp.
                                val adSize = AdSize.getInlineAdaptiveBannerAdSize(AdSize.FULL_WIDTH,
                                    this@run.getSdpDimensionInDp()
                                )
                                it.loadAdaptiveBanner(adSize, "Home_Banner")
                            }
                        }
                    }
                }
            }

            4 -> {
                val position = p as Int
                (target as TemplateEditorActivity).run {
                    // Type 4: position 2 deletes and position 1 duplicates the sticker whose
                    // visibility flag is true; any other position does nothing.
                    val b = this@ActionDispatcher.binding as ActivityTemplateBinding
                    val stickerImage = this@ActionDispatcher.data as TemplateImageSticker
                    val editingList = stickerModels
                    val visibilityMap = stickerVisibility
                    if(2 == position){
                        // The first map entry with a true value marks the selected sticker, and
                        // its key serves both as a view id and as a model id.
                        val visibleOption = visibilityMap.entries.find { visibility -> visibility.value }
                        visibleOption?.key?.let {
                            // Hides that view, then clears every flag so no sticker remains marked
                            // as selected.
                            stickerImage.findViewById<View>(it)?.visibility = View.GONE
                            visibilityMap.replaceAll{ _, _ -> false}
                            val selectedIndex = editingList.indexOfFirst {it.id == visibleOption.key}
                            if(selectedIndex!=-1) {
                                // apply marks the model already in the list as deleted, then
                                // records a history entry of the form
                                // {"parameters":1,"sticker":{...model JSON...}}.
                                val model = editingList[selectedIndex].apply {
                                    isDelete = true
                                }
                                pushHistoryState(b,"{\"parameters\":1,"+"\"sticker\":" +Gson().toJson(model) + "}")
                            }
                        }
                    }else if(1 == position){
                        val visibleOption = visibilityMap.entries.find { visibility -> visibility.value }
                        visibleOption?.key?.let {
                            val selectedIndex = editingList.indexOfFirst {it.id == visibleOption.key}
                            if(selectedIndex!=-1) {
                                val model = editingList[selectedIndex]
                                // nextId++ hands the current id to the copy and advances the
                                // counter, so the next duplicate gets a different id.
                                addImageSticker(b,StickerModel(nextId++,model.image, model.width,model.width,240f))
                            }
                        }
                    }
                }
            }

            else -> {
                // Default branch: the argument is a JSON array of categories; a null argument
                // throws at the !! below.
                val categories = p as String?
                (target as TemplateMenuFragment).run {
                    // When the fragment has no context nothing is parsed or shown.
                    val context = this.context
                    if (context != null) {
                        val b = this@ActionDispatcher.binding as FragmentTemplateMenuBinding
                        if(categories!!.isNotEmpty()) {
                            // The TypeToken keeps the generic element type, so Gson builds a list
                            // of Category objects that replaces the fragment's categories.
                            this.categories = Gson().fromJson<ArrayList<Category>>(
                                categories,
                                object : TypeToken<ArrayList<Category>>() {}.type
                            )
                            // Posting to the pager runs the follow-up DispatchRunnable (type 5) on
                            // a later pass of the main thread, with data passed on as an optional
                            // Bundle.
                            b.vpLayoutOptionTemplate.post(DispatchRunnable(5, this, b, this@ActionDispatcher.data as Bundle?))
                        }
                        // The tabs, pager and retry state are restored even for an empty string,
                        // where no categories were parsed and nothing was posted.
                        b.tabLayoutOptionTemplate.visibility = View.VISIBLE
                        b.vpLayoutOptionTemplate.visibility = View.VISIBLE
                        b.progressBar.visibility = View.GONE
                        b.layoutOffline.btnRetry.isEnabled = true
                        b.layoutOffline.root.visibility = View.GONE
                    }
                }
            }
        }
        return Unit
    }
}
