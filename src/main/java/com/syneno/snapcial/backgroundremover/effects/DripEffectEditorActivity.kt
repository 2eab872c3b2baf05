/*
 * Runs the drip editor, which draws a subject image inside a CollageView and stacks three drip
 * layers with it. The drip is drawn behind the subject, the overlay is painted over them with
 * SRC_ATOP, and the mask cuts pixels away with DST_OUT. onCreate prepares the immersive window,
 * ads for free users, the colour and background lists and the drip category pages. Picking a drip
 * reaches loadSpiralTable, which loads the three layer bitmaps from the DRIPIMG folder or
 * downloads them, then updateBackgroundOverlay places them. Saving renders through
 * createExportBitmap on an IO coroutine, then exportWithReward and exportImage decide on the
 * reward, the watermark and the gallery write. The activity-level matrices (bitmapMatrix,
 * overlayMatrix, stickerMatrix, backgroundMatrix) are shared by the view's onDraw, its touch
 * handling and the export render.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.DisplayMetrics
import android.util.Log
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MenuItem
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.facebook.ads.NativeAdLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.tabs.TabLayout
import com.bramerel.collagelist.Collage
import com.syneno.SpiralRoot
import com.syneno.addWatermark
import com.syneno.collagelib.Shape
import com.syneno.collagelib.ShapeLayout
import com.syneno.collagelib.Utility
import com.syneno.imagesavelib.LargeImageActivity
import com.syneno.isLiveAdsEnabled
import com.syneno.loadEditorBanner
import com.syneno.loadNativeAd
import com.syneno.resolveAdsList
import com.google.android.gms.ads.AdRequest
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.syneno.jobs.SpiralTrack
import com.syneno.proversion.SnapcialPro
import com.syneno.saveBitmapToGallery
import com.syneno.snapcial.R
import com.syneno.snapcial.VApp
import com.syneno.snapcial.backgroundremover.adapter.GradiantColor
import com.syneno.snapcial.backgroundremover.adapter.colorMap
import com.syneno.snapcial.backgroundremover.adapter.selectionMap
import com.syneno.snapcial.backgroundremover.gallerypicker.currentActivity
import com.syneno.snapcial.backgroundremover.util.RemoveBackground
import com.syneno.snapcial.backgroundremover.adapter.buildGradientColors
import com.syneno.snapcial.backgroundremover.util.startBackgroundRemoval
import com.syneno.snapcial.snapcialads.adscommon.showCustomBanner
import com.syneno.snapcial.snapcialads.adscommon.showCustomNativeAd
import com.syneno.snapcial.snapcialads.adslistener.AdsLoad
import com.revenuecat.purchases.CustomerInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.graphics.BitmapFactory
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.JsonObject
import com.syneno.db.rooms.CategoryDataTable
import com.syneno.db.rooms.CategoryTable
import com.syneno.db.rooms.DripBackgrounds
import org.json.JSONException
import org.json.JSONObject
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.retrofit.createApiClient
import com.syneno.snapcial.backgroundremover.adapter.BackgroundPagerAdapter
import com.syneno.snapcial.backgroundremover.adapter.DripBackground
import com.syneno.snapcial.backgroundremover.util.getFileInFolder
import com.syneno.snapcial.backgroundremover.util.saveToFolder
import kotlinx.coroutines.withContext
import pelroro.ExitDialogClickListener
import pelroro.ExportResultRunnable
import pelroro.PreviewCloseListener
import pelroro.PreviewReadyRunnable
import pelroro.TouchMoveRunnable

/**
 * Hosts the drip editor screen and listens for customer-info updates, though onReceived is empty,
 * so purchase changes do not alter this screen while it is open; the pro check is read from
 * Utility.proVersion at each decision point instead.
 */
class DripEffectEditorActivity : SpiralRoot(), UpdatedCustomerInfoListener {

    /**
     * Aspect ratio of the drawing area, 3:4 by default; getRatio turns it into xscale and yscale,
     * e.g. 4/3 = 1.333 > 1.25, so xscale = 1.25 / 1.333 = 0.9375 and yscale = 1.25.
     */
    private var ratioWidth = 3.0f
    private var ratioHeight = 4.0f
    private var selectedIds = ArrayList<Long>()
    private var selectedColors = ArrayList<Int>()

    /**
     * Background images; onDraw dereferences this with !!, so it must be set before the view first
     * draws. setBlurBitmap reads index 0 and onDestroy recycles every entry.
     */
    var backgroundBitmaps: Array<Bitmap?>? = null
    var isMotionReset = false
    /**
     * Maps the subject image into view coordinates; onDraw creates it on the first frame it is
     * null, and createExportBitmap copies it and shifts it left by offsetX.
     */
    var bitmapMatrix: Matrix? = null
    /**
     * Placement of backgroundLayer; onDraw dereferences it with !! whenever backgroundLayer is
     * non-null, so both must be set together.
     */
    var backgroundMatrix: Matrix? = null
    /**
     * Placement of all three drip layers (drip, overlay, mask); initOverlayMatrix rebuilds it, and
     * touches move it while backgroundSelected is false.
     */
    var overlayMatrix: Matrix? = null
    /**
     * Placement of backgroundBitmap; onDraw creates it with the same scale and translation as
     * bitmapMatrix, and touches move it while backgroundSelected is true.
     */
    var stickerMatrix: Matrix? = null
    /**
     * Blurred, whitened copy of the first background image made by setBlurBitmap; kept separate
     * from CollageView's own blurBitmap field of the same name.
     */
    var blurBitmap: Bitmap? = null
    var collageView: CollageView? = null
    /**
     * The activity itself, used by showExitDialog to reach the window service.
     */
    private var appContext: Context = this
    /**
     * The subject image; while it is null or recycled, onDraw and the export render draw none of
     * the drip layers or the subject.
     */
    var sourceBitmap: Bitmap? = null
    /**
     * Last full render, written from IO coroutines by layoutSave, exportWithReward and
     * exportImage; hidePreviewSave recycles it, so each save path renders a new one.
     */
    var previewBitmap: Bitmap? = null
    /**
     * Set by loadNativeGiftAd on success and cleared on load failure; showExitDialog shows it and
     * onDestroy destroys it.
     */
    var nativeAd: NativeAd? = null
    var imagePath = ""
    var imageName = ""
    /**
     * Passed to LargeImageActivity as "iimage" by openLargeImage.
     */
    var savedImagePath = ""
    /**
     * Id of the last drip picked in loadSpiralTable; openLargeImage reports it through a
     * SpiralTrack job.
     */
    var savedFilePath = ""

    /**
     * Intentionally empty.
     */
    override fun onReceived(customerInfo: CustomerInfo) {

    }

    /**
     * The order matters here: window features before setContentView, views before adapters, and
     * the network requests last so their callbacks find the lists already attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        currentActivity = this@DripEffectEditorActivity
        // requestWindowFeature must run before setContentView; the platform rejects it once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The orientation is locked to sensor portrait only below API 26; from API 26 on, the
        // requested orientation is left as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        // Immersive sticky mode; the listener below and onWindowFocusChanged re-apply these same
        // flags whenever the bars come back.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        val decorView = window.decorView
        decorView.setOnSystemUiVisibilityChangeListener { visibility: Int ->
            // Re-enter immersive mode once the system bars become visible
            if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
        }
        val extras = intent.extras
        setContentView(R.layout.activity_drip_activity)
        // No drip is chosen yet: nothing premium to mark (loadSpiralTable shows it).
        findViewById<RelativeLayout>(R.id.actionPro).visibility = View.GONE
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val actionBar = supportActionBar
        actionBar?.setDisplayShowTitleEnabled(false)
        actionBar?.setDisplayShowHomeEnabled(false)
        actionBar?.setDisplayHomeAsUpEnabled(true)

        // The full-share native ad loads only when its placement is live and the user is on the
        // free tier.
        if (isLiveAdsEnabled("Native_Full_Share")) {
            if (Utility.proVersion === SnapcialPro.SNAPCIAL_FREE) {
                loadNativeAd("Native_Full_Share")
            }
        }

        // Free users get the editor banner; for any other tier the banner container is removed
        // from layout.
        if (Utility.proVersion === SnapcialPro.SNAPCIAL_FREE) {
            loadBannerAd(resolveAdsList(this@DripEffectEditorActivity, "Banner_Editor"))
        } else {
            findViewById<LinearLayout>(R.id.adsContainerBanner).visibility = View.GONE
        }
        if (Utility.proVersion === SnapcialPro.SNAPCIAL_FREE) {
            loadNativeGiftAd(resolveAdsList(this, "Native_Slide_All"))
        }
        findViewById<AppCompatImageView>(R.id.layoutPreviewClose).setOnClickListener(PreviewCloseListener(this))

        // Without a "path" extra, background removal starts from the "orientation" and "uri"
        // extras; extras are dereferenced with !!, so this screen requires an extras bundle.
        if (extras?.getString("path") == null) {
            val orientation = extras!!.getInt("orientation")
            val uri = Uri.parse(extras.getString("uri"))
            startBackgroundRemoval(this, orientation, uri)
        }
        extras!!.getInt("orientation")
        Uri.parse(extras.getString("uri"))
        val removeBackground: RemoveBackground = object : RemoveBackground {
            override fun onFailed() {
                Log.e("onFailed ", "onFailed ")
            }
        }

        val colorList: ArrayList<GradiantColor> = buildGradientColors()
        removeBackground.onFailed()
        // colorMap and selectionMap are shared adapter maps; emptying them means the colour and
        // background lists start with no previous selection.
        if (colorMap.size > 0) {
            colorMap.clear()
        }
        if (selectionMap.size > 0) {
            selectionMap.clear()
        }
        // The Color list (its colour tab page), the Background list (its built-in gradient first) and the Drip list.
        findViewById<ViewPager2>(R.id.viewPagerColor).adapter = BackgroundPagerAdapter(true, "", "", arrayListOf(CategoryTable().apply { id = "-1" }),
            supportFragmentManager, lifecycle, ViewPagerSpiralListener(this), ColorGradientListener(this))
        // The colour pager holds a single category with id "-1", and every tab is titled "Color".
        TabLayoutMediator(findViewById(R.id.tabLayoutColor), findViewById(R.id.viewPagerColor)) { tab, _ -> tab.text = "Color" }.attach()
        // Starts empty; setDripBackground later swaps in an adapter holding the server rows.
        findViewById<RecyclerView>(R.id.rcvDripBackground).adapter = DripBackground(resources.displayMetrics.widthPixels, ArrayList(), DripBackgroundSpiralListener(this))
        // The Background list's rows (content server, "api/drip/background/") reach setDripBackground.
        createApiClient((RoomDatabaseGst.getAppSettingsDao()?.getValue(55) ?: "") + "api/drip/background/")?.fetch(JsonObject())
            ?.enqueue(DripBackgroundCallback().apply { listener = BgDataListener().also { it.activity = this@DripEffectEditorActivity } })
        // Runs as a lifecycle coroutine, so onCreate returns before the categories arrive.
        loadDripCategories()
    }

    /** The drip backgrounds answer ({"data":[{"_id","thumb","image","color","position","is_premium"}]}), listed after the built-in gradient. */
    fun setDripBackground(data: String) {
        val rows = ArrayList<DripBackgrounds>()
        // Any malformed JSON, or a row without "_id", "thumb" or "image", throws JSONException;
        // the method then returns and the list keeps its previous adapter, so one bad row drops
        // the whole answer.
        try {
            val items = JSONObject(data).getJSONArray("data")
            for (i in 0 until items.length()) {
                val item = items.getJSONObject(i)
                rows.add(DripBackgrounds().apply {
                    id = item.getString("_id"); dripThumb = item.getString("thumb"); dripImage = item.getString("image")
                    // Optional fields fall back to "#FFFFFF", position 0 and is_premium 0.
                    color = item.optString("color", "#FFFFFF"); position = item.optInt("position"); premium = item.optInt("is_premium")
                })
            }
        } catch (e: JSONException) {
            return
        }
        // A new adapter replaces the old one, sized from the screen width in pixels.
        findViewById<RecyclerView>(R.id.rcvDripBackground).adapter = DripBackground(resources.displayMetrics.widthPixels, rows, DripBackgroundSpiralListener(this))
    }

    /** The drip categories (content server, "api/drip/category/"): one page of drips each in viewPagerDrip. */
    private fun loadDripCategories() = lifecycleScope.launch {
        // Filled on the IO dispatcher and only read after withContext returns, so the main thread
        // never sees a half-built list.
        val categories = ArrayList<CategoryTable>()
        withContext(Dispatchers.IO) {
            try {
                // The request asks for at most 100 categories starting at 0; a null client, body
                // or data array makes the chain stop and leaves the list empty.
                createApiClient((RoomDatabaseGst.getAppSettingsDao()?.getValue(55) ?: "") + "api/drip/category/")
                    ?.submitPayload(JsonObject().apply { addProperty("skip", 0); addProperty("limit", 100) })?.body()
                    ?.getAsJsonArray("data")?.forEach {
                        val item = it.asJsonObject
                        // Each category needs "_id" and "title"; a missing one throws inside the
                        // loop, and the catch keeps the rows parsed before it.
                        categories.add(CategoryTable().apply { id = item["_id"].asString; title = item["title"].asString; categoryType = 5 })
                    }
            } catch (e: Exception) {
                // Any failure is logged and the pager is still built, possibly with no pages.
                Log.e("getDripCategory", "failed", e)
            }
        }
        findViewById<ViewPager2>(R.id.viewPagerDrip).adapter = BackgroundPagerAdapter(true, "", "", categories,
            supportFragmentManager, lifecycle, ViewPagerSpiralListener(this@DripEffectEditorActivity), ColorGradientListener(this@DripEffectEditorActivity))
        // Tab titles are taken by position, so tab i shows categories[i].title.
        TabLayoutMediator(findViewById(R.id.tabLayoutAssetTitle), findViewById(R.id.viewPagerDrip)) { tab, i -> tab.text = categories[i].title }.attach()
    }

    /**
     * A drip of the drip list: its mask (backImage), overlay (frontimage) and drip (background)
     * come from the DRIPIMG folder when there, else are downloaded to it; the view draws them
     * with the subject.
     */
    fun loadSpiralTable(table: CategoryDataTable, isLocal: Boolean, isSelected: Boolean, isNew: Boolean) {
        savedFilePath = table.id
        // A free user's premium drip shows the pro mark, which puts the save behind Reward_Premium (exportWithReward).
        findViewById<RelativeLayout>(R.id.actionPro).visibility =
            if (Utility.proVersion === SnapcialPro.SNAPCIAL_FREE && (table.premium == 1 || table.proPremium == 1)) View.VISIBLE else View.GONE
        lifecycleScope.launch {
            // The download base comes from app setting 5, read on IO; when it is missing, an empty
            // prefix is used.
            val base = withContext(Dispatchers.IO) { RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: "" }
            // The list order fixes the roles: index 0 is the mask, 1 the overlay and 2 the drip,
            // matching the assignments below.
            val images = listOf(table.backImage, table.frontimage, table.background).map { name ->
                val file = getFileInFolder("DRIPIMG", name)
                // An empty file name gives null, so that layer is skipped in onDraw and in the
                // export; a cached DRIPIMG file is decoded directly, otherwise the path returned
                // by saveToFolder is decoded.
                if (name.isEmpty()) null
                else BitmapFactory.decodeFile(if (file.exists()) file.absolutePath else saveToFolder(this@DripEffectEditorActivity, base, "DRIPIMG", name))
            }
            // With no collageView nothing is applied, and the decoded bitmaps are dropped.
            collageView?.apply {
                backgroundMasking = images[0]
                backgroundOverlay = images[1]
                backgroundDrip = images[2]
                updateBackgroundOverlay()
            }
        }
    }

    /**
     * The toolbar's up arrow goes through the same exit dialog as the back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            showExitDialog()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    public override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /**
     * finish after super is a second request to close; it only matters on paths that reach
     * onBackPressed, since onKeyDown consumes BACK first.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * A visible save preview is dismissed first; the exit dialog only appears when no preview is
     * showing.
     */
    fun showExitDialog() {
        if (findViewById<ConstraintLayout>(R.id.layoutPreviewSave).visibility == View.VISIBLE) {
            hidePreviewSave()
            return
        }
        // True while layoutPreview is still visible; setBlurBitmap hides it, so after that the
        // dialog shows the normal exit wording.
        val isShareTransform =
            findViewById<RelativeLayout>(R.id.layoutPreview).visibility == View.VISIBLE


        // A full-screen dialog with its own immersive flags, so opening it does not bring back the
        // system bars.
        val dialog = Dialog(this, R.style.DialogSlideAnim)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_native_cust)
        dialog.window!!.setBackgroundDrawableResource(R.color.dialogbg)
        dialog.window!!.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        // Outside touches are ignored, but the back key still cancels the dialog.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)
        // In cancel mode only two buttons remain: btn_cancel, relabelled "NO", just dismisses, and
        // btn_no, relabelled "YES", triggers the listener with mode 0.
        if (isShareTransform) {
            (dialog.findViewById<View>(R.id.txtDialog) as AppCompatTextView).text =
                "Do you Want To Cancel?"
            (dialog.findViewById<View>(R.id.btn_yes) as AppCompatButton).visibility = View.GONE
            (dialog.findViewById<View>(R.id.btn_cancel) as AppCompatButton).text = "NO"
            (dialog.findViewById<View>(R.id.btn_no) as AppCompatButton).text = "YES"
        }


        val nativeAdLayout: LinearLayout = dialog.findViewById(R.id.layout_footer_main)
        val nativeAdFacebook = dialog.findViewById<View>(R.id.nativeAdContainerFacebookGift) as NativeAdLayout

        // btn_no passes mode 0 and btn_yes mode 1 to ExitDialogClickListener, which acts on the
        // activity and the dialog.
        dialog.findViewById<View>(R.id.btn_cancel).setOnClickListener(View.OnClickListener { dialog.dismiss() })
        dialog.findViewById<View>(R.id.btn_no)
            .setOnClickListener(ExitDialogClickListener(this, dialog, 0))
        dialog.findViewById<View>(R.id.btn_yes)
            .setOnClickListener(ExitDialogClickListener(this, dialog, 1))
        // Ad choice for free users: a loaded nativeAd comes first; otherwise, if Native_Slide_All
        // is live and firebaseAnalytics is set, the custom native ad is shown; otherwise the
        // footer is hidden. When the placement is not live and no ad is loaded, the footer keeps
        // its inflated visibility.
        if (Utility.proVersion === SnapcialPro.SNAPCIAL_FREE) {
            val eventBundle = Bundle()
            // The loaded ad is inflated into a fresh NativeAdView and replaces anything already in
            // the footer.
            if (nativeAd != null) {
                val adViewUnity =
                    layoutInflater.inflate(R.layout.ad_unified_on_back, null) as NativeAdView
                nativeAd!!.populateNativeAdView(adViewUnity)
                nativeAdLayout.visibility = View.VISIBLE
                nativeAdLayout.removeAllViews()
                nativeAdLayout.addView(adViewUnity)
                adViewUnity.bringToFront()
                nativeAdLayout.invalidate()
            }
            else if (isLiveAdsEnabled("Native_Slide_All")) {


                if (firebaseAnalytics != null) {
                    showCustomNativeAd(nativeAdLayout)
                }
                else{
                    nativeAdLayout.visibility = View.GONE
                }
            }


        } else {
            nativeAdLayout.visibility = View.GONE
        }
        val wm = appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(metrics)
        // The dialog window fills the screen in both directions.
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        // The dialog is only shown while the activity is not finishing, so no window is attached
        // to an activity that is going away.
        if (!this@DripEffectEditorActivity.isFinishing) {
            dialog.show()
        }


    }



    /**
     * Save flow for both the toolbar export and the preview's save button; the loading dialog
     * opens first and is closed by the result runnables or by onExportFailed.
     */
    fun exportWithReward() {
        showLoadingDialog()
        // The placement follows the pro mark set by loadSpiralTable: a free user's premium drip
        // asks for "Reward_Premium", any other drip for "Reward_Watermark".
        val placementId = if (findViewById<RelativeLayout>(R.id.actionPro).visibility == View.VISIBLE) "Reward_Premium" else "Reward_Watermark"
        // If the placement is not live, isRewardEarned is set to true before exporting, which also
        // makes createExportBitmap skip the watermark.
        if (isLiveAdsEnabled(placementId)) {
            // A reward already earned or a pro user skips the ad step and exports at once.
            if (isRewardEarned || Utility.proVersion === SnapcialPro.SNAPCIAL_PRO) {
                exportImage()
            } else {
                // Otherwise the image is rendered off the main thread and ExportResultRunnable
                // receives the placement on the UI thread, where it works with previewBitmap; a
                // null or recycled render ends in onExportFailed.
                CoroutineScope(Dispatchers.IO).launch {

                    previewBitmap = collageView?.createExportBitmap(
                        getWindowWidth(),
                        getWindowHeight()
                    )
                    if (previewBitmap != null && !previewBitmap!!.isRecycled) {
                        runOnUiThread(ExportResultRunnable(this@DripEffectEditorActivity, placementId))
                    } else {
                        onExportFailed()
                    }

                }
            }
        } else {
            isRewardEarned = true
            exportImage()
        }
    }

    /**
     * Renders, saves to the gallery and posts the resulting uri. A null or recycled render closes
     * the loading dialog and shows a message.
     */
    fun exportImage() {
        // Rendering and the gallery write both run on the IO dispatcher; collageView is
        // dereferenced with !!, so it must exist when a save starts.
        CoroutineScope(Dispatchers.IO).launch {
            previewBitmap = collageView!!.createExportBitmap(
                getWindowWidth(),
                getWindowHeight()
            )
            if (previewBitmap != null && !previewBitmap!!.isRecycled) {
                // The render is stored under the "drip" name; the resulting uri goes to the
                // two-argument ExportResultRunnable, unlike the placement form used by
                // exportWithReward.
                val uri = saveBitmapToGallery(this@DripEffectEditorActivity, previewBitmap!!, "drip", false)
                runOnUiThread(ExportResultRunnable(uri, this@DripEffectEditorActivity))
            } else {
                onExportFailed()
            }
        }
    }

    /**
     * Called from IO coroutines, so the UI work is posted to the main thread;
     * dismissAllowingStateLoss does not throw if the activity state is already saved.
     */
    private fun onExportFailed() {
        runOnUiThread {
            loadingDialog?.dismissAllowingStateLoss()
            Toast.makeText(this, "Unable to save the image", Toast.LENGTH_SHORT).show()
        }
    }



    /**
     * Restores the editor: the preview save layout goes away, and the Lottie and text placeholders
     * become visible again, ready for the next render.
     */
    fun hidePreviewSave() {
        findViewById<ConstraintLayout>(R.id.layoutPreviewSave).visibility = View.GONE
        findViewById<MotionLayout>(R.id.motionLayout).visibility = View.VISIBLE
        findViewById<LottieAnimationView>(R.id.previewLottie).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.previewText).visibility = View.VISIBLE
        findViewById<AppCompatButton>(R.id.previewSaveImg).visibility = View.GONE
        findViewById<AppCompatImageView>(R.id.previewMainImg).visibility = View.GONE
        // The image view lets go of the bitmap before it is recycled, so it never draws a recycled
        // bitmap.
        findViewById<AppCompatImageView>(R.id.previewMainImg).setImageBitmap(null)
        previewBitmap?.recycle()
    }

    /**
     * Releases the native ad, every background bitmap and the bitmaps held by each shape of each
     * layout; after this none of them can be drawn.
     */
    public override fun onDestroy() {
        super.onDestroy()
        nativeAd?.destroy()
        if (backgroundBitmaps != null) {
            val bitmaps: Array<Bitmap?> = backgroundBitmaps!!
            for (index in bitmaps.indices) {
                val bitmap: Bitmap? = bitmaps[index]
                bitmap?.recycle()
            }
        }
        if (collageView != null) {
            val layouts = collageView!!.shapeLayoutList
            for (i in layouts.indices) {
                val shapes = layouts[i].shapes
                for (shapeIndex in shapes.indices) {
                    shapes[shapeIndex]?.recycleBitmaps()
                }
            }
        }
    }

    /**
     * Opens the saved image full screen and reports the chosen drip id through a background
     * SpiralTrack job with 5 and true; hidePreviewSave at the end means the editor is back to
     * normal on return.
     */
    fun openLargeImage() {
        if (loadingDialog != null) {
            loadingDialog!!.dismissAllowingStateLoss()
        }
        // FLAG_ACTIVITY_FORWARD_RESULT hands any result request made of this activity on to
        // LargeImageActivity.
        startActivity(
            Intent(this@DripEffectEditorActivity, LargeImageActivity::class.java)
                .setFlags(
                    Intent.FLAG_ACTIVITY_FORWARD_RESULT
                )
                .putExtra("iimage", savedImagePath)
                .putExtra("isVideo", false)
                .putExtra("flag", "Saved")
        )
        VApp.jobManager.addJobInBackground(
            SpiralTrack(
                savedFilePath,
                5,
                true
            )
        )
        hidePreviewSave()
    }

    /**
     * The editor banner is loaded straight into adsContainerBanner.
     */
    fun loadBannerAd(placementMedAd: ArrayList<String>) {
        loadEditorBanner(findViewById(R.id.adsContainerBanner))
    }


    /**
     * Needs at least two entries: [0] is the network tag and [1] the ad unit id. Shorter lists,
     * and tags other than "OpenBidding" or "Google", load nothing.
     */
    fun loadNativeGiftAd(placementFBAppOpen: ArrayList<String>) {
        if (placementFBAppOpen.size > 1) {
            // On success the ad lands in nativeAd, where showExitDialog picks it up; if the dialog
            // opens first, it uses its fallback instead.
            when (placementFBAppOpen[0]) {
                "OpenBidding", "Google" -> AdLoader.Builder(this, placementFBAppOpen[1])
                    .forNativeAd { nativeAd = it }
                    .withAdListener(object : AdListener() {
                        override fun onAdFailedToLoad(error: LoadAdError) {
                            nativeAd = null
                        }
                    })
                    .build()
                    .loadAd(AdRequest.Builder().build())
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    inner class BitmapWorkerTask : AsyncTask<Any?, Any?, Any?>() {
        var intOrDefault = 0
        var bundleExtras: Bundle? = null

        @Deprecated("Deprecated in Java")
        override fun onPreExecute() {
        }

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg params: Any?): Any? {
            val bundles = params as Array<Bundle?>
            return try {
                Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_DISPLAY)
                val bundle = bundles[0]
                bundleExtras = bundle
                val secondBundle = bundles[1]
                bundle!!.getLong("id")
                bundleExtras!!.getInt("orientation")
                intOrDefault = 0
                intOrDefault = 1
                val bitmap: Bitmap? = null
                bitmap!!
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
                null
            } catch (e: SecurityException) {
                e.printStackTrace()
                null
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                null
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                null
            } catch (e: NullPointerException) {
                e.printStackTrace()
                null
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(result: Any?) {
            val bitmap = result as Void?
            if (intOrDefault <= 0) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Only stores the value; the new ratio takes effect at the next getRatio call, made by
     * computeOffsets, layoutCollage or an export.
     */
    fun setRatioWidth(f: Float) {
        ratioWidth = f
    }

    fun setRatioHeight(f: Float) {
        ratioHeight = f
    }

    /**
     * Single click handler for the editor's buttons and tabs, dispatched on the view id.
     */
    fun onClickDrip(view: View) {
        // A constant compared with Utility.proVersion, so the banner branches below show the
        // banner only to free users whose "Banner_Editor" placement is live.
        val placementBanner: SnapcialPro = SnapcialPro.SNAPCIAL_FREE
        when (view.id) {
            R.id.buttonExport -> exportWithReward()
            // Collapses the bottom panel: every list and tab is hidden, the close and save icons
            // become invisible but keep their space, and motion progress goes back to 0.
            R.id.tempColor -> {
                val motionLayout = findViewById<MotionLayout>(R.id.motionLayout)
                // isMotionReset records that the layout had progress before being set to 0. The
                // next tab press then calls transitionToEnd() once and clears the flag.
                if (motionLayout.progress != 0.0f) {
                    isMotionReset = true
                }
                motionLayout.progress = 0.0f
                findViewById<RecyclerView>(R.id.rcvDripBackground).visibility = View.GONE
                findViewById<ViewPager2>(R.id.viewPagerColor).visibility = View.GONE
                findViewById<TabLayout>(R.id.tabLayoutColor).visibility = View.GONE
                findViewById<ViewPager2>(R.id.viewPagerDrip).visibility = View.GONE
                findViewById<TabLayout>(R.id.tabLayoutAssetTitle).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.layoutSub).visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.layoutClose).visibility = View.INVISIBLE
                findViewById<AppCompatImageView>(R.id.layoutSave).visibility = View.INVISIBLE
            }
            // Background tab: it shows the background row list and marks ratio updates on; the
            // colour tab below leaves that flag as the last tab set it.
            R.id.tempBackground -> {
                // This pairs with the flag set when the panel collapsed: the first tab press
                // afterwards replays the transition to the end once.
                if (isMotionReset) {
                    isMotionReset = false
                    findViewById<MotionLayout>(R.id.motionLayout).transitionToEnd()
                }
                if (isLiveAdsEnabled("Banner_Editor") && Utility.proVersion === placementBanner) {
                    findViewById<LinearLayout>(R.id.adsContainerBanner).visibility = View.VISIBLE

                } else {

                    findViewById<LinearLayout>(R.id.adsContainerBanner).visibility = View.GONE
                }
                findViewById<AppCompatImageView>(R.id.layoutClose).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.layoutSave).visibility = View.VISIBLE
                collageView?.setRatioUpdate(true)
                findViewById<AppCompatTextView>(R.id.tempDripTitle).setTextColor(-7829368)
                findViewById<AppCompatTextView>(R.id.tempBackground).setTextColor(resources.getColor(R.color.selection))
                findViewById<AppCompatTextView>(R.id.tempColorTitle).setTextColor(-7829368)
                findViewById<TabLayout>(R.id.tabLayoutAssetTitle).visibility = View.GONE
                findViewById<ViewPager2>(R.id.viewPagerDrip).visibility = View.GONE
                findViewById<TabLayout>(R.id.tabLayoutColor).visibility = View.GONE
                findViewById<ViewPager2>(R.id.viewPagerColor).visibility = View.GONE
                findViewById<RecyclerView>(R.id.rcvDripBackground).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.layoutSub).visibility = View.VISIBLE
            }
            // Colour tab: only the colour pager and its tab strip are shown among the three lists.
            R.id.tempColorTitle -> {
                if (isMotionReset) {
                    isMotionReset = false
                    findViewById<MotionLayout>(R.id.motionLayout).transitionToEnd()
                }
                if (isLiveAdsEnabled("Banner_Editor") && Utility.proVersion === placementBanner) {
                    findViewById<LinearLayout>(R.id.adsContainerBanner).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.adsContainerBanner).visibility = View.GONE
                }

                findViewById<AppCompatImageView>(R.id.layoutClose).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.tempDripTitle).setTextColor(Color.GRAY)
                findViewById<AppCompatTextView>(R.id.tempBackground).setTextColor(Color.GRAY)
                findViewById<AppCompatTextView>(R.id.tempColorTitle).setTextColor(resources.getColor(R.color.selection))
                findViewById<TabLayout>(R.id.tabLayoutAssetTitle).visibility = View.GONE
                findViewById<ViewPager2>(R.id.viewPagerDrip).visibility = View.GONE
                findViewById<TabLayout>(R.id.tabLayoutColor).visibility = View.VISIBLE
                findViewById<ViewPager2>(R.id.viewPagerColor).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.rcvDripBackground).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.layoutSub).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.layoutSave).visibility = View.VISIBLE
            }
            // Drip tab: only the drip category pager and its tab strip are shown, and ratio
            // updates are marked off.
            R.id.tempDripTitle -> {
                if (isMotionReset) {
                    isMotionReset = false
                    findViewById<MotionLayout>(R.id.motionLayout).transitionToEnd()
                }
                if (isLiveAdsEnabled("Banner_Editor") && Utility.proVersion === placementBanner) {
                    findViewById<LinearLayout>(R.id.adsContainerBanner).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.adsContainerBanner).visibility = View.GONE
                }
                findViewById<AppCompatImageView>(R.id.layoutClose).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.layoutSave).visibility = View.VISIBLE
                collageView?.setRatioUpdate(false)
                findViewById<AppCompatTextView>(R.id.tempDripTitle).setTextColor(resources.getColor(R.color.selection))
                findViewById<AppCompatTextView>(R.id.tempBackground).setTextColor(Color.GRAY)
                findViewById<AppCompatTextView>(R.id.tempColorTitle).setTextColor(Color.GRAY)
                findViewById<TabLayout>(R.id.tabLayoutAssetTitle).visibility = View.VISIBLE
                findViewById<ViewPager2>(R.id.viewPagerDrip).visibility = View.VISIBLE
                findViewById<TabLayout>(R.id.tabLayoutColor).visibility = View.GONE
                findViewById<ViewPager2>(R.id.viewPagerColor).visibility = View.GONE
                findViewById<RecyclerView>(R.id.rcvDripBackground).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.layoutSub).visibility = View.VISIBLE
            }
            // Motion progress is always reset; the panel is only hidden when the close icon is
            // visible, so a press on an already collapsed panel changes nothing else.
            R.id.layoutClose -> {
                val motionLayout = findViewById<MotionLayout>(R.id.motionLayout)
                if (motionLayout.progress != 0.0f) {
                    isMotionReset = true
                }
                motionLayout.progress = 0.0f
                if (findViewById<AppCompatImageView>(R.id.layoutClose).visibility == View.VISIBLE) {
                    findViewById<RecyclerView>(R.id.rcvDripBackground).visibility = View.GONE
                    findViewById<ViewPager2>(R.id.viewPagerColor).visibility = View.GONE
                    findViewById<TabLayout>(R.id.tabLayoutColor).visibility = View.GONE
                    findViewById<ViewPager2>(R.id.viewPagerDrip).visibility = View.GONE
                    findViewById<TabLayout>(R.id.tabLayoutAssetTitle).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.layoutSub).visibility = View.GONE
                    findViewById<AppCompatImageView>(R.id.layoutClose).visibility = View.INVISIBLE
                    findViewById<AppCompatImageView>(R.id.layoutSave).visibility = View.INVISIBLE
                }
            }
            // Shows the preview save layout in its loading state and renders the full image on the
            // IO dispatcher; PreviewReadyRunnable receives the result on the UI thread. A failed
            // render posts nothing, so the loading state remains until cancel.
            R.id.layoutSave -> {
                findViewById<ConstraintLayout>(R.id.layoutPreviewSave).visibility = View.VISIBLE
                findViewById<MotionLayout>(R.id.motionLayout).visibility = View.GONE

                CoroutineScope(Dispatchers.IO).launch {

                    previewBitmap = collageView!!.createExportBitmap(
                        getWindowWidth(),
                        getWindowHeight()
                    )
                    if (previewBitmap != null && !previewBitmap!!.isRecycled) {
                        runOnUiThread(PreviewReadyRunnable(this@DripEffectEditorActivity))
                    }
                }

            }
            // Both the toolbar export and the preview's save button run the same reward-aware
            // flow.
            R.id.previewSaveImg -> exportWithReward()
            R.id.previewCancel -> hidePreviewSave()
            else -> {}
        }
    }

    /**
     * BACK is consumed here and routed to showExitDialog; every other key goes to the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (KeyEvent.KEYCODE_BACK == keyCode) {
            showExitDialog()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Usable window width in pixels; the export render and computeOffsets both size the drawing
     * area from it.
     */
    private fun getWindowWidth(): Int {
        val windowWidth: Int
        // On API 30 and later, the system-bar insets are taken while ignoring visibility, so
        // immersive mode hiding the bars does not change the result: a 1080 px wide window with a
        // 126 px navigation bar on the right gives 954.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            windowWidth = windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            // On API 23 to 29, the root insets are subtracted from the display metrics;
            // rootWindowInsets is only available once the decor view is attached, so this needs an
            // attached window.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val decorView = window.decorView
                val windowInsetsRecompat = WindowInsetsCompat.toWindowInsetsCompat(decorView.rootWindowInsets, decorView)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                windowWidth = this.resources.displayMetrics.widthPixels - windowInsetsRecompat.left - windowInsetsRecompat.right
            } else {

                // Below API 23, the raw display width is used with no inset removed.
                val displayMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                windowWidth = displayMetrics.widthPixels
            }
        }
        return windowWidth
    }

    /**
     * Height counterpart of getWindowWidth, with the same three API paths; e.g. 2400 px with an 80
     * px status bar and a 48 px navigation bar gives 2272.
     */
    private fun getWindowHeight(): Int {
        val windowHeight: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            windowHeight = windowMetrics.bounds.height() - insets.bottom - insets.top
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val decorView = window.decorView
                val windowInsets = WindowInsetsCompat.toWindowInsetsCompat(decorView.rootWindowInsets, decorView)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                windowHeight = this.resources.displayMetrics.heightPixels - windowInsets.bottom - windowInsets.top
            } else {
                val displayMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                windowHeight = displayMetrics.heightPixels
            }
        }


        return windowHeight
    }

    /**
     * Tap callbacks only log; onTouchEvent ignores the detector's result, so returning true here
     * changes no touch handling.
     */
    class MyGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            Log.d("Gestures", "onSingleTapConfirmed: ")
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            Log.d("Gestures", "onSingleTapUp: ")
            return true
        }

    }

    /**
     * Draws the source image together with its drip, overlay and mask layers.
     */
    inner class CollageView(context: Context) : View(context) {
        /**
         * Fields not read by the code below only hold state; the drip state that matters is the
         * three layer bitmaps, the drawing area and the offsets.
         */
        var above = RectF()
        var actualRadius = 0f
        var animEpsilon = 0
        var animHalfTime = 0
        var animSizeSeekbarProgress = 0
        var animate = false
        var animationCount = 0
        var animationDurationLimit = 0
        var animationLimit = 0
        var backgroundBitmap: Bitmap? = null
        /**
         * Drawn first in the subject layer, behind the subject, through overlayMatrix.
         */
        var backgroundDrip: Bitmap? = null
        var backgroundLayer: Bitmap? = null
        /**
         * Its opaque pixels erase the subject layer (DST_OUT); updateBackgroundOverlay only
         * rebuilds overlayMatrix when this is set.
         */
        var backgroundMasking: Bitmap? = null
        /**
         * setBlurBitmap sets this to 2.
         */
        var backgroundMode = 0
        /**
         * Painted with SRC_ATOP, so it only appears where the drip or the subject already put
         * pixels.
         */
        var backgroundOverlay: Bitmap? = null
        /**
         * Fills the whole canvas before any layer, both on screen and in the export.
         */
        var backgroundPaint = Paint()

        /** Places the drip's layers (overlay, mask, drip) in the drawing area and redraws. */
        fun updateBackgroundOverlay() {
            if (backgroundMasking != null && drawingAreaRect.width() > 0) initOverlayMatrix() else if (overlayMatrix == null) overlayMatrix = Matrix()
            invalidate()
        }
        var blurBitmap: Bitmap? = null
        var blurRadius = 0
        var blurRectDst = RectF()
        var blurRectSrc = Rect()
        var blurRectSrc2 = Rect()
        var blurRectSrc3 = Rect()
        var borderPaint = Paint()
        var borderPaintCircle = Paint()
        var bottom = RectF()
        var bottomLeft = RectF()
        var bottomRight = RectF()
        var bottomSpace = RectF()
        var circlePadding = 0f
        var circlePaint = Paint()
        var cornerRadius = 0f
        var currentCollageIndex = 0
        var ddx = 0f
        /**
         * Recomputed at the start of every onDraw from the offsets and scales; it stays empty
         * until the first draw.
         */
        var drawingAreaRect = RectF()
        var dx = 0f
        var dy = 0f
        var f = FloatArray(0)
        var fSticker = FloatArray(0)
        var finalAngle = 0f
        var frameDuration = 0
        var frameRect = RectF()
        var identityMatrix = Matrix()
        var left = RectF()
        var leftSpace = RectF()
        var mBlurBkgCanvasPaint = Paint()
        var mBlurBkgCanvasPaintSticker = Paint()
        var MIN_ZOOM = 0f
        var mLastTouchX = 0f
        var mLastTouchY = 0f
        var mScaleFactor = 0f
        var mStkrCanvasPaint = Paint()
        var mStkrCanvasPaintSticker = Paint()
        var matrixValues = FloatArray(9)
        var move = false
        /**
         * Left margin that centres the drawing area horizontally; computeOffsets sets it and the
         * export render subtracts it to move view coordinates to the bitmap's origin.
         */
        var offsetX = 0
        var offsetY = 0
        var paddingDistance = 0f
        var paintGray = Paint()
        var paintSpace = Paint()
        var patternPaint = Paint()
        var pts = FloatArray(2)
        var radius = 0f
        var rect = RectF()
        var rectAnim: Rect? = null
        var rectFSpiral = RectF()
        var rectSticker: Array<RectF> = arrayOf()
        var right = RectF()
        var rightSpace = RectF()
        var scale = 0f
        var scaleShape: Shape? = null
        var screenHeight = 0
        var screenWidth = 0
        var shapeIndex = 0
        var shapeLayoutList = ArrayList<ShapeLayout>()
        var sizeMatrix = Matrix()
        var sizeMatrixSaved: Matrix? = null
        /**
         * Set by updateSizeMatrix; the export render scales its final matrix by it around the
         * bitmap centre.
         */
        var sizeScale = 1.0f
        var smallestDistanceList = ArrayList<Float>()
        var startMatrix = Matrix()
        var startTime = 0L
        var textMatrix = Matrix()
        var topLeft = RectF()
        var topRight = RectF()
        var topSpace = RectF()
        /**
         * CLEAR transfer mode: shapes drawn with it set pixels to fully transparent.
         */
        val transparentPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
        var values = FloatArray(9)
        var XM = 0f
        /**
         * Fraction of the window width used for the drawing area's width; yscale, two fields
         * below, is the same for its height, both in units of width.
         */
        var xscale = 0f
        var YM = 0f
        var yscale = 0f
        var zoomStart = PointF()

        /**
         * Picks the gesture target: stickerMatrix when true, overlayMatrix when false.
         */
        private var backgroundSelected = false
        private var ratioUpdate = false
        /**
         * Reused by onDraw; its transfer mode is switched per layer and cleared after the mask, so
         * it starts each frame as set by the previous one.
         */
        private val maskPaint = Paint()
        private val scaleDetector = ScaleGestureDetector(context, ScaleGestureDetector.SimpleOnScaleGestureListener())
        private val gestureDetector = GestureDetectorCompat(context, MyGestureListener())
        private val startPoint = PointF()
        private val downPoint = PointF()
        /**
         * 1 after a first finger goes down, 2 once two fingers more than 10 px apart start a
         * pinch, 0 after a finger lifts.
         */
        private var touchMode = 0
        /**
         * The two pointers' coordinates at the second finger down, stored as x0, x1, y0, y1; null
         * whenever fewer than two fingers are down.
         */
        private var lastEvent: FloatArray? = null
        private var oldDist = 0f
        private val midPoint = PointF()
        /**
         * Snapshot of the gesture target taken at ACTION_DOWN; the move handling starts from it.
         */
        private var savedMatrix: Matrix? = null
        private var savedBitmapMatrix: Matrix? = null
        private val mappedPoints = FloatArray(2)
        private val srcPoints = FloatArray(2)
        /**
         * Created by the first getMappedPoint call and then reused, so every caller holds the same
         * PointF.
         */
        private var centerPoint: PointF? = null

        /**
         * Applies a rounded-corner path effect to the fill and stroke of each shape in the current
         * layout; with no such layout the IndexOutOfBoundsException is caught, but the radius is
         * still kept.
         */
        private fun setCornerRadiusMetod(radius: Float) {
            try {
                cornerRadius = radius
                val effect = CornerPathEffect(radius)
                val length = shapeLayoutList[currentCollageIndex].shapes.size
                for (index in 0 until length) {
                    val shape = shapeLayoutList[currentCollageIndex].shapes[index]
                    shape.fillPaint.pathEffect = effect
                    shape.strokePaint.pathEffect = effect
                }
                postInvalidate()
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }

        /**
         * Padding is scaled to the layout's smallest vertex distance: with 500 and padding 10 each
         * shape gets 500 / 250 * 10 = 20. It is not guarded, and layoutCollage's catch covers it
         * there.
         */
        private fun setPathPadding(padding: Float) {
            paddingDistance = padding
            val length = shapeLayoutList[currentCollageIndex].shapes.size
            for (index in 0 until length) {
                val shape = shapeLayoutList[currentCollageIndex].shapes[index]
                val scaledPadding = smallestDistanceList[currentCollageIndex] / 250.0f * padding
                shape.applyBorder(scaledPadding)
            }
            postInvalidate()
        }

        /**
         * Plain Euclidean distance; (0, 0) to (3, 4) gives 5.
         */
        fun distanceBetween(x1: Float, y1: Float, x2: Float, y2: Float): Float {
            val deltaX = (x1 - x2).toDouble()
            val deltaY = (y1 - y2).toDouble()
            return Math.sqrt(deltaY * deltaY + deltaX * deltaX).toFloat()
        }

        /**
         * Maps the view centre through the overlay matrix; the first call only stores the given point.
         */
        fun getMappedPoint(x: Float, y: Float): PointF {
            val point = centerPoint
            if (point == null) {
                centerPoint = PointF()
                centerPoint!!.set(x, y)
                return centerPoint as PointF
            }
            // After the first call the x and y arguments are ignored: the view centre is used. A
            // 1080 x 1440 view gives (540, 720), and an overlayMatrix that only translates by
            // (100, 50) maps it to (640, 770).
            val half = 2.0f
            point.set(width * 1.0f / half, height * 1.0f / half)
            srcPoints[0] = point.x
            srcPoints[1] = point.y
            Log.e("getMappedPoints ", "matrix ***************************************** ")
            // With no overlayMatrix the result keeps the previous mappedPoints values, zeros
            // before any mapping.
            val matrix = overlayMatrix
            if (matrix != null) {
                matrix.mapPoints(mappedPoints, srcPoints)
            }
            // The shared centerPoint is overwritten, so a PointF returned by an earlier call
            // changes too.
            point.set(mappedPoints[0], mappedPoints[1])
            return centerPoint as PointF
        }

        /**
         * Horizontal centring: offsetX = (W - xscale * W) / 2. With W = 1080 and 3:4, xscale =
         * 0.9375, so (1080 - 1012.5) / 2 = 33.75, truncated to 33; offsetY is always 0.
         */
        fun computeOffsets() {
            // getRatio also stores xscale and yscale, which onDraw and the export read, so calling
            // this refreshes them.
            val ratio = getRatio()
            val windowWidth = getWindowWidth().toFloat()
            val ratioX = ratio.x
            val fullWidth = getWindowWidth()
            offsetX = ((windowWidth - ratioX * fullWidth) / 2.0f).toInt()
            offsetY = 0
        }

        /**
         * Renders the edited image at export resolution, adding the watermark when required.
         */
        @SuppressLint("WrongThread")
        fun createExportBitmap(width: Int, height: Int): Bitmap? {
            try {
                // Refreshes offsetX and the scales from the current ratio before any size is
                // derived from them.
                computeOffsets()
                val maxSize = 2048
                val widthF = width.toFloat()
                // Both sides come from the window width: W = 1080 at 3:4 gives 1012 x 1350.
                var bitmapWidth = (collageView!!.xscale * widthF).toInt()
                var bitmapHeight = (collageView!!.yscale * widthF).toInt()
                // Scales so the longer side becomes 2048 px, up or down: 2048 / 1350 = 1.517,
                // giving 1535 x 2048.
                val scaleFactor = maxSize.toFloat() / Math.max(bitmapWidth, bitmapHeight)
                val areaWidth = bitmapWidth.toFloat()
                val newWidth = (areaWidth * scaleFactor).toInt()
                val areaHeight = bitmapHeight.toFloat()
                val newHeight = (areaHeight * scaleFactor).toInt()
                // A non-positive scaled size keeps the unscaled value instead.
                if (newWidth <= 0) {
                    Log.e("CollageView", "newBtmWidth")
                } else {
                    bitmapWidth = newWidth
                }
                if (newHeight <= 0) {
                    Log.e("CollageView", "newBtmHeight")
                } else {
                    bitmapHeight = newHeight
                }
                // The output bitmap; its canvas draws in area coordinates through the scaleFactor
                // matrix.
                val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                val matrix = Matrix()
                matrix.reset()
                matrix.preScale(scaleFactor, scaleFactor)
                canvas.setMatrix(matrix)
                val areaRect = RectF(0.0f, 0.0f, areaWidth, areaHeight)
                // View-space subject placement moved left by offsetX, so the drawing area's left
                // edge lands at x = 0; with no bitmapMatrix this copy is the identity.
                val imageMatrix = Matrix(bitmapMatrix)
                // An identity matrix, used to draw the already scaled layer bitmap pixel for
                // pixel.
                val emptyMatrix = Matrix(null)
                imageMatrix.postTranslate(-offsetX.toFloat(), -offsetY.toFloat())
                // Separate layer so the SRC_ATOP and DST_OUT draws act only on the drip and
                // subject pixels, not on the background.
                val layerBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
                // The drip layers share one placement, moved by the same offset as the subject.
                val dripMatrix = Matrix(overlayMatrix)
                dripMatrix.postTranslate(-offsetX.toFloat(), -offsetY.toFloat())
                val source = sourceBitmap
                // Without a usable subject the output holds neither background nor layers, only
                // what the watermark step may add.
                if (source != null && !source.isRecycled) {
                    canvas.drawPaint(backgroundPaint)
                    if (backgroundLayer != null) {
                        val layerMatrix = Matrix(backgroundMatrix)
                        layerMatrix.postTranslate(-offsetX.toFloat(), -offsetY.toFloat())
                        canvas.drawBitmap(backgroundLayer!!, layerMatrix, null)
                    }
                    if (backgroundBitmap != null) {
                        val stickerLayerMatrix = Matrix(stickerMatrix)
                        stickerLayerMatrix.postTranslate(-offsetX.toFloat(), -offsetY.toFloat())
                        canvas.drawBitmap(backgroundBitmap!!, stickerLayerMatrix, null)
                    }
                    // The layer is built in this order: drip, subject, overlay over both with
                    // SRC_ATOP, then the mask erasing with DST_OUT; changing the order changes
                    // what the overlay covers and what the mask removes.
                    val layerCanvas = Canvas(layerBitmap)
                    layerCanvas.setMatrix(matrix)
                    val maskPaint = Paint()
                    maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
                    if (backgroundDrip != null) {
                        layerCanvas.drawBitmap(backgroundDrip!!, dripMatrix, null)
                    }
                    layerCanvas.drawBitmap(sourceBitmap!!, imageMatrix, null)
                    if (backgroundOverlay != null) {
                        layerCanvas.drawBitmap(backgroundOverlay!!, dripMatrix, maskPaint)
                    }
                    maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                    maskPaint.alpha = 255
                    if (backgroundMasking != null) {
                        layerCanvas.drawBitmap(backgroundMasking!!, dripMatrix, maskPaint)
                    }
                    val dripBounds = RectF()
                    // Mapping an empty rect at the origin yields the matrix's own translation for
                    // scale-and-translate matrices, so dripBounds.top is the drip's vertical
                    // offset; with an offset of 300 and an overlay 1200 px tall, everything from y
                    // = 1500 down is cleared.
                    dripMatrix.mapRect(dripBounds)
                    if (backgroundOverlay != null) {
                        layerCanvas.drawRect(
                            0.0f, backgroundOverlay!!.height + dripBounds.top,
                            bitmapWidth.toFloat(), bitmapHeight.toFloat(), transparentPaint
                        )
                    }
                    // Cleared so later draws with maskPaint start without a transfer
                    // mode.
                    maskPaint.xfermode = null
                    // The layer is already at output scale, so it is drawn with the identity and
                    // the scaling matrix is restored afterwards.
                    canvas.setMatrix(emptyMatrix)
                    canvas.drawBitmap(layerBitmap, 0.0f, 0.0f, null)
                    canvas.setMatrix(matrix)
                }
                matrix.postScale(sizeScale, sizeScale, bitmapWidth / 2.0f, bitmapHeight / 2.0f)
                matrix.preTranslate(-offsetX.toFloat(), -offsetY.toFloat())
                canvas.setMatrix(matrix)
                canvas.restoreToCount(
                    canvas.saveLayer(
                        -width / sizeScale, -height / sizeScale,
                        widthF / sizeScale + offsetX, height / sizeScale + -offsetY,
                        null, Canvas.ALL_SAVE_FLAG
                    )
                )
                // The watermark is added only when "Reward_Watermark" is live, no reward was
                // earned and the user is not pro; exportWithReward sets isRewardEarned when its
                // placement is not live.
                if (isLiveAdsEnabled("Reward_Watermark")) {
                    if (!isRewardEarned && Utility.proVersion !== SnapcialPro.SNAPCIAL_PRO) {
                        return addWatermark(this@DripEffectEditorActivity, bitmap)
                    }
                }
                return bitmap
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
                Log.e("error", "printStackTrace", e)
                return null
            } catch (e: OutOfMemoryError) {
                Log.e("error", "printStackTrace", e)
                return null
            } catch (e: NullPointerException) {
                Log.e("error", "printStackTrace", e)
                return null
            }
        }

        /**
         * Largest rect of the current ratio centred in width x height, stored in blurRectSrc.
         */
        fun updateBlurRectSrc(width: Float, height: Float) {
            val rectWidth: Float
            val rectHeight: Float
            // The full width is used when the ratio's height fits; otherwise the full height. For
            // 3:4 in 400 x 400, 4 * 400 / 3 = 533 does not fit, so the rect is 300 x 400 with left
            // 50, i.e. (50, 0, 350, 400).
            if (ratioHeight * width / ratioWidth < height) {
                rectWidth = width.toInt().toFloat()
                rectHeight = ratioHeight * width / ratioWidth
            } else {
                rectWidth = ratioWidth.toInt() * height / ratioHeight
                rectHeight = height.toInt().toFloat()
            }
            val rectLeft = ((width - rectWidth) / 2.0f).toInt()
            val rectTop = ((height - rectHeight) / 2.0f).toInt()
            val rectRight = (rectLeft + rectWidth).toInt()
            val rectBottom = (rectTop + rectHeight).toInt()
            blurRectSrc.set(rectLeft, rectTop, rectRight, rectBottom)
        }

        /**
         * Same computation as updateBlurRectSrc, stored in blurRectSrc2 for the activity's blurred
         * bitmap.
         */
        fun updateBlurRectSrc2(width: Float, height: Float) {
            val rectWidth: Float
            val rectHeight: Float
            if (ratioHeight * width / ratioWidth < height) {
                rectWidth = width.toInt().toFloat()
                rectHeight = ratioHeight * width / ratioWidth
            } else {
                rectWidth = ratioWidth.toInt() * height / ratioHeight
                rectHeight = height.toInt().toFloat()
            }
            val rectLeft = ((width - rectWidth) / 2.0f).toInt()
            val rectTop = ((height - rectHeight) / 2.0f).toInt()
            val rectRight = (rectLeft + rectWidth).toInt()
            val rectBottom = (rectTop + rectHeight).toInt()
            blurRectSrc2.set(rectLeft, rectTop, rectRight, rectBottom)
        }

        /**
         * Resets the given matrix to a uniform scale about the drawing area's centre and redraws.
         */
        fun updateSizeMatrix(matrix: Matrix, progress: Int) {
            matrix.reset()
            // Progress 0 gives 1.0, 100 gives 0.5 and 200 gives 0.
            sizeScale = 1.0f - progress / 200.0f
            // The centre of the drawing area: width 1080, xscale 0.9375 and offsetX 33 give
            // (1012.5 + 66) / 2 = 539.25, and pivotY with yscale 1.25 gives 1350 / 2 = 675.
            val pivotX = (width * xscale + (offsetX + offsetX)) / 2.0f
            val pivotY = (width * yscale + (offsetY + offsetY)) / 2.0f
            matrix.postScale(sizeScale, sizeScale, pivotX, pivotY)
            invalidate()
        }

        /**
         * Both scales are in units of window width and stored as a side effect besides being
         * returned.
         */
        fun getRatio(): PointF {
            yscale = 1.0f
            xscale = 1.0f
            // Height over width, used as yscale when it is at most 1.25: 16:9 gives (1, 0.5625)
            // and 1:1 gives (1, 1).
            val ratio = ratioHeight / ratioWidth
            yscale = ratio
            // Taller shapes are capped at yscale 1.25, and xscale shrinks to keep the ratio: 9:16
            // gives 1.777, so (0.703, 1.25).
            if (ratio > 1.25f) {
                xscale = 1.25f / ratio
                yscale = 1.25f
            }
            return PointF(xscale, yscale)
        }

        /**
         * Uniform scale of overlayMatrix, even when rotated: a 2x scale turned 90 degrees has
         * scale 0 and skew 2, giving 2. It needs overlayMatrix non-null.
         */
        fun getScaleM(): Float {
            overlayMatrix!!.getValues(values)
            val scaleX = values[0]
            val skewY = values[3]
            return Math.sqrt((skewY * skewY + scaleX * scaleX).toDouble()).toFloat()
        }

        /**
         * Rebuilds the drip placement from scratch; it needs sourceBitmap, backgroundMasking and a
         * non-empty drawingAreaRect.
         */
        fun initOverlayMatrix() {
            overlayMatrix = Matrix()
            val widthRatio = sourceBitmap!!.width.toFloat() / backgroundMasking!!.width
            // Scale that fits the mask to the subject image: a 2000 x 3000 subject and a 1000 x
            // 1500 mask give min(2, 2) = 2.
            val minScale = Math.min(widthRatio, sourceBitmap!!.height.toFloat() / backgroundMasking!!.height)
            // The centring offsets use the unscaled mask size: a 1012 x 1350 area gives tx = 6 and
            // ty = (1350 - 1500) / 1.5 = -100.
            val translateX = (drawingAreaRect.width() - backgroundMasking!!.width) / 2
            val translateY = ((drawingAreaRect.height() - backgroundMasking!!.height) / 1.5).toFloat()
            overlayMatrix!!.postTranslate(translateX, translateY)
            // preScale applies the scale before the translation, so the mask is scaled about its
            // own origin and then moved.
            overlayMatrix!!.preScale(minScale, minScale)
        }

        fun minShapeRadius(shapes: Array<out Shape?>): Float {
            // The smallest minVertexDistance over all shapes; the array must be non-empty and free
            // of nulls.
            var minRadius = shapes[0]!!.minVertexDistance()
            for (index in shapes.indices) {
                val radius = shapes[index]!!.minVertexDistance()
                if (radius < minRadius) {
                    minRadius = radius
                }
            }
            return minRadius
        }

        @Synchronized
        fun getPointerDistance(event: MotionEvent): Float {
            // Needs at least two pointers; getX(1) throws with fewer.
            val deltaX = event.getX(0) - event.getX(1)
            val deltaY = event.getY(0) - event.getY(1)
            return Math.sqrt((deltaY * deltaY + deltaX * deltaX).toDouble()).toFloat()
        }

        /**
         * Re-lays every shape layout for the current ratio: one collage is made with the first
         * layout's shape count, and each layout takes its points in order.
         */
        fun layoutCollage(width: Int, height: Int) {
            try {
                val shapeCount = shapeLayoutList[0].shapes.size
                val ratio = getRatio()
                computeOffsets()
                val ratioX = ratio.x
                val widthF = width.toFloat()
                // The collage is sized to the drawing area, i.e. xscale * width by yscale * width.
                val collage = Collage.createCollage(shapeCount, (ratioX * widthF).toInt(), (ratio.y * widthF).toInt(), false)
                // Rebuilt in layout order, so index i holds the smallest distance of layout i, as
                // setPathPadding expects.
                smallestDistanceList.clear()
                for (layoutIndex in 0 until shapeLayoutList.size) {
                    if (shapeCount == 1) {
                        shapeLayoutList[layoutIndex].shapes[0].reinitialize(
                            collage.collageLayouts[layoutIndex].shapePoints[0], offsetX, offsetY, false, 0,
                            (ratio.x * widthF).toInt(), (ratio.y * widthF).toInt()
                        )
                    } else {
                        for (shapeIndex in 0 until shapeCount) {
                            shapeLayoutList[layoutIndex].shapes[shapeIndex].reinitialize(
                                collage.collageLayouts[layoutIndex].shapePoints[shapeIndex], offsetX, offsetY, false, shapeIndex,
                                (ratio.x * widthF).toInt(), (ratio.y * widthF).toInt()
                            )
                        }
                    }
                    smallestDistanceList.add(minShapeRadius(shapeLayoutList[layoutIndex].shapes))
                }
                // The stored corner radius and padding are applied again because reinitialize gave
                // the shapes new paths.
                setCornerRadiusMetod(cornerRadius)
                setPathPadding(paddingDistance)
                // The view's blurBitmap must be set; only IndexOutOfBoundsException is caught
                // here.
                updateBlurRectSrc(blurBitmap!!.width.toFloat(), blurBitmap!!.height.toFloat())
                val blurred = this@DripEffectEditorActivity.blurBitmap
                if (blurred != null) {
                    updateBlurRectSrc2(blurred.width.toFloat(), this@DripEffectEditorActivity.blurBitmap!!.height.toFloat())
                }
                postInvalidate()
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }

        override fun onDraw(canvas: Canvas) {
            // backgroundBitmaps must be set before the first frame.
            val bitmaps = backgroundBitmaps!!
            Log.e("bitmapList", "bitmapList ------------" + bitmaps.size)
            val viewWidth = width
            height
            canvas.save()
            val viewWidthF = viewWidth.toFloat()
            // The drawing area: at 3:4 on a 1080 px wide view it is (33, 0, 1045.5, 1350).
            drawingAreaRect.set(
                offsetX.toFloat(), offsetY.toFloat(),
                xscale * viewWidthF + offsetX, yscale * viewWidthF + offsetY
            )
            frameRect.set(
                offsetX.toFloat(), offsetY.toFloat(),
                xscale * viewWidthF + offsetX, viewWidthF * yscale + offsetY
            )
            // paintGray fills the whole view first, so it remains when there is no subject.
            canvas.drawPaint(paintGray)
            val source = sourceBitmap
            if (source != null && !source.isRecycled) {
                val layerBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                if (bitmapMatrix == null) {
                    // Fit the source image into the drawing area and centre it
                    bitmapMatrix = Matrix()
                    // The image is fitted inside the area and centred: a 2000 x 2000 subject in
                    // 1012 x 1350 gives min(0.506, 0.675) = 0.506, a 1012 x 1012 result,
                    // extraHeight (1012 - 1350) / 2 = -169, so a translation of (33, 169).
                    val widthScale = drawingAreaRect.width() / sourceBitmap!!.width
                    val minScale = Math.min(widthScale, drawingAreaRect.height() / sourceBitmap!!.height)
                    val areaTop = drawingAreaRect.top
                    val scaledHeight = sourceBitmap!!.height * minScale
                    val extraHeight = (scaledHeight - drawingAreaRect.height()) / 2.0f
                    val areaLeft = drawingAreaRect.left
                    val scaledWidth = sourceBitmap!!.width * minScale
                    val extraWidth = (scaledWidth - drawingAreaRect.width()) / 2.0f
                    bitmapMatrix!!.reset()
                    bitmapMatrix!!.setScale(minScale, minScale)
                    val translateX = areaLeft - extraWidth
                    val translateY = areaTop - extraHeight
                    bitmapMatrix!!.postTranslate(translateX, translateY)
                    // stickerMatrix starts with the same scale and translation, so the background
                    // sticker lines up with the subject.
                    if (stickerMatrix == null) {
                        stickerMatrix = Matrix()
                        stickerMatrix!!.postScale(minScale, minScale)
                        stickerMatrix!!.postTranslate(translateX, translateY)
                    }
                }
                // The destination rect for blurred drawing follows the drawing area of this frame.
                blurRectDst.set(drawingAreaRect)
                canvas.drawPaint(backgroundPaint)
                if (backgroundLayer != null) {
                    canvas.drawBitmap(backgroundLayer!!, backgroundMatrix!!, null)
                }
                if (backgroundBitmap != null) {
                    canvas.drawBitmap(backgroundBitmap!!, stickerMatrix!!, null)
                }
                // The subject layer is built apart from the background so its transfer modes leave
                // the background untouched; drip, subject, overlay and mask come in the same order
                // as in the export render.
                val layerCanvas = Canvas(layerBitmap)
                maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
                if (backgroundDrip != null) {
                    layerCanvas.drawBitmap(backgroundDrip!!, overlayMatrix!!, null)
                }
                layerCanvas.drawBitmap(sourceBitmap!!, bitmapMatrix!!, null)
                // For an overlay that only scales and translates, the empty rect maps to its
                // offset, so rows from overlay height plus that offset down are cleared.
                if (backgroundOverlay != null) {
                    Log.e("backgroundOverlay ", "backgroundOverlay ************************** ")
                    layerCanvas.drawBitmap(backgroundOverlay!!, overlayMatrix!!, maskPaint)
                    rectFSpiral = RectF()
                    overlayMatrix!!.mapRect(rectFSpiral)
                    layerCanvas.drawRect(
                        0.0f, backgroundOverlay!!.height + rectFSpiral.bottom,
                        width.toFloat(), height.toFloat(), transparentPaint
                    )
                }
                // With both mask and drip present, rows below the mask's height plus the drip
                // offset are cleared before the mask erases its own area.
                if (backgroundMasking != null) {
                    if (backgroundDrip != null) {
                        rectFSpiral = RectF()
                        overlayMatrix!!.mapRect(rectFSpiral)
                        layerCanvas.drawRect(
                            0.0f, backgroundMasking!!.height + rectFSpiral.bottom,
                            width.toFloat(), height.toFloat(), transparentPaint
                        )
                    }
                    Log.e("backgroundMasking ", "backgroundMasking ************************** ")
                    maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                    maskPaint.alpha = 255
                    layerCanvas.drawBitmap(backgroundMasking!!, overlayMatrix!!, maskPaint)
                    maskPaint.xfermode = null
                }
                // The finished layer is drawn over the background at the view's origin.
                canvas.drawBitmap(layerBitmap, 0.0f, 0.0f, null)
            }
            // The margins outside the drawing area are painted with paintSpace, covering anything
            // placed beyond it: with offsetX 33 the left strip is 0 to 33 and the right strip
            // starts at 1045.5.
            topSpace.set(0.0f, 0.0f, width.toFloat(), offsetY.toFloat())
            leftSpace.set(0.0f, 0.0f, offsetX.toFloat(), height.toFloat())
            bottomSpace.set(0.0f, width * yscale + offsetY, width.toFloat(), height.toFloat())
            rightSpace.set(width * xscale + offsetX, offsetY.toFloat(), width.toFloat(), height.toFloat())
            canvas.drawRect(topSpace, paintSpace)
            canvas.drawRect(leftSpace, paintSpace)
            canvas.drawRect(bottomSpace, paintSpace)
            canvas.drawRect(rightSpace, paintSpace)
        }

        override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
            super.onSizeChanged(w, h, oldw, oldh)
            // The drawing area (xscale, yscale, offsets) that onDraw fits the subject into.
            computeOffsets()
        }

        /**
         * Every event feeds both detectors; the action is masked so pointer-index bits do not
         * change the branch.
         */
        override fun onTouchEvent(event: MotionEvent): Boolean {
            Log.e("onTouchEvent ", " event.getX() " + event.x + " event.getY() " + event.y)
            scaleDetector.onTouchEvent(event)
            gestureDetector.onTouchEvent(event)
            when (event.action and 0xff) {
                // Records the touch start and snapshots the current gesture target and
                // bitmapMatrix, so later moves can be applied from the state at touch-down.
                MotionEvent.ACTION_DOWN -> {
                    XM = event.x
                    val touchY = event.y
                    YM = touchY
                    pts[0] = XM
                    pts[1] = touchY
                    mLastTouchX = XM
                    mLastTouchY = touchY
                    // The snapshot matrices are created lazily on first use and then only
                    // overwritten.
                    if (savedMatrix == null) {
                        savedMatrix = Matrix()
                    }
                    // Background mode snapshots stickerMatrix, otherwise overlayMatrix.
                    if (backgroundSelected) {
                        savedMatrix!!.set(stickerMatrix)
                    } else {
                        savedMatrix!!.set(overlayMatrix)
                    }
                    if (savedBitmapMatrix == null) {
                        savedBitmapMatrix = Matrix()
                    }
                    savedBitmapMatrix!!.set(bitmapMatrix)
                    downPoint.set(event.x, event.y)
                    startPoint.set(event.x, event.y)
                    touchMode = 1
                    lastEvent = null
                    zoomStart.set(this.x, YM)
                    pts[0] = rect.centerX()
                    pts[1] = rect.centerY()
                    val eventX = event.x
                    val eventY = event.y
                    val centerX = pts[0]
                    val centerY = pts[1]
                    // Angle of the touch around the rect centre, per quadrant
                    try {
                        if (eventX >= centerX && eventY < centerY) {
                            Math.toDegrees(Math.atan((eventX - centerX).toDouble() / (centerY - eventY)))
                        } else if (eventX > centerX && eventY >= centerY) {
                            Math.toDegrees(Math.atan((eventY - centerY).toDouble() / (eventX - centerX)))
                        } else if (eventX <= centerX && eventY > centerY) {
                            Math.toDegrees(Math.atan((centerX - eventX).toDouble() / (eventY - centerY)))
                        } else if (eventX < centerX && eventY <= centerY) {
                            Math.toDegrees(Math.atan((centerY - eventY).toDouble() / (centerX - eventX)))
                        }
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }
                    // On a view's first touch, getMappedPoint stores this touch point; afterwards
                    // it returns the mapped view centre.
                    centerPoint = getMappedPoint(event.x, event.y)
                    getMappedPoint(event.x, event.y)
                    getMappedPoint(event.x, event.y)
                    distanceBetween(centerPoint!!.x, centerPoint!!.y, XM, YM)
                }
                MotionEvent.ACTION_UP -> {
                    centerPoint = getMappedPoint(event.x, event.y)
                    getMappedPoint(event.x, event.y)
                    getMappedPoint(event.x, event.y)
                    distanceBetween(centerPoint!!.x, centerPoint!!.y, XM, YM)
                    mLastTouchX = event.x
                    mLastTouchY = event.y
                }
                // XM and YM are updated before posting, so TouchMoveRunnable sees the latest
                // point; onTouchEvent runs on the UI thread, and runOnUiThread runs the action at
                // once there.
                MotionEvent.ACTION_MOVE -> {
                    XM = event.x
                    YM = event.y
                    val activity = this@DripEffectEditorActivity
                    activity.runOnUiThread(TouchMoveRunnable(this, event, activity))
                }
                // A second finger: the pinch's starting distance and midpoint are captured.
                MotionEvent.ACTION_POINTER_DOWN -> {
                    centerPoint = getMappedPoint(event.x, event.y)
                    getMappedPoint(event.x, event.y)
                    getMappedPoint(event.x, event.y)
                    distanceBetween(centerPoint!!.x, centerPoint!!.y, XM, YM)
                    oldDist = getPointerDistance(event)
                    if (savedMatrix == null) {
                        savedMatrix = Matrix()
                    }
                    if (savedBitmapMatrix == null) {
                        savedBitmapMatrix = Matrix()
                    }
                    // A pinch only starts when the fingers are more than 10 px apart; otherwise
                    // touchMode is left as it was.
                    if (oldDist > 10.0f) {
                        val matrix = if (backgroundSelected) stickerMatrix else overlayMatrix
                        if (matrix != null) {
                            // The gesture target is first reset to the snapshot taken on ACTION_DOWN,
                            // then the snapshot is copied back from it, so both hold the same
                            // start state.
                            matrix.set(savedMatrix)
                            savedMatrix!!.set(matrix)
                        }
                        savedBitmapMatrix!!.set(bitmapMatrix)
                        synchronized(this) {
                            // The midpoint is the average of the two pointers: (100, 200) and
                            // (300, 400) give (200, 300).
                            val sumX = event.getX(0) + event.getX(1)
                            val sumY = event.getY(0) + event.getY(1)
                            val half = 2.0f
                            midPoint.set(sumX / half, sumY / half)
                        }
                        touchMode = 2
                    }
                    // Starting coordinates of both fingers are stored whether or not the pinch
                    // started.
                    lastEvent = FloatArray(4)
                    lastEvent!![0] = event.getX(0)
                    lastEvent!![1] = event.getX(1)
                    lastEvent!![2] = event.getY(0)
                    lastEvent!![3] = event.getY(1)
                }
                // Lifting any finger ends the gesture: the mode goes to 0 and the pinch data is
                // dropped.
                MotionEvent.ACTION_POINTER_UP -> {
                    centerPoint = getMappedPoint(event.x, event.y)
                    getMappedPoint(event.x, event.y)
                    getMappedPoint(event.x, event.y)
                    distanceBetween(centerPoint!!.x, centerPoint!!.y, XM, YM)
                    touchMode = 0
                    lastEvent = null
                    mLastTouchX = event.x
                    mLastTouchY = event.y
                }
            }
            // The view always consumes the event, so it keeps receiving the rest of the gesture.
            return true
        }

        /**
         * Selects which matrix later gestures move; ACTION_DOWN reads it.
         */
        fun setBackground(selected: Boolean) {
            backgroundSelected = selected
        }

        fun setRatioUpdate(update: Boolean) {
            ratioUpdate = update
        }

        /**
         * Blurs a copy of the first background image, scaled to 40% of its size (1000 x 800
         * becomes 400 x 320), and then whitens it; failures and out-of-memory are only logged.
         */
        fun setBlurBitmapSticker(index: Int) {
            val bitmaps = backgroundBitmaps!!
            val source = bitmaps[0]
            try {
                source!!
                val scaled = Bitmap.createScaledBitmap(
                    source, Math.round(source.width * 0.4f),
                    Math.round(source.height * 0.4f), false
                )
                val renderScript = RenderScript.create(this@DripEffectEditorActivity)
                val blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
                val allocation = Allocation.createFromBitmap(renderScript, scaled)
                // Seven blur passes with falling radii, all within the range of 1 to 25 that
                // ScriptIntrinsicBlur accepts.
                val radii = floatArrayOf(25.0f, 20.0f, 7.0f, 4.0f, 2.5f, 1.5f, 0.1f)
                blur.setInput(allocation)
                for (pass in 0 until 7) {
                    blur.setRadius(radii[pass])
                    blur.forEach(allocation)
                }
                // The blurred pixels are copied back into the scaled bitmap, and the RenderScript
                // objects are released.
                allocation.copyTo(scaled)
                allocation.destroy()
                blur.destroy()
                renderScript.destroy()
                // A white wash with alpha 150 lightens the blurred copy.
                Canvas(scaled).drawColor(Color.argb(150, 255, 255, 255), PorterDuff.Mode.SRC_OVER)
                Paint().setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_OVER))
            } catch (e: RuntimeException) {
                e.printStackTrace()
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }
        }

        /**
         * Switches to blurred-background mode and makes the activity's blurred copy; the view's
         * own blurBitmap takes the first background image as it is.
         */
        fun setBlurBitmap(index: Int) {
            backgroundMode = 2
            blurBitmap = backgroundBitmaps!![0]
            collageView!!.setBlurBitmapSticker(0)
            collageView!!.setBlurBitmapSticker(1)
            collageView!!.setBlurBitmapSticker(2)
            collageView!!.setBlurBitmapSticker(3)
            collageView!!.setBlurBitmapSticker(4)
            collageView!!.setBlurBitmapSticker(5)
            // The same 40% scale and seven-pass blur, this time with a lighter white wash of alpha
            // 100.
            val source = backgroundBitmaps!![0]
            val blurred: Bitmap? = try {
                source!!
                val scaled = Bitmap.createScaledBitmap(
                    source, Math.round(source.width * 0.4f),
                    Math.round(source.height * 0.4f), false
                )
                val renderScript = RenderScript.create(this@DripEffectEditorActivity)
                val blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
                val allocation = Allocation.createFromBitmap(renderScript, scaled)
                val radii = floatArrayOf(25.0f, 20.0f, 7.0f, 4.0f, 2.5f, 1.5f, 0.1f)
                blur.setInput(allocation)
                for (pass in 0 until 7) {
                    blur.setRadius(radii[pass])
                    blur.forEach(allocation)
                }
                allocation.copyTo(scaled)
                allocation.destroy()
                blur.destroy()
                renderScript.destroy()
                Canvas(scaled).drawColor(Color.argb(100, 255, 255, 255), PorterDuff.Mode.SRC_OVER)
                Paint().setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_OVER))
                scaled
            } catch (e: RuntimeException) {
                e.printStackTrace()
                null
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                null
            }
            // If blurring fails, the activity keeps its previous blurred bitmap.
            if (blurred != null) {
                this@DripEffectEditorActivity.blurBitmap = blurred
            }
            // Both source rects are recomputed from whichever bitmaps are now set, then a redraw
            // is queued.
            if (blurBitmap != null) {
                updateBlurRectSrc(blurBitmap!!.width.toFloat(), blurBitmap!!.height.toFloat())
                postInvalidate()
            }
            val activityBlur = this@DripEffectEditorActivity.blurBitmap
            if (activityBlur != null) {
                updateBlurRectSrc2(activityBlur.width.toFloat(), this@DripEffectEditorActivity.blurBitmap!!.height.toFloat())
                postInvalidate()
            }
            // Shows the editor and hides layoutPreview, which also switches showExitDialog from
            // the cancel wording to the normal exit dialog.
            this@DripEffectEditorActivity.findViewById<MotionLayout>(R.id.motionLayout).visibility = View.VISIBLE
            this@DripEffectEditorActivity.findViewById<RelativeLayout>(R.id.layoutPreview).visibility = View.GONE
        }
    }

}
