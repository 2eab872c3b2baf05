package com.syneno.snapcial

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdView
import com.syneno.SpiralRoot
import com.syneno.nativeAdViews
import com.syneno.nativeAds
import com.syneno.releaseNativeAd
import com.syneno.resolveAdsList
import com.syneno.customTabOpen
import com.syneno.initAppConfig
import com.syneno.db.rooms.CategoryDataTable
import com.syneno.db.rooms.HomeBanner
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.imagesavelib.FileInfo
import com.syneno.snapcial.activity.HomeFragment
import com.syneno.snapcial.adapter.HomeBannerViewPagerAdapter
import com.syneno.snapcial.backgroundremover.gallerypicker.ImageSelection
import com.syneno.snapcial.backgroundremover.gallerypicker.pageSize
import com.syneno.snapcial.backgroundremover.gallerypicker.resumeFlag
import com.syneno.snapcial.backgroundremover.gallerypicker.selection
import com.syneno.snapcial.databinding.ActivityHomeBinding
import com.syneno.snapcial.fragment.DiscoverFragment
import com.syneno.snapcial.fragment.HomePhotoSelectionFragment
import com.syneno.snapcial.fragment.ViewHomeTagFragment
import com.syneno.snapcial.template.menu.fragment.TemplateMenuFragment
import com.syneno.snapcial.template.pojo.TemplateModel
import kotlinx.coroutines.launch
import pelroro.ActionDispatcher
import pelroro.DialogExitClickListener
import pelroro.DiscoverTabsLoader
import pelroro.GalleryPickRouter
import pelroro.HomeActionTask
import pelroro.HomeActivityCallback
import pelroro.HomeResultCallback
import pelroro.PhotoSelectionCoroutine
import pelroro.SpiralRootCallback
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity

/**
 * The home screen: banners from the synced banner rows, one tile per feature, and a container in
 * which the photo selection for the picture features opens. Back shows the exit dialog.
 */
class HomeActivity : SpiralRoot() {
    val binding: ActivityHomeBinding by lazy(LazyThreadSafetyMode.NONE, HomeActivityBindingInitializer(this))

    /** Banner shown by the auto-scroll and the page dots. */
    var currentAdIndex = 0

    /** The fragment open in fragmentContainer, if any. */
    var currentFragment: Fragment? = null

    /** Item picked in the store or in my photos, applied once the photos are chosen. */
    var selectedFileInfo: FileInfo? = null
    var intentLauncher: ActivityResultLauncher<Intent>? = null
    var pickLauncher: ActivityResultLauncher<Intent>? = null

    /** What the collage, template and editors open with, as the store or my photos picked it. */
    var isStickerUse = false
    var isFrom = ""
    var isFrameId = ""
    var catId = ""
    var fontId = ""
    var filterId = ""
    var templateId = ""
    var selectedCategory: CategoryDataTable? = null
    /** A frame, background or sticker picked in the store, for the collage opened next. */
    var itemId = ""
    var itemName = ""
    var itemType = ""
    var openedFromStore = false

    /** Long-press preview of a gallery photo: where it grows from, and its background fade. */
    var previewStartPoint: PointF? = null
    val previewStartColor = Color.TRANSPARENT
    val previewEndColor = Color.parseColor("#99000000")
    var collagePreview: Any? = null

    private var banners = ArrayList<HomeBanner>()
    private val bannerHandler = Handler(Looper.getMainLooper())
    private var autoScroll: HomeAutoScrollRunnable? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The eraser's cut-out (ErasedImagePath) goes on to the background editor; other results
        // are handled as SpiralRoot's launcher handles them.
        intentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val erased = result.data?.getStringExtra("ErasedImagePath")
            if (result.resultCode == RESULT_OK && !erased.isNullOrEmpty()) openBackgroundEditor(erased)
            else SpiralRootCallback(this, 0).onActivityResult(result)
        }
        // The store and my photos hand their picked item (fileInfo) back to home.
        pickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeResultCallback(this, 3))

        // The picture tiles (collage, scrapbook, template, background, spiral, filter) open the
        // photo selection (HomePhotoSelectionFragment) once the gallery and editor parts are in.
        binding.actionDrawer.setOnClickListener { HomeActionTask(this, 5)() }
        binding.actionCollage.setOnClickListener { openPicker(ImageSelection.COLLAGE) }
        binding.actionFreestyle.setOnClickListener { openPicker(ImageSelection.SCRAPBOOK) }
        binding.actionBackground.setOnClickListener { openPicker(ImageSelection.BACKGROUND) }
        binding.actionSpiral.setOnClickListener { openPicker(ImageSelection.SPIRAL) }
        binding.actionFilter.setOnClickListener { openPicker(ImageSelection.FILTER) }
        binding.actionTemplate.setOnClickListener { HomeActionTask(this, 1)() }
        binding.actionStore.setOnClickListener { HomeActionTask(this, 3)() }
        binding.actionMyCreation.setOnClickListener { HomeActionTask(this, 4)() }
        // The camera tile takes a photo (as the old home's did); it lands in the photo selection.
        binding.actionCamera.setOnClickListener {
            openPicker(ImageSelection.BOTTOM_BAR_CAMERA)
            supportFragmentManager.executePendingTransactions()
            (currentFragment as HomePhotoSelectionFragment).openCamera()
        }
        binding.actionPro.setOnClickListener {
            showBigPurchaseDialog("home", HomeActivityCallback(this, 0))
        }
        findViewById<View>(R.id.btnRetry).setOnClickListener { loadBanners() }
        binding.clViewImage.setOnClickListener { closePreview() }
        // Next on the photo selection: the count check, then the collage or the template editor.
        binding.actionNext.setOnClickListener {
            (currentFragment as? HomePhotoSelectionFragment)?.let { lifecycleScope.launch(block = PhotoSelectionCoroutine(this, it)) }
        }

        loadBanners()
        // The discover pages read isNetworkValidated, which the network callback sets.
        registerNetworkCallback()
        lifecycleScope.launch { DiscoverTabsLoader(this@HomeActivity).load() }
        // The remote settings (as the old home did); the start-up sync's rows show once they came.
        initAppConfig(this) { }
        customTabOpen.observe(this) { loadBanners(); showHomeNative() }
        showHomeNative()
    }

    /**
     * Banners come from the enabled rows the banner sync stored; a pro user (setting 133) gets
     * them without the "Pro" banner. The sync also stores whether the section is on (setting 123)
     * and whether it scrolls by itself (setting 122).
     */
    fun loadBanners() {
        val dao = RoomDatabaseGst.getAppSettingsDao()
        val sectionOn = (dao?.getValue(123) ?: "1") == "1"
        val isPro = (dao?.getValue(133) ?: "false").toBoolean()
        val bannerDao = RoomDatabaseGst.getHomeBannerDao()
        val rows = when {
            !sectionOn -> emptyList()
            isPro -> bannerDao?.getAll() ?: emptyList()
            else -> bannerDao?.getData() ?: emptyList()
        }
        banners = ArrayList(rows)
        val list = binding.vp2HomeBanner
        if (list.layoutManager == null) {
            list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            PagerSnapHelper().attachToRecyclerView(list)
        }
        list.adapter = HomeBannerViewPagerAdapter(this, banners) { b -> b?.let { ActionDispatcher(banners, this, binding)(banners.indexOf(it)) } }
        list.clearOnScrollListeners()
        list.addOnScrollListener(HomeRecyclerScrollListener(this, banners))
        list.visibility = if (banners.isEmpty()) View.GONE else View.VISIBLE

        binding.dotIndicator.removeAllViews()
        banners.forEach { _ ->
            val dot = ImageView(this)
            dot.setImageResource(R.drawable.ic_dot_inactive)
            val size = (8 * resources.displayMetrics.density).toInt()
            dot.layoutParams = LinearLayout.LayoutParams(size, size).apply { setMargins(size / 4, 0, size / 4, 0) }
            binding.dotIndicator.addView(dot)
        }
        currentAdIndex = 0
        if (banners.isNotEmpty()) selectDot(0)

        autoScroll?.let { bannerHandler.removeCallbacks(it) }
        if ((dao?.getValue(122) ?: "1") == "1") {
            autoScroll = HomeAutoScrollRunnable(this, banners, binding, bannerHandler).also {
                bannerHandler.postDelayed(it, 5000)
            }
        }
    }

    /** The home native (Native_Home): the one the splash preloaded, else one loaded here. */
    fun showHomeNative() {
        val container = binding.nativeAdContainer
        if ((RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean() || container.childCount > 0) return
        val show = { ad: View -> (ad.parent as? ViewGroup)?.removeView(ad); container.removeAllViews(); container.addView(ad); container.visibility = View.VISIBLE }
        val preloaded = nativeAds[0]
        val preloadedView = nativeAdViews[0]
        if (preloaded != null) {
            show((layoutInflater.inflate(R.layout.ad_unified_exit_dialog, null) as NativeAdView).also { preloaded.populateNativeAdView(it) })
            releaseNativeAd("Native_Home", false)
        } else if (preloadedView != null) {
            show(preloadedView)
            releaseNativeAd("Native_Home", true)
        } else {
            val ads = resolveAdsList(this, "Native_Home")
            if (ads.size > 1 && ads[0] == "Google") AdLoader.Builder(this, ads[1]).forNativeAd { ad ->
                show((layoutInflater.inflate(R.layout.ad_unified_exit_dialog, null) as NativeAdView).also { ad.populateNativeAdView(it) })
            }.withAdListener(HomeNativeAdLoadListener()).build().loadAd(AdRequest.Builder().build())
        }
    }

    fun selectDot(index: Int) {
        for (i in 0 until binding.dotIndicator.childCount) {
            (binding.dotIndicator.getChildAt(i) as ImageView).setImageResource(
                if (i == index) R.drawable.ic_dot_active else R.drawable.ic_dot_inactive
            )
        }
    }

    fun openFragment(fragment: HomeFragment, extras: Bundle) {
        val instance: Fragment = when (fragment) {
            HomeFragment.DISCOVER -> DiscoverFragment()
            HomeFragment.TAG_VIEW -> ViewHomeTagFragment()
            // A template picked in the menu opens its photo selection (HomeActivityCallback kind 1).
            HomeFragment.LIST_TEMPLATE -> TemplateMenuFragment().also {
                it.onTabSelected = { id, model -> HomeActivityCallback(this, 1)(id, model) }
            }
            else -> HomePhotoSelectionFragment().also {
                // A single picture (background, spiral, filter) goes straight on to its editor.
                it.onImagePicked = { data -> lifecycleScope.launch(block = GalleryPickRouter(data, this)) }
            }
        }
        instance.arguments = extras
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, instance, fragment.name)
            .commitAllowingStateLoss()
        currentFragment = instance
        binding.fragmentContainer.visibility = View.VISIBLE
        updateToolbarVisibility(binding, View.VISIBLE)
    }

    /**
     * A template picked on a tag page or in the template menu: the photo selection opens, and its
     * Next starts the template editor with templateId.
     */
    fun openTemplate(id: String, model: TemplateModel?) {
        templateId = id
        // The template takes as many photos as it has image layers.
        pageSize = model?.imageLayers?.size ?: 1
        openPicker(ImageSelection.TEMPLATE)
    }

    /** A spiral or background picked on a tag page: its editor opens with the photo picked next. */
    fun openCategory(type: String, table: CategoryDataTable) {
        selectedCategory = table
        openPicker(if (type == "spiral") ImageSelection.SPIRAL else ImageSelection.BACKGROUND)
    }

    /** The background editor on the eraser's cut-out, in the category picked on home if any. */
    fun openBackgroundEditor(erasedPath: String) {
        intentLauncher?.launch(
            Intent(this, BackgroundEffectEditorActivity::class.java)
                .putExtra("cid", selectedCategory?.categoryId ?: "")
                .putExtra("assertId", selectedCategory?.id ?: "")
                .putExtra("isFromHome", true)
                .putExtra("result", erasedPath)
        )
    }

    /** A picture tile: the photo selection opens in that feature's mode. */
    fun openPicker(mode: ImageSelection) {
        if (mode != ImageSelection.TEMPLATE) pageSize = 20
        selection = mode
        resumeFlag = false
        openFragment(HomeFragment.GALLERY, Bundle().apply { putInt("imageSelection", mode.ordinal) })
    }

    /** Back from an opened page: home shows again, its banners reloaded when asked. */
    fun refreshHome(reload: Boolean) {
        closeFragment()
        if (reload) loadBanners()
    }

    fun showSelectionToast() {
        binding.progress.visibility = View.GONE
        binding.actionNext.isEnabled = true
        showCustomToast(R.string.gallery_select_one)
    }

    private fun closeFragment() {
        currentFragment?.let {
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        currentFragment = null
        binding.progress.visibility = View.GONE
        binding.actionNext.isEnabled = true
        binding.fragmentContainer.visibility = View.GONE
        updateToolbarVisibility(binding, View.GONE)
    }

    /**
     * Shows the selection toolbar (title + Next) while a fragment is open, the home bar otherwise.
     */
    fun updateToolbarVisibility(binding: ActivityHomeBinding, visibility: Int) {
        binding.actionbarOptions.visibility = visibility
        binding.actionbarHome.visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.clViewImage.visibility == View.VISIBLE) {
            closePreview()
            return
        }
        if (currentFragment != null) {
            closeFragment()
            return
        }
        showExitDialog()
    }

    private fun closePreview() {
        binding.clViewImage.visibility = View.GONE
        binding.clViewImage.setBackgroundColor(previewStartColor)
    }

    /**
     * Asks before leaving; confirming closes home, which is the root of the task.
     */
    fun showExitDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_native_exit)
        dialog.setCancelable(true)
        // As the old home's dialog: the close icon and the cancel buttons dismiss, both exits leave.
        listOf(R.id.btn_no, R.id.actionCloseDialog, R.id.exit_app, R.id.actionCancel).forEach { id ->
            dialog.findViewById<View>(id).setOnClickListener { dialog.dismiss() }
        }
        val exit = DialogExitClickListener(dialog, this, 0)
        dialog.findViewById<View>(R.id.btn_yes).setOnClickListener(exit)
        dialog.findViewById<View>(R.id.actionTapExit).setOnClickListener(exit)
        // A free user's dialog shows the back native that the editors preload (Native_Back), as the old home's did.
        val native = nativeAds[1]
        if (native != null && !(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean()) {
            dialog.findViewById<ViewGroup>(R.id.layoutAdsContainer).addView((layoutInflater.inflate(R.layout.ad_unified_exit_dialog, null) as NativeAdView).also { native.populateNativeAdView(it) })
            dialog.findViewById<View>(R.id.layoutButton).visibility = View.GONE
            releaseNativeAd("Native_Back", false)
        }
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.show()
    }

    override fun onDestroy() {
        autoScroll?.let { bannerHandler.removeCallbacks(it) }
        unregisterNetworkCallback()
        super.onDestroy()
    }
}
