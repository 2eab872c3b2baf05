/*
 * Routes results from the collage screen's loaders into its views, with one callback object per
 * kind of result. The kind picks a branch of invoke, which casts the untyped argument to the list
 * or value that branch expects and fills the activity's adapters, pagers and seek bars. All
 * branches read and write state held on the CollageActivity, such as backgroundAdapters,
 * collageLayouts, cachedBitmaps, lastTemplateId and fromSource. Some branches chain further work:
 * kind 4 hands the thumbnail outcome to a new callback of kind 7, and kind 7 either reloads or
 * starts processing. The caller must pass the value type that the chosen kind expects.
 */
package pelroro

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.bramerel.collagelist.CollageLayout
import com.bramerel.collagelist.pojo.CollageModel
import com.syneno.collagelib.BackgroundAdapter
import com.syneno.collagelib.CollageActivity
import com.syneno.collagelib.Utility
import com.syneno.db.rooms.Sticker
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.model.Data
import com.syneno.db.rooms.FramesLatest
import com.syneno.snapcial.backgroundremover.adapter.GradiantColor
import com.syneno.model.HomeData
import com.syneno.snapcial.instance
import com.syneno.snapcial.backgroundremover.adapter.buildGradientColors
import com.syneno.snapcial.store.isCollage
import com.syneno.snapcial.store.isSaved
import com.syneno.snapcial.template.adapter.AssetPagerAdapter
import com.syneno.snapcial.template.adapter.TemplateSuggestionAdapter
import java.io.IOException
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function1

/**
 * Acts as a one-argument function, so it can be passed wherever a loader expects an (Any?) -> Unit
 * callback; kind fixes which result it handles, and any kind outside 0 to 9 is treated as a
 * sticker list.
 */
class CollageCallback(
    val activity: CollageActivity,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val items = p0 as ArrayList<HomeData>
                val allItems = activity.backgroundAdapters
                // The shared background list is filled only on the first delivery; when it already
                // holds entries, the received items are ignored.
                if (allItems.isEmpty()) allItems.addAll(items)
                activity.binding?.apply {
                    var adapter = this@CollageCallback.activity.backgroundAdapter
                    val listView = this.recyclerView1
                    // The fixed entries, the bitmap strip and the adapter are built only while no
                    // adapter is stored, and once one exists only the selection below runs.
                    // Inserting each fixed entry at its own index keeps the seven entries in
                    // listed order at positions 0 to 6, so the first loaded background lands at
                    // position 7.
                    if (adapter == null) {
                        // Fixed entries are inserted in front of the loaded backgrounds
                        listOf(
                            HomeData().apply {
                                _id = "store"
                                title = "store"
                                is_free = 0
                                thumbnail = "null"
                            },
                            HomeData().apply {
                                _id = "custom"
                                title = "custom"
                                is_free = 0
                                thumbnail = "null"
                            },
                            HomeData().apply {
                                _id = "blur"
                                title = "blur"
                                is_free = 0
                                thumbnail = "null"
                            },
                            HomeData().apply {
                                _id = "white"
                                title = "white"
                                is_free = 0
                                thumbnail = "null"
                            },
                            HomeData().apply {
                                _id = "png"
                                title = "png"
                                is_free = 0
                                thumbnail = "null"
                            },
                            HomeData().apply {
                                _id = "color"
                                title = "color"
                                is_free = 0
                                thumbnail = "null"
                            },
                            HomeData().apply {
                                _id = "background"
                                title = "background"
                                is_free = 0
                                thumbnail = "null"
                            }
                        ).forEachIndexed { index, homeData ->
                            allItems.add(index, homeData)
                        }
                        val bitmaps = this@CollageCallback.activity.collageBitmaps
                        if (bitmaps != null) {
                            val bitmapList = this.recyclerView11
                            // The bitmap strip gets the lazily created tools adapter only if
                            // collage bitmaps exist and the strip has no adapter yet.
                            if (bitmapList.adapter == null) {
                                val bitmapTools =
                                    this@CollageCallback.activity.lazyTools.value
                                bitmapList.adapter = bitmapTools
                                bitmapTools.setBitmaps(bitmaps)
                            }
                        }
                        // Each clicked position goes to a fresh ActionDispatcher of kind 0 with
                        // the binding and the shared list, so clicks index into a list that
                        // includes the fixed entries.
                        adapter = BackgroundAdapter(
                            this@CollageCallback.activity,
                            this@CollageCallback.activity.hasPremium,
                            allItems,
                            { position ->
                                ActionDispatcher(
                                    0,
                                    this@CollageCallback.activity,
                                    this,
                                    allItems
                                )(position)
                            }
                        )
                        this@CollageCallback.activity.backgroundAdapter = adapter
                        listView.adapter = adapter
                    }
                    // For the background source, relativeLayout14 is clicked before any item is
                    // selected.
                    if (this@CollageCallback.activity.fromSource == "BG") {
                        this.relativeLayout14.performClick()
                    }
                    // Leaves the apply block if no adapter was ever stored, so selectItem is never
                    // reached without one.
                    val adapter2 =
                        this@CollageCallback.activity.backgroundAdapter ?: return@apply
                    var position = 0
                    // For example, if lastTemplateId matches the first loaded background behind
                    // the seven fixed entries, indexOfFirst returns 7, and the list scrolls to it
                    // and selects it; with no match, position stays 0.
                    if (this@CollageCallback.activity.fromSource == "BG") {
                        val indexOfFirst = allItems.indexOfFirst {
                            it._id == this@CollageCallback.activity.lastTemplateId
                        }
                        if (indexOfFirst >= 0) {
                            listView.scrollToPosition(indexOfFirst)
                            position = indexOfFirst
                        }
                    }
                    adapter2.selectItem(position)
                }
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val gradients = p0 as ArrayList<GradiantColor>

                // The built-in gradients are appended after the received ones, so the loaded
                // gradients come first.
                val gradientColors = buildGradientColors()
                gradients.addAll(gradientColors)

                activity.binding?.recyclerView8?.let {
                    it.adapter = activity.colorGradientAdapter
                }
                // The items are set and the whole list redrawn even when there is no binding to
                // attach the adapter to.
                activity.colorGradientAdapter.items = gradients
                activity.colorGradientAdapter.notifyDataSetChanged()
            }

            2 -> {
                val value = p0 as Boolean
                // The ad update runs in the activity's lifecycle scope, so it is cancelled with
                // that scope, and it is driven directly through invokeSuspend with a success
                // result.
                activity.lifecycleScope.launch { CollageAdsUpdate(activity, value, null).invokeSuspend(Result.success(Unit)) }
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val items = p0 as ArrayList<Any>
                activity.binding?.apply {
                    progressIndicator3?.let {
                        it.visibility = View.GONE
                    }
                }

                // A new suggestion adapter is built and stored on every delivery; item actions go
                // to an ActionHandler of kind 1.
                val suggestionAdapter = TemplateSuggestionAdapter(items, ActionHandler(activity, 1))
                activity.suggestionAdapter = suggestionAdapter
                activity.binding?.recyclerView10?.let {
                    it.adapter = suggestionAdapter
                }
            }

            4 -> {
                val collageLayout = p0 as CollageLayout
                activity.collageLayouts.run {
                    // Each layout arriving here is appended, so the layout list grows one layout
                    // per call.
                    add(collageLayout)
                    // Marks each mask asset true unless its name starts with the "collage/mask/"
                    // prefix.
                    collageLayout.maskPairs.forEach {
                        activity.cachedBitmaps.put(
                            it.maskName,
                            !it.maskName.startsWith("collage/mask/", false)
                        )
                    }
                }
                // When a thumbnail is pending, it is applied and the Boolean outcome is forwarded
                // to a kind 7 callback.
                activity.collageThumb?.let {
                    activity.applyCollageThumb(it) { b -> CollageCallback(activity, 7)(b) }
                }
            }

            5 -> {
                @Suppress("UNCHECKED_CAST") val items = p0 as ArrayList<CollageLayout>
                // Unlike kind 4, this replaces the layout list with a copy of the received one,
                // then records the same per-mask flag for every mask of every layout.
                activity.collageLayouts = ArrayList(items)
                items.forEach {
                    it.maskPairs.forEach { e ->
                        activity.cachedBitmaps.put(
                            e.maskName,
                            !e.maskName.startsWith("collage/mask/", false)
                        )
                    }
                }

                activity.binding?.apply {
                    activity.collageThumb?.let {
                        it.idOnline?.let { onlineId ->
                            activity.collageThumb?.let { thumb ->
                                val isKnownId =
                                    thumb.idOnline?.let { id -> id.isCollage() } == true ||
                                        activity.collageThumb?.idOnline?.let { id -> id.isSaved() } == true
                                // Only when the thumbnail's online id passes isCollage or isSaved
                                // does the collage view move to the layout with the same idOnline;
                                // with no match, indexOfFirst gives -1 and that value is stored as
                                // the current index.
                                if (isKnownId) {
                                    activity.collageView?.let { view ->
                                        val currentIndex =
                                            activity.collageLayouts.indexOfFirst { layout -> layout.idOnline == onlineId }

                                        view.currentCollageIndex = currentIndex
                                    }
                                }
                            }
                        }
                    }
                    // Processing starts whenever the binding exists, whether or not an index was
                    // set, and on completion runs a MultiActionFunction of kind 1 with this
                    // binding.
                    activity.launchProcessingTask(
                        activity.collageStyle,
                        activity.collageBitmaps, { MultiActionFunction(1, activity, this)() }
                    )
                }
            }

            6 -> {
                val collageModel: CollageModel = p0 as CollageModel
                activity.binding?.apply {
                    // Margin, radius and padding from the model are copied onto the three seek
                    // bars.
                    this.seekBar5.progress = collageModel.margin
                    this.seekBar4.progress = collageModel.radius
                    this.seekBar3.progress = collageModel.padding
                }
            }

            7 -> {
                val reload = p0 as Boolean
                // True reloads through launchLoadTask, and false reprocesses the current style and
                // bitmaps, reporting to a CollageCallback3 of kind 1.
                if (reload) activity.launchLoadTask() else activity.launchProcessingTask(
                    activity.collageStyle,
                    activity.collageBitmaps,
                    CollageCallback3(activity, 1)
                )
            }

            8 -> {
                val label = p0 as String
                // Any label other than pro or save shows the Inter_Back interstitial, which then
                // continues in a CollageCallback3 of kind 2.
                if (label == "pro") {
                    // A visibility of 0 is View.VISIBLE, so the pro action clicks relativeLayout5
                    // while it is shown. Otherwise the small purchase dialog opens and passes its
                    // result to a PurchaseResultHandler of kind 2, with the arguments swapped to
                    // (purchased, source).
                    if (activity.binding?.relativeLayout5?.visibility == 0) {
                        activity.binding?.let {
                            it.relativeLayout5?.performClick()
                        }

                    } else {
                        activity.showSmallPurchaseDialog(
                            CollageActivity::class.java.name,
                            { source, purchased -> PurchaseResultHandler(activity, 2)(purchased, source) }
                        )
                    }
                } else if (label == "save") {
                    activity.detachTextLayout()
                    activity.analyticsBundle = Bundle()
                    // A missing DAO or value counts as false, and toBoolean gives true only for
                    // the text true, ignoring case.
                    val value = RoomDatabaseGst.getAppSettingsDao()?.getValue(0x85) ?: "false"
                    // The relativeLayout4 path is taken only when it is visible and that setting
                    // is not true; otherwise the save goes through textView2.
                    if (activity.binding?.relativeLayout4?.visibility == 0 && !value.toBoolean()) {
                        activity.binding?.let {
                            it.relativeLayout4?.performClick()
                        }
                    } else {
                        activity.binding?.let {
                            it.textView2?.performClick()
                        }
                    }
                    // The window's system UI flags are set after either save path.
                    activity.window.decorView.systemUiVisibility = 14086
                } else {
                    instance?.runWithInterstitialAds(
                        activity, "Inter_Back",
                        false, CollageCallback3(activity, 2)
                    )
                }
            }

            9 -> {
                @Suppress("UNCHECKED_CAST") val items = p0 as ArrayList<FramesLatest>
                activity.binding?.apply {
                    // The offline include is shown on every delivery, including an empty frame
                    // list.
                    activity.binding?.includeOffline2?.root?.visibility = View.VISIBLE
                    // Pager and tabs are set up only for a non-empty list; tab titles come from a
                    // TabTitleConfigurator of kind 3.
                    if (items.isNotEmpty()) {
                        activity.framesPagerAdapter.submitFrames(
                            true,
                            items
                        )
                        viewPager1.adapter = activity.framesPagerAdapter
                        TabLayoutMediator(
                            tabLayout1,
                            viewPager1,
                            TabTitleConfigurator(items, 3)
                        ).attach()
                    }
                    // Opening from the frames source clicks relativeLayout16 and then restores the
                    // earlier frame choice, even when no frames arrived.
                    if (activity.fromSource == "frames") {
                        relativeLayout16.performClick()
                        activity.restoreFrameSelection()
                    }
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST") val items = p0 as ArrayList<Sticker>
                activity.binding?.apply {
                    val recyclerView = this.viewPager2
                    this.progressIndicator2.visibility = View.GONE
                    // Any exception while listing assets or filling the pager ends this branch
                    // without further action, with the progress indicator already hidden.
                    try {
                        // When sticker assets are listed, a Basic set with id s1 is put at index 0
                        // so its tab comes first; its images are each asset path wrapped in a Data
                        // entry and serialized by Gson.
                        Utility.listStickerAssets(activity)?.let {
                            items.add(0,
                                Sticker().apply {
                                    id = "s1"
                                    title = "Basic"
                                    imagesList = Gson().toJson(it.map { path ->
                                        Data(0.0, path as String, "", "")
                                    })
                                })
                        }
                        // The lazily created pager adapter is reused across calls rather than
                        // rebuilt.
                        val assetAdapter = activity.assetPagerAdapterLazy.value
                        recyclerView.adapter = assetAdapter
                        assetAdapter.appendItems(items)
                        TabLayoutMediator(
                            this.tabLayout2, recyclerView,
                            TabTitleConfigurator(items, 2)
                        ).attach()
                        (recyclerView.adapter as? AssetPagerAdapter)?.let { pagerAdapter ->
                            val index = pagerAdapter.list.indexOfFirst { sticker ->
                                sticker.id == activity.lastTemplateId
                            }
                            // Jumps without animation to the sticker whose id equals
                            // lastTemplateId; with no match the pager stays on its current page.
                            if (index >= 0) {
                                recyclerView.setCurrentItem(index, false)
                            }
                        }
                    } catch (e: IOException) {
                    } catch (e: IndexOutOfBoundsException) {
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
