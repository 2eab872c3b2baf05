/*
 * Shows the photos passed in as JSON as a scrolling list of collage layout thumbnails, lets the
 * user pick one, and then opens the collage editor after an interstitial ad. After a short delay
 * in onCreate, collageView decodes one bitmap per photo and runs coroutineBlock on an IO
 * coroutine. coroutineBlock builds the shared shape layouts, sets up the adapter on Main and
 * renders the first page of thumbnails. The scroll listener then renders further pages near the
 * list end. The imported isLoading flag is shared by the first page and later pages, and it is
 * only set and cleared on the Main thread, so they never generate thumbnails at the same time.
 */
package com.syneno.snapcial.template

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syneno.SpiralRoot
import com.syneno.resolveAdsList
import com.syneno.isGameAdEnabled
import com.syneno.collagelib.CollageActivity
import com.syneno.collagelib.Utility
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.games.addGameBanner
import com.syneno.gallerylib.buildShapeLayouts
import com.syneno.gallerylib.generateThumbAsync
import com.syneno.gallerylib.deleteCollageThumbs
import com.syneno.gallerylib.shapeMinXs
import com.syneno.gallerylib.shapeLayouts
import com.syneno.gallerylib.adapter.CollageThumb
import com.syneno.gallerylib.adapter.CollageThumbAdapter
import com.syneno.jobs.getDefaultAdId
import com.syneno.jobs.loadAdsForPlacement
import com.syneno.jobs.hasDefaultAdId
import com.syneno.proversion.SnapcialPro
import com.syneno.snapcial.R
import com.syneno.snapcial.VApp
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.snapcial.backgroundremover.gallerypicker.isLoading
import com.syneno.snapcial.backgroundremover.gallerypicker.maxSelectCount
import com.syneno.snapcial.databinding.ActivityAllTemplateListBinding
import com.syneno.snapcial.snapcialads.AdsUtility
import com.syneno.snapcial.snapcialads.ListenerInterstitialAdsManager
import com.syneno.snapcial.snapcialads.adscommon.loadGoogleBanner
import com.syneno.snapcial.snapcialads.adscommon.loadNativeBanner
import com.syneno.snapcial.snapcialads.adscommon.showCustomBanner
import com.syneno.snapcial.snapcialads.adslistener.AdsLoad
import com.syneno.snapcial.template.adapter.TemplateAdapter
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.syneno.snapcial.template.pojo.TemplateData
import pelroro.fetchTemplateList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AllTemplateListActivity : SpiralRoot(), View.OnClickListener, UpdatedCustomerInfoListener {

    /**
     * Whatever permissions are granted or denied, the result callback always goes on to the
     * interstitial and the collage launch.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { CoroutineScope(Dispatchers.Main).launch { showAds() } }

    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    private var binding: ActivityAllTemplateListBinding? = null

    private var templateCount = 0
    private var templateAdapter: TemplateAdapter? = null
    /**
     * Set by the adapter's click callback. While it is null, launchCollage sends collage_number 0.
     */
    private var selectedThumb: CollageThumb? = null

    /**
     * Increase the number readThumbs if you like to load more readThumbs.
     */
    private val readThumbs = 10

    /**
     * Written by onScrolled on the main thread and read by loadMoreThumbs in its near-end check.
     * They are copies of the layout manager's child and item counts from the last scroll event.
     */
    private var visibleItemCount: Int = 0
    private var totalItemCount: Int = 0

    private var collageThumbAdapter: CollageThumbAdapter? = null

    var templateTitle = ""

    /**
     * Parsed from the "photo" extra in collageView and turned back into JSON in launchCollage.
     * onClick compares its size with maxSelectCount before continuing.
     */
    var selectedPhotos: ArrayList<GalleryData> = ArrayList()

    /**
     * Holds one decoded bitmap per selected photo, added in collageView before coroutineBlock
     * runs. Its size is stored in every CollageThumb as the photo count.
     */
    private val bitmaps = ArrayList<Bitmap>()

    /**
     * Runs on an IO coroutine. The no-bitmap branch empties the thumb files, both shared layout
     * lists and the adapter, and hides the list. The other branch rebuilds the layouts from
     * bitmaps, then prepares the adapter and shows the list on Main before thumbnails are
     * generated on IO. That order means the adapter exists before loadThumbs calls setThumbAt.
     */
    private val coroutineBlock: suspend CoroutineScope.() -> Unit = {
        val activity = this@AllTemplateListActivity
        if (bitmaps.size <= 0) {
            activity.deleteCollageThumbs()
            shapeLayouts.clear()
            shapeMinXs.clear()
            withContext(Dispatchers.Main) {
                activity.collageThumbAdapter?.truncateFrom(0)
                activity.binding?.rcvCollageList?.visibility = View.GONE
                // Cleared here because this branch never reaches loadThumbs, which would otherwise
                // reset the flag in its finally block.
                isLoading = false
            }
        } else {
            activity.deleteCollageThumbs()
            activity.buildShapeLayouts(bitmaps)
            withContext(Dispatchers.Main) {
                setupAdapter(activity)
            }
            withContext(Dispatchers.Main) {
                activity.binding?.rcvCollageList?.visibility = View.VISIBLE
            }
            withContext(Dispatchers.IO) {
                loadThumbs(activity)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        keepScreenOn()
        overridePendingTransition(R.anim.slide_in, 0)
        val binding = ActivityAllTemplateListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.binding = binding
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_white)
        hideSystemUi(window)
        binding.actionNext.setOnClickListener(this)

        // The banner is only requested for the free tier. Any other proVersion value hides the ad
        // container entirely.
        if (Utility.proVersion == SnapcialPro.SNAPCIAL_FREE) { bannerAdsLoading(binding, false) } else { binding.adsContainer.visibility = View.GONE }

        // collageView is started 500 ms after onCreate returns, so the layout is inflated before
        // any bitmap is decoded.
        CoroutineScope(Dispatchers.Main).launch {
            delay(500)
            collageView(binding)
        }
    }

    private fun collageView(binding: ActivityAllTemplateListBinding) {
        CoroutineScope(Dispatchers.Main).launch {
            intent?.let {
                val type = object : TypeToken<ArrayList<GalleryData>>() {}.type
                // Expects the "photo" extra to hold a JSON array of GalleryData.
                selectedPhotos = Gson().fromJson(it.getStringExtra("photo"), type)
                for (photo in selectedPhotos) {
                    val imageIdList = photo.imageIdList
                    val orientationList = photo.orientationList

                    val displayMetrics = DisplayMetrics()
                    windowManager.defaultDisplay.getMetrics(displayMetrics)

                    // The size argument is the maximum cell count from
                    // Utility.calculateMaxCellCount, given the screen width and 3. Each bitmap is
                    // decoded inside this Main coroutine, one photo after another.
                    val bitmap = Utility.loadPhotoBitmap(this@AllTemplateListActivity, imageIdList, orientationList, Utility.calculateMaxCellCount(displayMetrics.widthPixels.toFloat(), 3), false)
                    bitmaps.add(bitmap)
                }
                // Thumbnail building moves to IO only after every photo has been decoded, because
                // coroutineBlock reads the complete bitmaps list.
                CoroutineScope(Dispatchers.IO).launch {
                    coroutineBlock(this)
                }
            }

            // The photo count is also the image count that loadTemplates asks fetchTemplateList
            // for.
            templateCount = selectedPhotos.size

            loadTemplates(
                "", 0, templateCount
            ) { }

            var hasScrollEvent = false
            binding.nestedScrollView.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { _, _, _, _, _ -> hasScrollEvent = true }
            )
        }
    }

    /**
     * On the first call, this creates the adapter and attaches the paging scroll listener only
     * once. On later calls, the adapter is reused and its items are cut back to a first page. With
     * 15 layouts (more than 10 + 2), it truncates from 10. With 11 layouts, it truncates from 11.
     */
    private fun setupAdapter(activity: AllTemplateListActivity) {
        if (activity.collageThumbAdapter == null) {
            activity.collageThumbAdapter = CollageThumbAdapter { thumb ->
                activity.selectedThumb = thumb
            }
            activity.binding?.rcvCollageList?.adapter = activity.collageThumbAdapter
            activity.binding?.rcvCollageList?.addOnScrollListener(ThumbScrollListener(activity))
        } else {
            activity.collageThumbAdapter?.truncateFrom(
                if (shapeLayouts.size > readThumbs + 2) {
                    readThumbs
                } else {
                    shapeLayouts.size
                }
            )
        }
    }

    /**
     * Generates thumbnails for indices 0 up to min(readThumbs, shapeLayouts.size) - 1. With 25
     * layouts that is 0..9, and with 4 layouts it is 0..3. The size > 0 guard is needed because a
     * do-while loop would otherwise run once with index 0.
     */
    private suspend fun loadThumbs(activity: AllTemplateListActivity) {
        try {
            if (shapeLayouts.size > 0) {
                var i = 0
                do {
                    try {
                        // The thumbnail file is produced off the main thread, and only the adapter
                        // update is switched to Main.
                        val thumbPath = generateThumbAsync(i, activity)
                        withContext(Dispatchers.Main) {
                            activity.collageThumbAdapter?.setThumbAt(
                                i, CollageThumb(i, activity.bitmaps.size, thumbPath)
                            )
                        }
                    } catch (e: Exception) {
                        // A failed decode is logged and i advances once below, so the next index
                        // is still attempted in this pass.
                        e.printStackTrace()
                    }
                    i++
                } while (i < if (shapeLayouts.size > readThumbs) { readThumbs } else { shapeLayouts.size })
            }
        } finally {
            // Runs even if the loop throws, so a failure cannot leave paging blocked.
            withContext(Dispatchers.Main) {
                isLoading = false
            }
        }
    }

    /**
     * Holds the activity explicitly and updates its scroll counters before handing the paging work
     * to an IO coroutine.
     */
    private inner class ThumbScrollListener(private val activity: AllTemplateListActivity) :
        RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The adapter must already exist when a scroll happens. setupAdapter attaches this
            // listener only after it has assigned the adapter.
            val adapter = activity.collageThumbAdapter as CollageThumbAdapter
            // itemCount is read at scroll time, so the next page starts right after the items
            // shown at that moment.
            val thumbCount = adapter.itemCount
            val layoutManager = activity.binding?.rcvCollageList?.layoutManager as LinearLayoutManager? ?: return

            activity.visibleItemCount = layoutManager.childCount
            activity.totalItemCount = layoutManager.itemCount
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

            CoroutineScope(Dispatchers.IO).launch {
                loadMoreThumbs(activity, firstVisibleItemPosition, thumbCount)
            }
        }

        /**
         * The first isLoading check is a cheap read off the main thread. The check at the
         * Main-thread switch is the one that matters, because it tests and sets the flag in one
         * step there. Two scroll events launched together therefore cannot both start a page.
         */
        private suspend fun loadMoreThumbs(activity: AllTemplateListActivity, firstVisibleItemPosition: Int, thumbCount: Int) {
            if (isLoading) return

            // Only load when the list is scrolled close to its end
            if (firstVisibleItemPosition + activity.visibleItemCount < activity.totalItemCount - 4) return

            if (withContext(Dispatchers.Main) { if (isLoading) true else { isLoading = true; false } }) return

            try {
                // Nothing more is generated once the layout manager already counts as many items
                // as there are shape layouts.
                if (activity.totalItemCount < shapeLayouts.size) {
                    var i = 0
                    do {
                        val position = thumbCount + i
                        try {
                            val thumbPath = generateThumbAsync(position, activity)
                            withContext(Dispatchers.Main) {
                                activity.collageThumbAdapter?.setThumbAt(
                                    position, CollageThumb(position, activity.bitmaps.size, thumbPath)
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        i++
                    } while (i < readThumbs && (activity.collageThumbAdapter as CollageThumbAdapter).itemCount != shapeLayouts.size)
                }
            } finally {
                // As in loadThumbs, loading is reset on the Main thread.
                withContext(Dispatchers.Main) {
                    isLoading = false
                }
            }
        }


    }

    /**
     * Copies the caller's extras to the collage editor and adds the chosen layout id.
     * FLAG_ACTIVITY_FORWARD_RESULT passes the editor's result back to whoever started this
     * activity, so this activity finishes right after. If there is no intent, nothing is launched.
     */
    private fun launchCollage(activity: AllTemplateListActivity) {
        val intent = activity.intent ?: return
        activity.startActivity(Intent(activity, CollageActivity::class.java)
                .putExtra("photo", Gson().toJson(activity.selectedPhotos))
                .putExtra("photo_id_list", intent.getLongArrayExtra("photo_id_list"))
                .putExtra("photo_orientation_list", intent.getIntArrayExtra("photo_orientation_list"))
                .putExtra("is_scrap_book", false)
                .putExtra("isStickerUse", intent.getBooleanExtra("isStickerUse", false))
                .putExtra("isFrom", intent.getStringExtra("isFrom"))
                .putExtra("collage_number", activity.selectedThumb?.id ?: 0)
                .putExtra("cat_id", intent.getStringExtra("cat_id"))
                .setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT))
        activity.finish()
    }

    override fun onClick(view: View) {
        if (binding != null) {
            when {
                view.id == binding!!.actionNext.id -> {
                    // Next only continues when exactly maxSelectCount photos are selected. Any
                    // other count shows a toast instead.
                    if (selectedPhotos.size == maxSelectCount){
                        showAds()
                    }else{
                        showCustomToast(R.string.template_select_photo)
                    }
                }
            }
        }
    }

    /**
     * Both outcomes of the "Inter_Select" interstitial open the collage editor, so the ad never
     * blocks navigation. With no thumb selected, the launch is posted to a new Main coroutine
     * instead of running directly.
     */
    private fun showAds() {
        VApp.showInterstitial(this,object : ListenerInterstitialAdsManager {
            override fun onAdClosed() {
                if (selectedThumb == null) {
                    CoroutineScope(Dispatchers.Main).launch {
                        launchCollage(this@AllTemplateListActivity)
                    }
                } else {
                    launchCollage(this@AllTemplateListActivity)
                }

            }

            override fun onAdFailed() {
                if (selectedThumb == null) {
                    CoroutineScope(Dispatchers.Main).launch {
                        launchCollage(this@AllTemplateListActivity)
                    }
                } else {
                    launchCollage(this@AllTemplateListActivity)
                }
            }
        }, "Inter_Select")
    }

    /**
     * While Next is visible, back first returns to the template list and resets the header text.
     * Only a second back, with Next hidden, closes the activity.
     */
    private fun handleBack() {
        val binding = binding ?: return
        if (binding.actionNext.visibility == View.VISIBLE) {
            binding.rcvTemplate.visibility = View.VISIBLE
            binding.actionNext.visibility = View.GONE
            binding.txtSelection.text = "Template"
        } else {
            finish()
        }
    }

    /**
     * The first attempt reads the placement config through resolveAdsList, and the retry reads it
     * through loadAdsForPlacement. Element 0 names the ad network and element 1 is the unit id. On
     * failure, each network's callback shows the game banner when it is enabled; otherwise it
     * retries once, and isRetry stops any further attempts.
     */
    private fun bannerAdsLoading(binding: ActivityAllTemplateListBinding, isRetry: Boolean) {
        val adConfig = if (isRetry) {
            loadAdsForPlacement(this, "Banner_Editor")
        } else {
            resolveAdsList(this, "Banner_Editor")
        }
        if (adConfig.size > 0) {
            when (adConfig[0]) {
                "Native_Banner" -> {
                    // The trailing lambda is the failure callback.
                    loadNativeBanner(this, adConfig[1], binding.adsContainer) {
                        // When a banner fails, the game banner replaces it if enabled; otherwise
                        // a first attempt is retried once with the version config.
                        if (isGameAdEnabled("Banner_Editor")) {
                            binding.adsContainer.removeAllViews()
                            binding.adsContainer.visibility = View.VISIBLE
                            addGameBanner(binding.adsContainer)
                        } else if (!isRetry) {
                            bannerAdsLoading(binding, true)
                        }
                    }
                }
                "Google_Banner", "OpenBiding" -> {
                    loadGoogleBanner(this, adConfig[1], binding.adsContainer) {
                        if (isGameAdEnabled("Banner_Editor")) {
                            binding.adsContainer.removeAllViews()
                            binding.adsContainer.visibility = View.VISIBLE
                            addGameBanner(binding.adsContainer)
                        } else if (!isRetry) {
                            bannerAdsLoading(binding, true)
                        }
                    }
                }

                "Applovin" -> {
                    AdsUtility().showApplovinBanner(this, true, adConfig[1], binding.adsContainer, object : AdsLoad {
                        override fun onAdFailed() {
                            if (isGameAdEnabled("Banner_Editor")) {
                                binding.adsContainer.removeAllViews()
                                binding.adsContainer.visibility = View.VISIBLE
                                addGameBanner(binding.adsContainer)
                            } else if (!isRetry) {
                                bannerAdsLoading(binding, true)
                            }
                        }
                    })
                }
                "CUSTOM"->{
                    binding.adsContainer.showCustomBanner()
                }
            }
        } else {
            // An empty config falls back to the default banner id only when the placement has no
            // live-ads record and a default id exists. Otherwise no banner is loaded.
            if (RoomDatabaseGst.getLiveAdsDao().getData("Banner_Editor")==null){
                if (hasDefaultAdId("banner")){
                    loadGoogleBanner(this, getDefaultAdId("banner"), binding.adsContainer) {
                        if (isGameAdEnabled("Banner_Editor")) {
                            binding.adsContainer.removeAllViews()
                            binding.adsContainer.visibility = View.VISIBLE
                            addGameBanner(binding.adsContainer)
                        } else if (!isRetry) {
                            bannerAdsLoading(binding, true)
                        }
                    }
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The hardware back key is consumed here and goes through handleBack with no interstitial.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up button shows the "Inter_Back" interstitial first and runs handleBack
            // whether the ad closes or fails.
            android.R.id.home -> {
                VApp.showInterstitial(this,object : ListenerInterstitialAdsManager{
                    override fun onAdClosed() {
                        handleBack()
                    }
                    override fun onAdFailed() {
                        handleBack()
                    }
                }, "Inter_Back")
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /** Fetches a page of templates for imageCount photos (from skip, in categoryId; "" = all) and hands it to onLoaded. */
    private suspend fun loadTemplates(categoryId: String, skip: Int, imageCount: Int, onLoaded: (ArrayList<TemplateData>) -> Unit) {
        // fetchTemplateList takes its arguments in the order skip, imageCount, categoryId, which
        // differs from this method's parameter order.
        onLoaded(fetchTemplateList(skip, imageCount, categoryId))
    }

    override fun onReceived(customerInfo: CustomerInfo) {

    }

}
