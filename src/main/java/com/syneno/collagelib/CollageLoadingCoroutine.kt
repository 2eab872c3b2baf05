/*
 * Turns the intent extras into a ready collage screen. The photo list is parsed from JSON, the
 * bitmaps are loaded off the main thread, and the code waits until the screen is started before
 * building its views. With no bitmaps it shows a toast and finishes. Otherwise it logs an
 * analytics event, calls onReady and inserts collageView under the overlays. It then resets the
 * view model, requests stickers and launches template, frame and gradient loaders. The
 * "is_scrap_book" extra picks the scrapbook branch, which shows its menus directly; the collage
 * branch sets premium or free tags, blurs a single photo's background and replays the store entry
 * named by the extras.
 */
package com.syneno.collagelib

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syneno.collagelib.extension.applyBlurBackground
import com.syneno.collagelib.extension.applyGradientBackground
import com.syneno.collagelib.extension.rebuildCollage
import com.syneno.collagelib.extension.setClickListeners
import com.syneno.collagelib.extension.setPatternColor
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.withStarted
import pelroro.CollageDataLoader
import pelroro.GradientListLoader
import pelroro.LoadCollageFramesCoroutine
import pelroro.TemplateLoadCoroutine

/**
 * Reads the selected photos from [intent], loads them and sets up the collage or scrapbook screen.
 * [onReady] is invoked once the images are loaded.
 */
suspend fun CollageActivity.collageLoadingCoroutine(intent: Bundle, onReady: () -> Unit) {
    // The scrapbook flag is stored in hasPremium and defaults to false; below, true picks the
    // scrapbook branch and false picks the collage branch.
    hasPremium = intent.getBoolean("is_scrap_book", false)
    val gson = Gson()
    // The TypeToken keeps the generic element type, so Gson builds GalleryData entries, some
    // of which may be null.
    val type = object : TypeToken<ArrayList<GalleryData?>>() {}.type
    // Gson returns null for a null JSON string, so a missing "photo" extra leaves selectedMedia
    // null rather than throwing.
    selectedMedia = gson.fromJson<ArrayList<GalleryData?>>(
        intent.getString("photo"), type
    )

    // withContext suspends until the loader returns on a background thread, so collageBitmaps is
    // checked only after it has run.
    withContext(Dispatchers.Default) { CollageDataLoader(this@collageLoadingCoroutine) }
    // A fast load may end while onCreate still runs: the set-up below waits until the screen is started, so that the
    // lists it loads reach their observers at once (the background list before a store background's "BG" opens it).
    withStarted {}

    // With no binding the whole set-up is skipped through the trailing ?: return, and onReady is
    // never called.
    binding?.let { binding ->
    if ((collageBitmaps?.size ?: 0) <= 0) {
        // A null or empty bitmap list ends here: the return leaves collageLoadingCoroutine itself,
        // so onReady never runs and the activity finishes.
        val toast1 = Toast.makeText(this, "Couldn't load images!", Toast.LENGTH_LONG)
        // Each offset is half of the toast's own default value.
        toast1.setGravity(Gravity.CENTER, toast1.xOffset / 2, toast1.yOffset / 2)
        toast1.show()
        finish()
        return
    }

        val firebaseAnalytics2: FirebaseAnalytics?
        if (hasPremium) {
            binding.appBarLayout.visibility = View.GONE
            hideToolbarViews()
            val bundleAnalyticsCollage = Bundle()
            bundleAnalyticsCollage.putString(
                "Scrapbook",
                collageCount.toString()+ "_img_selected"
            )
            // Logging is skipped when no analytics instance is set.
            if (this.firebaseAnalytics != null) {
                firebaseAnalytics2 = this.firebaseAnalytics
                firebaseAnalytics2!!.logEvent("COLLAGE", bundleAnalyticsCollage)
            }
            // Both drawables are decoded once and kept in fields for the scrapbook editor.
            glassShapeBitmap = BitmapFactory.decodeResource(
                getResources(),
                R.drawable.ic_glass_shape
            )
            scaleScrapbookBitmap = BitmapFactory.decodeResource(
                getResources(),
                R.drawable.ic_scale_scapbook
            )
            // onReady runs after the bitmaps are confirmed and before the views are rebuilt; the
            // app bar hidden above is shown again just after.
            onReady.invoke()

            binding.layoutFrames.visibility = View.GONE
            binding.relativeLayout17.visibility = View.VISIBLE
            binding.appBarLayout.visibility = View.VISIBLE
            binding.layoutNewMenu.visibility = View.VISIBLE

            binding.recyclerViewContainer.visibility = View.GONE
            binding.topLayout.visibility = View.GONE
            binding.collageOnlyLayout.visibility = View.GONE

            binding.firstImageCollage.visibility = View.VISIBLE

            // Index 0 puts collageView beneath the existing children. Each bringToFront call then
            // raises one overlay, so frameLayout5, raised last, ends on top.
            binding.frameParentLayout.addView(this@collageLoadingCoroutine.collageView, 0)
            binding.blurCard.bringToFront()
            binding.canvasContainer.bringToFront()
            binding.appBarLayout.bringToFront()
            binding.frameLayout5.bringToFront()

            collageView?.let { setPatternColor(it, -1) }
            // Reading value creates the lazy tools on first use and hands them the loaded bitmaps.
            collageBitmaps?.let { bitmaps ->
                lazyTools.value.setBitmaps(bitmaps)
            }

            // The reset comes before the loaders start, so their results land in a cleared view
            // model.
            viewModel?.reset()
            val loaderViewModel = this.viewModel
            if (loaderViewModel != null) {
                // The count is copied before launch, so the loader gets the value at this moment
                // even if collageCount changes later.
                val count = collageCount
            // Each loader runs in its own new scope on Dispatchers.Default. The scope has no
            // parent job, so it is not cancelled with the activity. This function does not wait
            // for it, and the loaders finish in no fixed order.
            CoroutineScope(Dispatchers.Default).launch {
                TemplateLoadCoroutine(count, loaderViewModel)
            }
            }

            viewModel?.let { vm ->
                CoroutineScope(Dispatchers.Default).launch {
                    LoadCollageFramesCoroutine(vm)(this)
                }
            }

            viewModel?.loadStickers()

            viewModel?.let {
            CoroutineScope(Dispatchers.Default).launch {
                GradientListLoader(it).load()
            }
        }

        } else {
            binding.appBarLayout.visibility = View.GONE
            hideToolbarViews()
            val bundleAnalyticsCollage = Bundle()
            bundleAnalyticsCollage.putString(
                "Collage",
                collageCount.toString() + "_img_selected"
            )
            if (this.firebaseAnalytics != null) {
                firebaseAnalytics2 = this.firebaseAnalytics
                firebaseAnalytics2!!.logEvent("COLLAGE", bundleAnalyticsCollage)
            }

            onReady.invoke()

            // Setting 133 is read as text and only "true" (any case) counts as subscribed; a
            // missing DAO or value falls back to "false".
            collageThumb?.let { thumb ->
                val value = RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false"
                val subscribed = value.toBoolean()

                val premiumTag = binding.relativeLayout4
                val freeTag = binding.relativeLayout5
                val lockIcon = binding.constraintLayout2

                // Worked cases: not subscribed with a premium thumb shows the premium tag and
                // lock, and not subscribed with a free thumb shows the free tag and lock. A
                // subscriber, or a thumb with neither flag, gets no tag, no lock and a visible
                // first image.
                if (!subscribed && thumb.premium) {
                    premiumTag.visibility = View.VISIBLE
                    freeTag.visibility = View.GONE
                    binding.firstImageCollage.visibility = View.GONE
                    lockIcon.visibility = View.VISIBLE
                } else if ((RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean().not() && thumb.free) {
                    freeTag.visibility = View.VISIBLE
                    binding.firstImageCollage.visibility = View.GONE
                    premiumTag.visibility = View.GONE
                    lockIcon.visibility = View.VISIBLE
                } else {
                    premiumTag.visibility = View.GONE
                    freeTag.visibility = View.GONE
                    binding.firstImageCollage.visibility = View.VISIBLE
                    lockIcon.visibility = View.GONE
                }
            } ?: run {
                // With no thumbnail selected, the first image is simply shown.
                binding.firstImageCollage.visibility = View.VISIBLE
            }

            binding.frameParentLayout.addView(this@collageLoadingCoroutine.collageView, 0)

            // For a single photo, the blur background starts at 25. The seek bar is set to the
            // same value and background item 1 is selected, so the controls match the applied
            // blur.
            if (collageCount == 1) {
                collageView?.let { collageView ->
                    collageView.blurPosition = 0
                    binding.seekBar2.setProgress(25, true)
                    collageView.applyBlurBackground(
                        25,
                        baseScale,
                        baseRotation,
                        collageBitmaps
                    )
                    backgroundAdapter?.selectItem(1)
                }
                binding.layoutFrames.visibility = View.GONE
            }

            binding.blurCard.bringToFront()
            binding.canvasContainer.bringToFront()
            binding.appBarLayout.bringToFront()
            binding.frameLayout5.bringToFront()


            // Without "isStickerUse", none of the store extras below are read and no entry is
            // replayed.
            val bundleAnalyticsChooseFrame =
                intent.getBoolean("isStickerUse")

            if (bundleAnalyticsChooseFrame) {
                val fromVal = intent.getString("isFrom")
                // Each extra overwrites its field only when it is non-empty, so an absent value
                // keeps the field's current content.
                if (!fromVal.isNullOrEmpty()) {
                    fromSource = intent.getString("isFrom") ?: ""
                }

                val catVal = intent.getString("cat_id")
                if (!catVal.isNullOrEmpty()) {
                    lastTemplateId = intent.getString("cat_id") ?: ""
                }

                val frameVal = intent.getString("isFrameId")
                if (!frameVal.isNullOrEmpty()) {
                    lastSavedPath = intent.getString("isFrameId") ?: ""
                    // templateId must hold lastTemplateId before restoreFrameSelection runs, since
                    // the restore follows the stored frame and template.
                    templateId = lastTemplateId
                    restoreFrameSelection()
                }

                if (hasPremium) {
                    this.binding?.let { binding ->
                        binding.constraintLayout8.visibility = View.GONE
                        binding.collageThumbsRecycler.visibility = View.GONE
                        binding.constraintLayout4.visibility = View.GONE
                    }

                    val recentValue = RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false"
                    if (recentValue.toBoolean().not()) {
                        binding.recentLayout.visibility = View.VISIBLE
                    }

                    // These scale and rotation values are set before rebuildCollage runs.
                    baseScale = 9f
                    baseRotation = 16f

                    collageView?.let { view ->
                        view.rebuildCollage(this@collageLoadingCoroutine, collageWidth, collageHeight)
                    }


                    // This two-color gradient has stops at 0.02 and 0.65.
                    val gradientColors = arrayListOf(Color.parseColor("#BCD5EE"), Color.parseColor("#ffffff"))
                    val gradientPosition =
                        arrayListOf(0.02f, 0.65f)
                    collageView?.let {
                        applyGradientBackground(
                            it,
                            60.0,
                            gradientColors.toIntArray(),
                            gradientPosition.toFloatArray()
                        )
                    }


                    updateRatioSelection(binding.imageView10.id)
                } else {
                    collageView?.let { view ->
                        view.rebuildCollage(this@collageLoadingCoroutine, collageWidth, collageHeight)
                    }
                    // The top layout is shown only after the collage has been rebuilt at its width
                    // and height.
                    binding.topLayout.visibility = View.VISIBLE
                }

                // The filter and sticker entries that the store's item opens (as menuFilter, menuSticker).
                listOf(binding.relativeLayout15, binding.relativeLayout18).forEach { it.setClickListeners(this@collageLoadingCoroutine) }
                // Only the five names below act; any other value opens nothing.
                if (fromSource.isNotEmpty()) {
                    when (fromSource) {
                        "Font" -> {
                            fontId = intent.getString("font_id") ?: ""

                            binding.relativeLayout6.performClick()
                        }

                        "Filter" -> {
                            filterId = intent.getString("filter_id") ?: ""

                            binding.relativeLayout15.performClick()
                        }

                        "stickers" -> {
                            binding.let { binding ->
                                if (lastTemplateId.isNotEmpty()) {
                                    binding.relativeLayout18.performClick()
                                    binding.layoutNewMenu.visibility = View.GONE
                                    binding.topLayout.visibility = View.GONE
                                    scrollToSelectedSticker()

                                    // The thumbs list is clicked 500 ms later on the main looper,
                                    // after the sticker panel opened above.
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        binding.collageThumbsRecycler.performClick()
                                    }, 500)
                                }
                            }
                        }

                        "frames" -> {
                        }

                        "BG" -> {
                            binding.layoutFrames.visibility = View.GONE
                            binding.appBarLayout.visibility = View.VISIBLE
                            binding.layoutNewMenu.visibility = View.VISIBLE
                            binding.collageThumbsRecycler.visibility = View.GONE
                            binding.constraintLayout8.visibility = View.GONE
                            binding.constraintLayout7.visibility = View.GONE
                            binding.horizontalScrollView.visibility = View.GONE
                            binding.constraintLayout8.visibility = View.GONE
                            binding.collageThumbsRecycler.visibility = View.GONE
                            binding.constraintLayout4.visibility = View.VISIBLE

                            // Inside this branch fromSource is always "BG", so backgroundAdapter
                            // alone decides. With an adapter, the offline backgrounds are shown;
                            // without one, the ?. call does nothing.
                            if (fromSource == "BG" && backgroundAdapter != null) {
                                showOfflineBackgrounds()
                            } else {
                                backgroundAdapter?.selectItem(0)
                            }
                        }
                    }
                }
            }

            binding.let { binding ->
                binding.collageThumbsRecycler.layoutManager = GridLayoutManager(this@collageLoadingCoroutine, 2, RecyclerView.HORIZONTAL, false)
                binding.collageThumbsRecycler.adapter = getCollageThumbsAdapter()
                binding.collageThumbsRecycler.itemAnimator = DefaultItemAnimator()
            }

            // The count is set before the reset and the loaders below, which use the same view
            // model.
            viewModel?.setCollageCount(collageCount)

            viewModel?.reset()

            val loaderViewModel = this.viewModel
            if (loaderViewModel != null) {
                val count = collageCount
            // These are the same loaders as in the scrapbook branch, launched the same way without
            // waiting.
            CoroutineScope(Dispatchers.Default).launch {
                TemplateLoadCoroutine(count, loaderViewModel)
            }
            }

            viewModel?.let { vm ->
                CoroutineScope(Dispatchers.Default).launch {
                    LoadCollageFramesCoroutine(vm)(this)
                }
            }

            viewModel?.loadStickers()

            viewModel?.let {
            CoroutineScope(Dispatchers.Default).launch {
                GradientListLoader(it).load()
            }
        }
        }

    } ?: return
}
