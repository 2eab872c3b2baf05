/*
 * Runs the home screen: a feature menu, an in-screen gallery picker, fragment pages for discover,
 * tag view and template lists, and the ad, camera, update and subscription hooks around them. A
 * menu tap sets imageSelection and calls openGallery, which checks storage permission and lays out
 * the picker through showGalleryScreen. Picks arrive through addSelectedImage, and onNextClick
 * shows an interstitial and then starts the collage, template or effects path that imageSelection
 * chooses. The back key and the back button both go through handleBackPress, which tears down the
 * picker state, leaves a page through showHome or showFragment, or shows the exit dialog.
 * currentFragment and currentFragmentTag hold the page on screen, and every ad slot is filled from
 * a placement list whose first entry names the network and whose second holds the unit id.
 */
package com.syneno.snapcial

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ContentResolver
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.Menu
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.syneno.CommonUtils
import com.syneno.SpiralRoot
import com.syneno.cameraPermissions
import com.syneno.resolveAdsList
import com.syneno.hasPermissions
import com.syneno.initAppConfig
import com.syneno.isLiveAdsEnabled
import com.syneno.isGameAdEnabled
import com.syneno.mainActivity
import com.syneno.openGameScreen
import com.syneno.checkProVersion
import com.syneno.refreshAppState
import com.syneno.saveAppSetting
import com.syneno.storagePermissions
import com.syneno.collagelib.CollageActivity
import com.syneno.collagelib.Utility
import com.syneno.db.rooms.GameData
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.gallerylib.GalleryActivity
import com.syneno.gallerylib.adapter.CollageThumb
import com.syneno.gallerylib.adapter.CollageThumbAdapter
import com.syneno.gallerylib.shapeMinXs
import com.syneno.gallerylib.buildShapeLayouts
import com.syneno.gallerylib.generateThumbAsync
import com.syneno.gallerylib.shapeLayouts
import com.syneno.gallerylib.deleteCollageThumbs
import com.syneno.games.addGameNative
import com.syneno.jobs.BackgroundsJobs
import com.syneno.jobs.getDefaultAdId
import com.syneno.jobs.loadAdsForPlacement
import com.syneno.jobs.hasDefaultAdId
import com.syneno.jobs.syncPlacement
import com.syneno.proversion.SnapcialPro
import com.syneno.snapcial.activity.HomeFragment
import com.syneno.snapcial.activity.SettingActivity
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPagerView
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickerFragment
import com.syneno.snapcial.backgroundremover.gallerypicker.ImageSelectedAdapter
import com.syneno.snapcial.backgroundremover.gallerypicker.ImageSelection
import com.syneno.snapcial.backgroundremover.gallerypicker.isLoading
import com.syneno.snapcial.backgroundremover.gallerypicker.isSelectionFull
import com.syneno.snapcial.backgroundremover.gallerypicker.maxSelectCount
import com.syneno.snapcial.backgroundremover.gallerypicker.cache
import com.syneno.snapcial.backgroundremover.util.getExternalImageUri
import com.syneno.snapcial.databinding.ActivityMainRatioWiseBinding
import com.syneno.snapcial.fragment.DiscoverFragment
import com.syneno.snapcial.fragment.ViewHomeTagFragment
import com.syneno.snapcial.snapcialads.AdsUtility
import com.syneno.snapcial.snapcialads.ListenerInterstitialAdsManager
import com.syneno.snapcial.snapcialads.adscommon.isOnline
import com.syneno.snapcial.snapcialads.adscommon.loadGoogleBanner
import com.syneno.snapcial.snapcialads.adscommon.loadLargeBanner
import com.syneno.snapcial.snapcialads.adscommon.loadMediumRectangle
import com.syneno.snapcial.snapcialads.adscommon.showCustomBanner
import com.syneno.snapcial.snapcialads.adscommon.showCustomNativeAd
import com.syneno.snapcial.snapcialads.adslistener.AdsLoad
import com.syneno.snapcial.template.TemplateEditorActivity
import com.syneno.snapcial.template.menu.fragment.TemplateMenuFragment
import com.syneno.snapcial.template.pojo.TemplateData
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pelroro.loadFolderNames
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date

/**
 * Implementing UpdatedCustomerInfoListener lets the purchases SDK call onReceived; onCreate
 * registers this instance with Purchases.sharedInstance.
 */
class MainActivity : SpiralRoot(), UpdatedCustomerInfoListener {
    /** Where the gallery was opened from; the launchers hand it on to the editors. */
    var isFrom = ""

    var pendingAdState = 0

    /** The last analytics/ad bundle (CUSTOM native ads, game menu). */
    var adParams: Bundle = Bundle()
    /**
     * Both preferences and editor point at the "Splash" store and are assigned in onCreate, so
     * they are null before it runs.
     */
    var preferences: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null

    /** The material page that opened the gallery (ShowDownloadingListener): source, id, stickers on. */
    var isStickerFromPage: String = ""
    var stickerId: String? = null
    var sticker: Boolean = false
    /**
     * Set to true by openCamera just before the capture intent launches.
     */
    var isCameraOpened = false

    /** Today as spf formats it (MM/dd/yyyy): the once-a-day gates of settings 44 and 45. */
    fun getCurrentDate(): String = spf.format(Date())

    var currentPosition = 0

    lateinit var ivBackBtn: ImageView

    /**
     * Chooses the flow: showGalleryScreen's labels, onNextClick's selection rule and the editor
     * opened after Next all branch on it, and the ivBack tap resets it to NON.
     */
    var imageSelection: ImageSelection = ImageSelection.NON
    /**
     * Picks in the order they were made; addSelectedImage appends, handleBackPress clears, and
     * selectedImageAdapter.items is kept in step with it.
     */
    var selectedImages: ArrayList<GalleryData> = arrayListOf()

    /**
     * Assigned in onCreate from vpGallery. Its visibility is the test handleBackPress uses to
     * decide whether the picker is open, so it must be set before any back press reaches that
     * method.
     */
    lateinit var galleryViewPager: ViewPager2
    /**
     * Shows the pick count as text; addSelectedImage and handleBackPress rewrite it, and
     * updateToolbarIcons resets it to "0" when the next row is hidden.
     */
    lateinit var actionNextView: TextView

    /**
     * handleBackPress reads its fragments list at the pager's current item; onResume sets it to
     * null when it collapses the gallery.
     */
    var galleryPagerView: GalleryPagerView? = null

    /**
     * Holds the medium-rectangle view from showNativeBigAppLovin; the exit dialog moves it into
     * its own ad container when it is set.
     */
    var bannerAdView: AdView? = null

    /**
     * The loader is kept so it outlives the showNativeBigAppLovin call that created it.
     */
    var nativeAdLoader: MaxNativeAdLoader? = null

    /**
     * Holds the last AppLovin native ad passed to the listener set in showNativeBigAppLovin.
     */
    var maxAd: MaxAd? = null

    /**
     * When openGallery finds this set, it clears it and restores the pager, tab strip and, for
     * free users, the ads row before showing the gallery.
     */
    var isGalleryPending: Boolean = false
    /**
     * The page currently in fragment_container, or null at home; showHome leaves it null, and
     * showCurrentFragment commits whatever it holds.
     */
    var currentFragment: Fragment? = null
    /**
     * Set only by onActivityResult, when request code 123 returns RESULT_OK.
     */
    var isCameraResultOk: Boolean = false
    lateinit var binding: ActivityMainRatioWiseBinding
    /**
     * Created only on the once-a-day path in onCreate; while it is null, onResume skips its
     * downloaded-update check and onDestroy has no listener to remove.
     */
    var appUpdateManager: AppUpdateManager? = null
    var installStateUpdatedListener: InstallStateUpdatedListener? = null
    var isResumeHandled: Boolean = false
    /**
     * Bitmaps for the collage layouts. coroutineBlock builds shape layouts from them, and the
     * ivBack tap and handleBackPress recycle each one before clearing the list, so none may be
     * drawn after that.
     */
    val collageBitmaps: ArrayList<Bitmap> = arrayListOf()
    /**
     * Only one thumbnail job runs at a time: addSelectedImage cancels the previous job before it
     * launches coroutineBlock again, and handleBackPress cancels it when the picker closes.
     */
    var collageJob: Job? = null
    var collageThumbAdapter: CollageThumbAdapter? = null
    var selectedTemplate: TemplateData? = null
    /**
     * Set by the template menu's tab callback and passed as the "id" extra to the template editor.
     */
    var templateId: String = ""
    /**
     * Round-robin index into the game list shown in the exit dialog; it wraps to 0 once it reaches
     * the list size.
     */
    var gameIndex = 0

    companion object {
        /**
         * JvmField exposes this to Java callers as a plain static field instead of through
         * accessors.
         */
        @JvmField
        var homeCounter: Int = 0

        /**
         * Mirrors the "night" key of the SNAPCIAL_THEME preferences; onCreate reloads it, and the
         * theme button reads the stored key before it flips the mode.
         */
        @JvmField
        var isNightMode = false

        /**
         * Read by handleBackPress when leaving a ViewHomeTagFragment: with this set, back returns
         * to Discover if isDiscoverOpen is also set, and to home otherwise.
         */
        var isOpenFromDiscover = false
        /**
         * Shared debounce for the back button: a tap sets it and a post 1000 ms later clears it,
         * so taps in between are ignored.
         */
        var isBackClicked = false
        /**
         * Cleared when back leaves the Discover page; it decides whether the tag page returns to
         * Discover.
         */
        var isDiscoverOpen = false
        /** The fourth game link's switch and address (GetVersionLinksCallback). */
        var linkEnabled = false
        var linkUrl = ""
        /**
         * onReceived reads purchasePrice, purchaseCurrency, purchaseContentType and
         * purchaseContentId when it logs a purchase; while purchaseCurrency is empty, no purchase
         * is logged.
         */
        var purchasePrice = 0.0
        var originalPrice = 0.0
        var discountPrice = 0.0
        var introPrice = 0.0
        var purchaseCurrency = ""
        var purchaseContentType = ""
        val purchaseContentId = ""

        @JvmStatic
        fun postFirstPurchaseEvent() {
            Handler(Looper.getMainLooper()).postDelayed({
            }, 2000)
        }
    }

    // Prepares the collage thumbnails for the currently selected bitmaps.
    val coroutineBlock: suspend CoroutineScope.() -> Unit = {
        if (collageBitmaps.size <= 0) {
            // With no bitmaps, stored thumbnails and both layout lists are dropped, so the
            // adapter, once notified on the main thread, has nothing left to show.
            deleteCollageThumbs()
            shapeLayouts.clear()
            shapeMinXs.clear()
            withContext(Dispatchers.Main) {
                collageThumbAdapter?.notifyDataSetChanged()
            }
        } else {
            // Old thumbnails are deleted before buildShapeLayouts rebuilds shapeLayouts from the
            // current bitmaps, so thumbnails made for an earlier bitmap count are never reused.
            deleteCollageThumbs()
            buildShapeLayouts(collageBitmaps)
            // Adapter and view changes hop to the main thread because addSelectedImage launches
            // this block on Dispatchers.IO.
            withContext(Dispatchers.Main) {
                collageThumbAdapter?.notifyDataSetChanged()
            }
            withContext(Dispatchers.Main) {
                // The ratio row becomes visible only after layouts exist; handleBackPress hides it
                // again.
                binding.selectRatioRecyclerView.visibility = VISIBLE
            }
            withContext(Dispatchers.IO) {
            }
        }
    }

    /**
     * Folder names for the picker, loaded in onResume only while the list is still empty.
     */
    var galleryPaths: ArrayList<String> = arrayListOf()
    var savedState: String = ""
    var pendingAction: String = ""
    /**
     * Used both as the fragment tag and as the back-stack entry name in showCurrentFragment, so
     * popBackStackImmediate with this name returns to that page.
     */
    var currentFragmentTag: String = ""

    /**
     * The launchers are registered as property initializers, during construction, because
     * registerForActivityResult must be called before the activity reaches STARTED.
     * collageLauncher starts both the collage editor and the template editor.
     */
    val collageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }
    val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }
    /**
     * Launched by openCamera with the image-capture intent.
     */
    val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    /**
     * Holds the Facebook ad object so it outlives showNativeAdNew; onAdLoaded renders the view
     * from this field.
     */
    var facebookNativeAd: com.facebook.ads.NativeAd? = null

    /**
     * When handleBackPress closes the picker with this set, it clears the flag and reopens the tag
     * view page.
     */
    var shouldReturnToHome: Boolean = false

    /**
     * The Google native ad loaded by loadGoogleBackNative for the exit dialog; the dialog fills a
     * freshly inflated view from it.
     */
    var nativeAd: NativeAd? = null
    /**
     * cameraFile is the capture target inside filesDir/camera, and cameraUri is its content URI,
     * handed to the camera app; saveCameraImage decodes cameraFile.
     */
    var cameraUri: Uri? = null
    var cameraFile: File? = null
    var selectedImageAdapter: ImageSelectedAdapter? = null

    /**
     * getCurrentDate formats with this pattern and the result is compared as a string, so changing
     * the pattern makes the stored values of settings 44 and 45 differ from today once and reopens
     * both gates.
     */
    @SuppressLint("SimpleDateFormat")
    var spf: SimpleDateFormat = SimpleDateFormat("MM/dd/yyyy")

    /**
     * Starts CollageActivity through collageLauncher with the picks serialized by Gson, plus two
     * parallel arrays of ids and orientations built index by index. For three picks, both arrays
     * hold three entries in pick order.
     */
    fun openCollageActivity(thumb: CollageThumb?) {
        val idList = LongArray(selectedImages.size)
        val orientationList = IntArray(selectedImages.size)
        for (i in 0 until selectedImages.size) {
            idList[i] = selectedImages[i].imageIdList
            orientationList[i] = selectedImages[i].orientationList
        }
        // Scrapbook and collage share this launch path; only this flag tells the editor which of
        // the two was chosen.
        val isScrapBook = imageSelection == ImageSelection.SCRAPBOOK
        // collage_number is the tapped layout thumbnail's id, or 0 when Next was pressed without
        // one (onNextClick(null)); stickerId, sticker and isStickerFromPage pass on the material
        // page that opened the gallery.
        val intent = Intent(this, CollageActivity::class.java)
            .putExtra("photo", Gson().toJson(selectedImages))
            .putExtra("photo_id_list", idList)
            .putExtra("photo_orientation_list", orientationList)
            .putExtra("is_scrap_book", isScrapBook)
            .putExtra("isStickerUse", sticker)
            .putExtra("isFrom", isStickerFromPage)
            .putExtra("collage_number", thumb?.id ?: 0)
            .putExtra("cat_id", stickerId)
        collageLauncher.launch(intent)
    }

    /**
     * Sends at most five picks to the template editor: with seven selected, only the first five
     * (take(5)) are serialized; with five or fewer, the whole list goes.
     */
    fun openTemplateEditor() {
        if (selectedImages.size <= 5) {
            val intent = Intent(this, TemplateEditorActivity::class.java)
                .putExtra("photo", Gson().toJson(selectedImages)).putExtra("id", templateId)
            collageLauncher.launch(intent)
        } else {
            val intent = Intent(this, TemplateEditorActivity::class.java)
                .putExtra("photo", Gson().toJson(selectedImages.take(5))).putExtra("id", templateId)
            collageLauncher.launch(intent)
        }
        // The loading overlay raised by onNextClick is hidden on the main thread once the editor
        // has been launched.
        CoroutineScope(Dispatchers.Main).launch {
            binding.loadingView.visibility = GONE
        }
    }

    /**
     * Fills nativeAdContainer for the Native_Home placement from list, where list[0] names the
     * network and list[1] is the unit id. Every network failure calls this method again with
     * loadAdsForPlacement's list for the same placement, so the next attempt uses whatever entry
     * that list yields.
     */
    fun LoadingNativeAds(list: ArrayList<String>) {
        try {
            if (list.size > 0) {
                when (list[0]) {
                    "Facebook" -> showNativeAdNew(list[1], object : AdsLoad {
                        override fun onFailed() {
                            LoadingNativeAds(loadAdsForPlacement(this@MainActivity, "Native_Home"))
                        }
                    })

                    "Large_Banner" -> loadLargeBanner(this, list[1], binding.nativeAdContainer) {
                        LoadingNativeAds(loadAdsForPlacement(this, "Native_Home"))
                    }

                    "Applovin" -> {
                        AdsUtility().showApplovinNative(this, binding.nativeAdContainer, list[1], object : AdsLoad {
                            override fun onFailed() {
                                LoadingNativeAds(loadAdsForPlacement(this@MainActivity, "Native_Home"))
                            }
                        })
                    }

                    "OpenBiding", "Google" -> loadNativeAd(list[1], object : AdsLoad {
                        override fun onFailed() {
                            LoadingNativeAds(loadAdsForPlacement(this@MainActivity, "Native_Home"))
                        }
                    })

                    "CUSTOM" -> {
                        val bundle = Bundle()
                        // The bundle is kept in adParams.
                        adParams = bundle
                        showCustomNativeAd(binding.nativeAdContainer)
                    }
                }
            } else if (RoomDatabaseGst.getLiveAdsDao().getData("Native_Home") == null && hasDefaultAdId("native")) {
                // An empty list uses the default native id only when the live-ads table has no
                // Native_Home row and hasDefaultAdId reports one; a failure on that attempt is
                // ignored.
                loadNativeAd(getDefaultAdId("native"), object : AdsLoad {
                    override fun onFailed() {
                    }
                })
            }
        } catch (e: NullPointerException) {
            // Only NullPointerException is caught; other exceptions from the branches, such as an
            // index error on a list with a single entry, leave the method.
            e.printStackTrace()
        }
    }

    /**
     * Adds currentFragment to fragment_container under currentFragmentTag and pushes a back-stack
     * entry with the same name; with currentFragment null, nothing is committed.
     */
    fun showCurrentFragment() {
        currentFragment?.let { fragment ->
            supportFragmentManager.commit {
                // Reordering lets the fragment manager optimize the add and back-stack operations
                // of this transaction.
                setReorderingAllowed(true)
                add(R.id.fragment_container, fragment, currentFragmentTag)
                addToBackStack(currentFragmentTag)
            }
        }
    }

    /**
     * Reads the same network-name and unit-id list as LoadingNativeAds, but uses the gift variant
     * of the AppLovin view and shows CUSTOM only when the Native_Home live ad is enabled. An empty
     * list does nothing, and failures retry through loadAdsForPlacement for Native_Home.
     */
    fun googleNativeGift(list: ArrayList<String>) {
        if (list.size > 0) {
            when (list[0]) {
                "Applovin" -> {
                    AdsUtility().showApplovinNativeGift(this, binding.nativeAdContainer, list[1], object : AdsLoad {
                        override fun onFailed() {
                            googleNativeGift(loadAdsForPlacement(this@MainActivity, "Native_Home"))
                        }
                    })
                }

                "OpenBiding", "Google" -> {
                    // The Google path inflates the exit-dialog ad layout, fills it and replaces
                    // whatever the container held.
                    AdLoader.Builder(this, list[1]).forNativeAd { ad ->
                        val adView = layoutInflater.inflate(R.layout.ad_unified_exit_dialog, null) as NativeAdView
                        ad.populateNativeAdView(adView)
                        binding.nativeAdContainer.removeAllViews()
                        binding.nativeAdContainer.addView(adView)
                    }.withAdListener(object : AdListener() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            super.onAdFailedToLoad(loadAdError)
                            googleNativeGift(loadAdsForPlacement(this@MainActivity, "Native_Home"))
                        }
                    }).build().loadAd(AdRequest.Builder().build())
                }

                "CUSTOM" -> {
                    if (isLiveAdsEnabled("Native_Home")) {
                        showCustomNativeAd(binding.nativeAdContainer)
                    }
                }
            }
        }
    }

    /**
     * Switches the home layout into picker mode. It shows the pager, tab strip and count row,
     * shows the ads row with a slide-in only for free users, and fits the label and the next row
     * to imageSelection.
     */
    fun showGalleryScreen() {
        binding.txtLimit.text = "Gallery"
        binding.fragmentContainer.visibility = VISIBLE
        binding.ivDiscover.visibility = GONE
        binding.layoutGalleryImgCount.visibility = VISIBLE
        binding.tabLayout.visibility = VISIBLE
        binding.imgSelectedRcv.visibility = GONE
        if (binding.actionPro.visibility == VISIBLE) {
            binding.actionPro.visibility
        }
        galleryViewPager.visibility = VISIBLE
        if (Utility.proVersion == SnapcialPro.SNAPCIAL_FREE) {
            binding.actionPro.visibility = VISIBLE
        } else {
            binding.actionPro.visibility = GONE
        }
        binding.tabLayout.visibility = VISIBLE
        binding.tabLayout.startAnimation(
            AnimationUtils.loadAnimation(
                this@MainActivity,
                R.anim.slide_in
            )
        )
        if (Utility.proVersion == SnapcialPro.SNAPCIAL_FREE) {
            binding.layoutGalleryAdsContainer.visibility = VISIBLE
            binding.layoutGalleryAdsContainer.startAnimation(
                AnimationUtils.loadAnimation(
                    this@MainActivity,
                    R.anim.slide_in
                )
            )
        } else {
            // For pro users the ads row is made INVISIBLE and its height is set to 0 through its
            // existing layout params, so it takes no space.
            binding.layoutGalleryAdsContainer.visibility = View.INVISIBLE
            val params: ViewGroup.LayoutParams? = binding.layoutGalleryAdsContainer.layoutParams
            params?.let {
                it.height = 0
            }
        }
        binding.txtLimit.visibility = VISIBLE
        binding.actionPro.visibility = GONE
        ivBackBtn.visibility = VISIBLE

        // TEMPLATE fills the video_temp_limit label with maxSelectCount, so the text names the
        // exact count that onNextClick will require.
        if (imageSelection == ImageSelection.TEMPLATE) {
            val labelText = String.format(
                getString(R.string.video_temp_limit), maxSelectCount
            )
            binding.txtLimit.text = labelText
            binding.imgSelectedRcv.visibility = VISIBLE
            binding.llNextMain.visibility = VISIBLE
            binding.layoutGalleryImgCount.visibility = VISIBLE
        } else if (imageSelection == ImageSelection.COLLAGE || imageSelection == ImageSelection.SCRAPBOOK) {
            // Collage and scrapbook share the 15-image label; only COLLAGE sets
            // GalleryActivity.isCollage and shows the preview and select-image hints.
            val labelText =
                resources.getString(R.string.select_images_to_15)
            binding.txtLimit.text = labelText
            binding.imgSelectedRcv.visibility = View.VISIBLE
            binding.actionPro.visibility = GONE
            if (imageSelection == ImageSelection.COLLAGE) {
                GalleryActivity.isCollage = true
                binding.layoutPreview12.visibility = VISIBLE
                binding.txtSelectImg.visibility = VISIBLE
            }

            binding.layoutGalleryImgCount.visibility = VISIBLE
            binding.layoutGalleryImgCount.startAnimation(
                AnimationUtils.loadAnimation(
                    this@MainActivity,
                    R.anim.slide_in
                )
            )
        }

        galleryViewPager.startAnimation(
            AnimationUtils.loadAnimation(
                this@MainActivity,
                R.anim.slide_in
            )
        )
        // The fragment is committed 500 ms later, and whatever currentFragment holds at that
        // moment is added unless it already is.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            if (currentFragment?.isAdded != true) showCurrentFragment()
        }, 500)
    }

    /**
     * isHome picks both the placement and the container: true uses Home_Banner in
     * adsContainerBottom, false uses Banner_All in layoutGalleryAdsContainer. useFallback chooses
     * loadAdsForPlacement over resolveAdsList for the list, and any failure empties and hides the
     * container instead of retrying.
     */
    fun bannerAdsLoading(isHome: Boolean, useFallback: Boolean) {
        val list = if (useFallback) {
            loadAdsForPlacement(this, if (!isHome) "Banner_All" else "Home_Banner")
        } else {
            resolveAdsList(this, if (!isHome) "Banner_All" else "Home_Banner")
        }
        val container: LinearLayout = if (isHome) binding.adsContainerBottom else binding.layoutGalleryAdsContainer
        if (list.size > 0) {
            when (list[0]) {
                "Native_Banner" -> {
                    AdLoader.Builder(this, list[1]).forNativeAd { ad ->
                        val adView = layoutInflater.inflate(R.layout.ad_unified_exit_dialog, null) as NativeAdView
                        ad.populateNativeAdView(adView)
                        container.removeAllViews()
                        container.addView(adView)
                    }.withAdListener(object : AdListener() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            super.onAdFailedToLoad(loadAdError)
                            container.removeAllViews()
                            container.visibility = GONE
                        }
                    }).build().loadAd(AdRequest.Builder().build())
                }

                "Google_Banner", "OpenBiding" -> loadGoogleBanner(this, list[1], container) {
                    container.removeAllViews()
                    container.visibility = GONE
                }

                "Applovin" -> {
                    AdsUtility().showApplovinBanner(this, true, list[1], container, object : AdsLoad {
                        override fun onFailed() {
                            container.removeAllViews()
                            container.visibility = GONE
                        }
                    })
                }

                "CUSTOM" -> container.showCustomBanner()
            }
        } else if (RoomDatabaseGst.getLiveAdsDao().getData(if (!isHome) "Banner_All" else "Home_Banner") == null && hasDefaultAdId("banner")) {
            // With an empty list, an AppLovin banner with the default banner id is loaded only
            // when the live-ads table has no row for the placement and a default id exists.
            AdsUtility().loadApplovinBanner(this, false, getDefaultAdId("banner"), container, object : AdsLoad {
                override fun onFailed() {
                    container.removeAllViews()
                    container.visibility = GONE
                }
            }, {})
        }
    }

    /**
     * Missing storage permission is requested with code 1001; onRequestPermissionsResult then
     * marks the gallery as showing and calls showGalleryScreen itself.
     */
    fun openGallery() {
        if (hasPermissions(this, storagePermissions)) {
            if (isGalleryPending) {
                isGalleryPending = false
                galleryViewPager.visibility = VISIBLE
                if (Utility.proVersion == SnapcialPro.SNAPCIAL_FREE) {
                    binding.layoutGalleryAdsContainer.visibility = VISIBLE
                }
                binding.tabLayout.visibility = VISIBLE
                binding.fragmentContainer.visibility = GONE
            }
            showGalleryScreen()
        } else {
            ActivityCompat.requestPermissions(this, storagePermissions, 1001)
        }
    }

    /**
     * Writes the decoded capture into MediaStore under DCIM/Camera as a JPEG named by the current
     * time and returns the new row's URI, or null when any step fails, in which case the partly
     * written row is deleted.
     */
    fun saveCameraImage(): Uri? {
        val bitmap = Utility.decodeBitmapFile(Utility.calculateMaxCellCount(1500.0f, 3), cameraFile.toString())
        val fileName = "${System.currentTimeMillis()}.jpg"
        val relativePath = Environment.DIRECTORY_DCIM + "/Camera"
        val values = ContentValues()
        val resolver: ContentResolver? = contentResolver
        values.put("title", fileName)
        values.put("_display_name", fileName)
        values.put("mime_type", "image/jpeg")
        values.put("date_added", System.currentTimeMillis() / 1000)
        // From Android Q on, the row is placed by relative_path and marked pending while it is
        // written; older versions need an absolute _data path, so the directory is created first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put("datetaken", System.currentTimeMillis())
            values.put("relative_path", relativePath)
            values.put("is_pending", 1)
        } else {
            val directory = Environment.getExternalStorageDirectory().absolutePath + File.separator + relativePath
            File(directory).mkdirs()
            values.put("_data", File(directory, fileName).absolutePath)
        }
        var uri: Uri? = null
        var stream: OutputStream? = null
        try {
            val imageCollection = if (Build.VERSION.SDK_INT >= 29) {
                MediaStore.Images.Media.getContentUri("external")
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
            // The row is inserted at the URI that getExternalImageUri returns.
            uri = resolver?.insert(getExternalImageUri(), values)
            if (uri == null) {
                throw IOException("Failed to create new MediaStore record.")
            }
            stream = resolver?.openOutputStream(uri)
            if (stream == null) {
                throw IOException("Failed to get output stream.")
            }
            // Failures while compressing, including a null bitmap from decoding, are caught here,
            // logged and rethrown, so the outer catch deletes the record.
            try {
                if (!bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, stream)) {
                    throw IOException("Failed to save bitmap.")
                }
            } catch (e: OutOfMemoryError) {
                throw IOException(e)
            } catch (e: Exception) {
                e.printStackTrace()
                throw IOException(e)
            }
        } catch (e: IOException) {
            // A failure after the insert deletes the partly written row and sets uri to null,
            // which also stops the finally block from updating it.
            if (uri != null) {
                resolver?.delete(uri, null, null)
                uri = null
            }
        } finally {
            // The finally work runs only when a stream was opened: on API 29 and above, is_pending
            // goes to 0 so the image becomes visible, the values are written back if the row still
            // exists, and the stream is closed.
            if (stream != null) {
                if (Build.VERSION.SDK_INT >= 29) {
                    values.put("is_pending", 0)
                }
                if (uri != null) {
                    resolver?.update(uri, values, null, null)
                }
                try {
                    values.clear()
                    stream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return uri
    }

    /**
     * Returns to the home layout. It removes whichever of the ViewHomeTagFragment,
     * DiscoverFragment and HomeActionMenuFragment pages exist, then pops the whole back stack and
     * hides the fragment and gallery rows.
     */
    fun showHome() {
        updateToolbarIcons(true, false, true, true)
        binding.ivDiscover.visibility = GONE
        binding.ivLogo.visibility = VISIBLE
        val fm = supportFragmentManager
        // The three lookups run only when currentFragment is non-null and reuse it as a scratch
        // variable; the last lookup or removal leaves it null, so it always ends null once this
        // block runs.
        if (currentFragment != null) {
            currentFragment = fm.findFragmentByTag("ViewHomeTagFragment")
            if (currentFragment != null && currentFragment is ViewHomeTagFragment) {
                fm.beginTransaction().remove(currentFragment!!).commit()
                currentFragment = null
            }
            currentFragment = fm.findFragmentByTag("DiscoverFragment")
            if (currentFragment != null && currentFragment is DiscoverFragment) {
                binding.txtBrandLogo.text = getString(R.string.snapcial)
                binding.ivLogo.visibility = VISIBLE
                fm.beginTransaction().remove(currentFragment!!).commit()
                currentFragment = null
            }
            currentFragment = fm.findFragmentByTag("HomeActionMenuFragment")
            if (currentFragment != null) {
                binding.txtBrandLogo.text = getString(R.string.snapcial)
                binding.ivLogo.visibility = VISIBLE
                fm.beginTransaction().remove(currentFragment!!).commit()
                currentFragment = null
            }
        }
        // POP_BACK_STACK_INCLUSIVE with a null name pops every entry, so no page added by
        // showCurrentFragment stays on the stack.
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        binding.fragmentContainer.visibility = GONE
        binding.layoutGalleryImgCount.visibility = GONE
        binding.layoutGalleryAdsContainer.visibility = GONE
    }

    // Reuses the fragment registered under the tag, or returns false when a new one is needed.
    fun showFragment(fragment: HomeFragment, bundle: Bundle) {
        // Each branch reuses the fragment found under its tag when currentFragment is non-null,
        // giving it the new arguments and popping the back stack to its entry; otherwise it builds
        // a new fragment and commits it through showCurrentFragment. Nothing is returned.
        findViewById<MaterialButton>(R.id.actionHelp).visibility = GONE
        when (fragment) {
            HomeFragment.TAG_VIEW -> {
                if (currentFragment != null && supportFragmentManager.findFragmentByTag("ViewHomeTagFragment") != null) {
                    currentFragment = supportFragmentManager.findFragmentByTag("ViewHomeTagFragment")
                    currentFragment?.arguments = bundle
                    currentFragmentTag = "ViewHomeTagFragment"
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        // Flags 0 pops the entries above the named one but keeps the named entry
                        // itself.
                        supportFragmentManager.popBackStackImmediate(currentFragmentTag, 0)
                    }
                } else {
                    currentFragment = ViewHomeTagFragment().also { it.arguments = bundle }
                    currentFragmentTag = "ViewHomeTagFragment"
                    showCurrentFragment()
                    binding.ivDiscover.visibility = GONE
                }
                // The cast below needs the page to be a ViewHomeTagFragment. Its back listener
                // calls handleBackPress(true), so back from that page never opens the exit dialog.
                binding.ivLogo.visibility = GONE
                (currentFragment as ViewHomeTagFragment).backListener = {
                    handleBackPress(true)
                }
            }

            HomeFragment.DISCOVER -> {
                updateToolbarIcons(false, true, false, false)
                binding.txtBrandLogo.text = getString(R.string.discover)
                binding.ivLogo.visibility = GONE
                binding.ivDiscover.visibility = VISIBLE
                binding.fragmentContainer.visibility = VISIBLE
                binding.layoutGalleryAdsContainer.visibility = GONE
                if (currentFragment != null && supportFragmentManager.findFragmentByTag("DiscoverFragment") != null) {
                    currentFragment = supportFragmentManager.findFragmentByTag("DiscoverFragment")
                    currentFragment?.arguments = bundle
                    currentFragmentTag = "DiscoverFragment"
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        supportFragmentManager.popBackStackImmediate(currentFragmentTag, 0)
                    }
                } else {
                    currentFragment = DiscoverFragment().also { it.arguments = bundle }
                    currentFragmentTag = "DiscoverFragment"
                    showCurrentFragment()
                }
            }

            HomeFragment.LIST_TEMPLATE -> {
                updateToolbarIcons(false, true, false, false)
                binding.txtBrandLogo.text = getString(R.string.template)
                binding.txtBrandLogo.visibility = GONE
                binding.ivLogo.visibility = GONE
                binding.ivDiscover.visibility = GONE
                binding.fragmentContainer.visibility = VISIBLE
                binding.layoutGalleryAdsContainer.visibility = GONE
                if (currentFragment != null && supportFragmentManager.findFragmentByTag("TemplateMenuFragment") != null) {
                    currentFragment = supportFragmentManager.findFragmentByTag("TemplateMenuFragment")
                    currentFragment?.arguments = bundle
                    currentFragmentTag = "TemplateMenuFragment"
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        supportFragmentManager.popBackStackImmediate(currentFragmentTag, 0)
                    }
                } else {
                    currentFragment = TemplateMenuFragment()
                    currentFragmentTag = "TemplateMenuFragment"
                    showCurrentFragment()
                }
                val templateFragment = currentFragment
                // The tab callback is attached again on every visit, reused fragment included. A
                // tab tap stores the template id, switches to TEMPLATE and opens the gallery, from
                // which Next leads to openTemplateEditor.
                if (templateFragment is TemplateMenuFragment) {
                    templateFragment.onTabSelected = { id, _ ->
                        templateId = id
                        imageSelection = ImageSelection.TEMPLATE
                        openGallery()
                    }
                }
            }

            else -> {
                // The ordinal 3 picks a HomeFragment constant by its position, so reordering that
                // enum changes which value reaches this branch.
                if (fragment.ordinal == 3) {
                    updateToolbarIcons(true, true, false, false)
                    if (currentFragment != null && supportFragmentManager.findFragmentByTag("DiscoverFragment") != null) {
                        currentFragment = supportFragmentManager.findFragmentByTag("DiscoverFragment")
                        currentFragment?.arguments = bundle
                        currentFragmentTag = "DiscoverFragment"
                        if (supportFragmentManager.backStackEntryCount > 0) {
                            supportFragmentManager.popBackStackImmediate(currentFragmentTag, 0)
                        }
                    } else {
                        currentFragment = DiscoverFragment().also { it.arguments = bundle }
                        currentFragmentTag = "DiscoverFragment"
                    }
                }
            }
        }
    }

    /**
     * Keeps the loaded ad in nativeAd for the exit dialog instead of showing it. A click logs an
     * analytics event, and a load failure moves on to showNativeBigAppLovin with
     * loadAdsForPlacement's Native_Back list.
     */
    fun loadGoogleBackNative(id: String) {
        AdLoader.Builder(this, id).forNativeAd { ad ->
            nativeAd = ad
        }.withAdListener(object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
                val bundle = Bundle()
                bundle.putString("ads", "google_native_back_dialog")
                firebaseAnalytics!!.logEvent("SpiralActivity", bundle)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                showNativeBigAppLovin(loadAdsForPlacement(this@MainActivity, "Native_Back"))
            }
        }).build().loadAd(AdRequest.Builder().build())
    }

    /**
     * Loads a Google native ad into nativeAdContainer using the exit-dialog layout and replaces
     * any view already there; only a load failure reaches load.onFailed.
     */
    fun loadNativeAd(id: String, load: AdsLoad) {
        AdLoader.Builder(this, id).forNativeAd { ad ->
            val adView = layoutInflater.inflate(R.layout.ad_unified_exit_dialog, null) as NativeAdView
            ad.populateNativeAdView(adView)
            binding.nativeAdContainer.removeAllViews()
            binding.nativeAdContainer.addView(adView)
        }.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                load.onFailed()
            }
        }).build().loadAd(AdRequest.Builder().build())
    }

    fun showPermissionDeniedDialog(permissions: Array<out String>) {
        // If any permission returns no rationale, the denial is treated as one the system will not
        // ask about again, so the dialog offers the app's settings page; otherwise a short toast
        // is enough.
        val neverShow = permissions.any {
            !ActivityCompat.shouldShowRequestPermissionRationale(this, it)
        }
        if (neverShow) {
            AlertDialog.Builder(this).create().apply {
                setTitle("Alert")
                setMessage("Couldn't access Media file. Allow Storage Permission to access Media Files in Settings.")
                setButton(DialogInterface.BUTTON_POSITIVE, "OK") { _, _ ->
                    startActivity(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .setData(Uri.fromParts("package", packageName, null))
                    )
                }
                setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel") { dialog, _ -> dialog.dismiss() }
            }.show()
        } else {
            Toast.makeText(this, R.string.permission_not_granted, Toast.LENGTH_SHORT).show()
        }
    }

    fun showUpdateSnackbar() {
        // The snackbar is indefinite so it stays until it is used; RESTART calls completeUpdate,
        // which installs the downloaded flexible update.
        val snackbar = Snackbar.make(binding.layoutRoot, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction("RESTART") {
            appUpdateManager?.completeUpdate()
        }
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.white))
        snackbar.show()
    }

    fun showProDialog() {
        // showLoadingDialog runs first; onReceived dismisses loadingDialog when customer info
        // arrives.
        showLoadingDialog()
        showBigPurchaseDialog(MainActivity::class.java.name) { _, _ -> }
    }

    /**
     * Creates a fresh Facebook native ad for the unit id and clears the container before loading,
     * adding the rendered view only on load. Errors go to listener.onFailed, which
     * LoadingNativeAds uses to retry.
     */
    fun showNativeAdNew(id: String, listener: AdsLoad) {
        facebookNativeAd = com.facebook.ads.NativeAd(this, id)
        binding.nativeAdContainer.visibility = VISIBLE
        binding.nativeAdContainer.removeAllViews()
        facebookNativeAd!!.loadAd(
            facebookNativeAd!!.buildLoadAdConfig().withAdListener(object : NativeAdListener {
                override fun onMediaDownloaded(ad: Ad) {
                }

                override fun onError(ad: Ad, adError: AdError) {
                    listener.onFailed()
                }

                override fun onAdLoaded(ad: Ad) {
                    binding.nativeAdContainer.addView(
                        com.facebook.ads.NativeAdView.render(this@MainActivity, facebookNativeAd)
                    )
                }

                override fun onAdClicked(ad: Ad) {
                }

                override fun onLoggingImpression(ad: Ad) {
                }
            }).build()
        )
    }

    /**
     * Appends one pick to selectedImages and to the adapter's items, notifying only the new last
     * row. With maxSelectCount 15, the fifteenth pick sets isSelectionFull to true, and any other
     * count leaves it false.
     */
    fun addSelectedImage(data: GalleryData) {
        selectedImages.add(data)
        selectedImageAdapter?.let {
            it.items.add(data)
            it.notifyItemInserted(it.items.size - 1)
        }
        // For collages, the running thumbnail job is cancelled before coroutineBlock is launched
        // again on Dispatchers.IO, so only the latest selection's layouts are built.
        if (imageSelection == ImageSelection.COLLAGE) {
            collageJob?.cancel(null)
            collageJob = CoroutineScope(Dispatchers.IO).launch(block = coroutineBlock)
        }
        actionNextView.text = "" + selectedImages.size
        isSelectionFull = selectedImages.size == maxSelectCount
        binding.imgSelectedRcv.smoothScrollToPosition(selectedImages.size)
        SpiralRoot.isMainScreenGalleryShowing = false
    }

    fun startEffectsActivity(data: GalleryData) {
        CoroutineScope(Dispatchers.Main).launch {
            binding.loadingView.visibility = VISIBLE
        }
    }

    @SuppressLint("StringFormatInvalid")
    fun myClickHandler(view: View?) {
        // Dispatches every home-screen tap by view id. Most feature entries share one pattern:
        // request the Inter_Select interstitial through instance, hide the logo, set
        // imageSelection and call openGallery.
        when (view?.id) {
            R.id.ivThemeBtn -> {
                // The theme button is disabled and covered by a full-screen loading dialog for
                // 2000 ms while night mode changes, so repeated taps cannot stack switches.
                view!!.isEnabled = false
                val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                dialog.window?.let {
                    SpiralRoot.hideSystemUi(it)
                }
                dialog.setContentView(R.layout.loading_dialog)
                dialog.show()
                val sharedPreferences = getSharedPreferences("SNAPCIAL_THEME", 0)
                val themeEditor = sharedPreferences.edit()
                // A saved night key is simply inverted; without one, the configuration's uiMode
                // bits decide which mode to switch to. The choice is saved in both cases.
                if (sharedPreferences.contains("night")) {
                    isNightMode = sharedPreferences.getBoolean("night", false)
                    if (isNightMode) {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                        themeEditor.putBoolean("night", false)
                    } else {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                        themeEditor.putBoolean("night", true)
                    }
                } else if ((resources.configuration.uiMode and 0x30) == 32) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    themeEditor.putBoolean("night", false)
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    themeEditor.putBoolean("night", true)
                }
                themeEditor.apply()
                Handler(Looper.getMainLooper()).postDelayed({
                    dialog.dismiss()
                    view.isEnabled = true
                }, 2000)
            }

            R.id.actionMenuBackground, R.id.actionMenuBackgroundAb -> {
                // Only the Ab variant of the background entry plays the bounce animation.
                if (view!!.id == binding.actionMenuBackgroundAb.id) {
                    CommonUtils.playBounceAnimation(this, binding.actionMenuBackgroundAb)
                }
                instance?.showInterstitialAd("Inter_Select")
                binding.ivLogo.visibility = GONE
                imageSelection = ImageSelection.BACKGROUND
                openGallery()
            }

            R.id.actionCamera -> {
                imageSelection = ImageSelection.BOTTOM_BAR_CAMERA
                // On Android Q and later the camera opens without storage permission. Earlier
                // versions first need WRITE_EXTERNAL_STORAGE, requested with code 1000 together
                // with read access, and onRequestPermissionsResult then opens the camera.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    imageSelection = ImageSelection.BOTTOM_BAR_CAMERA
                    openCamera()
                } else if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"),
                        1000
                    )
                } else {
                    imageSelection = ImageSelection.BOTTOM_BAR_CAMERA
                    openCamera()
                }
            }

            R.id.actionGalleryMenuBottom, R.id.actionGalleryMenu -> {
                if (hasPermissions(this, storagePermissions)) {
                    // The loading view doubles as a guard: while it is visible, another gallery
                    // tap does nothing, and onResume hides it on return.
                    if (binding.loadingView.visibility == GONE) {
                        binding.loadingView.visibility = VISIBLE
                        isFrom = "clickGallery"
                        // Closing and failing both start GalleryActivity, so the user reaches the
                        // gallery whether or not an ad shows.
                        VApp.showInterstitial(this, object : ListenerInterstitialAdsManager {
                            override fun onAdClosed() {
                                CoroutineScope(Dispatchers.Main).launch {
                                    startActivity(Intent(this@MainActivity, GalleryActivity::class.java))
                                }
                            }

                            override fun onAdFailed() {
                                CoroutineScope(Dispatchers.Main).launch {
                                    startActivity(Intent(this@MainActivity, GalleryActivity::class.java))
                                }
                            }
                        }, "Inter_Select")
                    }
                } else {
                    ActivityCompat.requestPermissions(this, storagePermissions, 1002)
                }
            }

            R.id.ivBack -> {
                // Collage bitmaps are recycled and dropped before the back handling, so no bitmap
                // memory is held after the picker closes.
                if (collageBitmaps.size > 0) {
                    for (bitmap in collageBitmaps) {
                        bitmap.recycle()
                    }
                    collageBitmaps.clear()
                }
                imageSelection = ImageSelection.NON
                // isBackClicked and the disabled button block a second tap for 1000 ms;
                // handleBackPress(true) never opens the exit dialog.
                if (!isBackClicked) {
                    isBackClicked = true
                    ivBackBtn.isEnabled = false
                    handleBackPress(true)
                    Handler(Looper.getMainLooper()).postDelayed({
                        isBackClicked = false
                        ivBackBtn.isEnabled = true
                    }, 1000)
                }
            }

            R.id.ivDrawerBtn -> startActivity(Intent(this, SettingActivity::class.java))

            R.id.actionMenuPhotoBeauty -> {
                instance?.showInterstitialAd("Inter_Select")
                binding.ivLogo.visibility = GONE
                CommonUtils.playBounceAnimation(this, binding.actionMenuPhotoBeauty)
                imageSelection = ImageSelection.BEAUTY
                openGallery()
            }

            R.id.actionContact -> {
                // The body carries the app_version line and the user_id from app setting 23, which
                // is empty when unset. The intent is limited to one mail package and wrapped in a
                // chooser.
                val builder = StringBuilder("app_version : 165\n")
                val userId = RoomDatabaseGst.getAppSettingsDao().getValue(23)
                builder.append("user_id : " + (userId ?: "") + '\n')
                val intent = Intent("android.intent.action.SEND")
                intent.type = "plain/text"
                intent.putExtra("android.intent.extra.EMAIL", arrayOf("contact@mail.example"))
                intent.putExtra("android.intent.extra.SUBJECT", "Snapcial Ai Purchase")
                intent.putExtra("android.intent.extra.TEXT", builder.toString())
                intent.setPackage("com.google.android.gm")
                startActivity(Intent.createChooser(intent, "Send email using"))
            }

            R.id.actionVideoStoryTemplate -> {
                // Scrapbook follows the collage route after Next, with openCollageActivity setting
                // is_scrap_book to true.
                instance?.showInterstitialAd("Inter_Select")
                imageSelection = ImageSelection.SCRAPBOOK
                openGallery()
                binding.actionPro.visibility = GONE
                binding.ivLogo.visibility = GONE
                CommonUtils.playBounceAnimation(this, binding.actionMenuVideoStory)
                binding.ivThemeBtn.visibility = GONE
                binding.ivDrawerBtn.visibility = GONE
                binding.actionPro.visibility = GONE
                binding.ivLogo.visibility = GONE
                binding.llNextMain.visibility = VISIBLE
            }

            R.id.layoutBottomBar -> {
            }

            R.id.actionMenuDiscover -> {
                // Discover opens only when isOnline reports a connection; otherwise a toast is
                // shown.
                CoroutineScope(Dispatchers.Main).launch {
                    if (isOnline()) {
                        showFragment(HomeFragment.DISCOVER, Bundle())
                    } else {
                        Toast.makeText(this@MainActivity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            R.id.actionPro, R.id.llPremium -> showProDialog()

            // Next passes no thumbnail, so collage_number falls back to 0.
            R.id.llNextMain -> onNextClick(null)

            R.id.actionMenuPortrait -> {
                instance?.showInterstitialAd("Inter_Select")
                binding.ivLogo.visibility = GONE
                CommonUtils.playBounceAnimation(this, binding.actionMenuPortrait)
                imageSelection = ImageSelection.PORTRAIT
                openGallery()
            }

            R.id.actionMenuGlassMain -> {
                instance?.showInterstitialAd("Inter_Select")
                binding.ivLogo.visibility = GONE
                CommonUtils.playBounceAnimation(this, binding.actionMenuGlassMain)
                imageSelection = ImageSelection.GLASS
                openGallery()
                // A BackgroundsJobs("page") job is queued in the background only when the
                // backgrounds table already returns data.
                val data = RoomDatabaseGst.getBackgroundsDao().getData()
                if (!data.isNullOrEmpty()) {
                    VApp.jobManager.addJobInBackground(BackgroundsJobs("page"))
                }
            }

            R.id.actionMenuTemplate -> {
                instance?.showInterstitialAd("Inter_Select")
                binding.ivLogo.visibility = GONE
                CommonUtils.playBounceAnimation(this, binding.actionMenuTemplate)
                showFragment(HomeFragment.LIST_TEMPLATE, Bundle())
            }

            R.id.actionMenuFilter -> {
                instance?.showInterstitialAd("Inter_Select")
                binding.ivLogo.visibility = GONE
                CommonUtils.playBounceAnimation(this, binding.actionMenuFilter)
                imageSelection = ImageSelection.FILTER
                openGallery()
            }

            R.id.actionMenuSpiral -> {
                instance?.showInterstitialAd("Inter_Select")
                binding.ivLogo.visibility = GONE
                CommonUtils.playBounceAnimation(this, binding.actionMenuSpiral)
                imageSelection = ImageSelection.SPIRAL
                openGallery()
            }

            R.id.actionMenuCollage -> {
                // maxSelectCount is set to 15 before the gallery opens, so the label and the
                // isSelectionFull test use the collage limit.
                maxSelectCount = 15
                instance?.showInterstitialAd("Inter_Select")
                binding.ivThemeBtn.visibility = GONE
                binding.ivDrawerBtn.visibility = GONE
                binding.actionPro.visibility = GONE
                binding.ivLogo.visibility = GONE
                binding.llNextMain.visibility = VISIBLE
                imageSelection = ImageSelection.COLLAGE
                openGallery()
                val data = RoomDatabaseGst.getBackgroundsDao().getData()
                if (!data.isNullOrEmpty()) {
                    VApp.jobManager.addJobInBackground(BackgroundsJobs("page"))
                }
            }

            R.id.actionMenuGameBottom -> {
                // The game entry logs a MenuScreen event with game=menu, keeps that bundle in
                // adParams and opens the game screen.
                binding.loadingView.visibility = VISIBLE
                val bundle = Bundle()
                bundle.putString("game", "menu")
                adParams = bundle
                firebaseAnalytics!!.logEvent("MenuScreen", bundle)
                openGameScreen(this, "")
            }
        }
    }

    /**
     * Needs only the first camera permission. It creates filesDir/camera, names the file by the
     * current time in milliseconds and passes a FileProvider URI as the output extra, so the
     * camera app writes straight into that file. A missing permission is requested with code 1003.
     */
    fun openCamera() {
        if (hasPermissions(this, arrayOf(cameraPermissions[0]))) {
            isCameraOpened = true
            val fileName = "${System.currentTimeMillis()}.jpg"
            val directory = "$filesDir/camera"
            File(directory).mkdirs()
            val file = File(directory, fileName)
            cameraFile = file
            // getUriForFile throws unless the authority matches a provider declared for this app
            // and the file lies under a path that provider shares.
            cameraUri = FileProvider.getUriForFile(this, "com.syneno.snapcial.snapcial", file)
            val intent = Intent("android.media.action.IMAGE_CAPTURE").putExtra("output", cameraUri)
            cameraLauncher.launch(intent)
        } else {
            ActivityCompat.requestPermissions(this, cameraPermissions, 1003)
        }
    }

    /**
     * TEMPLATE needs exactly maxSelectCount picks, and every other mode needs at least one. With
     * maxSelectCount 3 and two picks the toast names the limit 3; any mode with zero picks shows
     * the toast too.
     */
    fun onNextClick(thumb: CollageThumb?) {
        val hasSelection = if (imageSelection == ImageSelection.TEMPLATE) {
            selectedImages.size == maxSelectCount
        } else {
            selectedImages.size > 0
        }
        if (hasSelection) {
            SpiralRoot.isMainScreenGalleryShowing = false
            binding.loadingView.visibility = VISIBLE
            binding.loadingView.bringToFront()
            // Either outcome of the Inter_Select interstitial opens an editor on the main thread:
            // the collage editor for collage and scrapbook, the template editor for TEMPLATE, and
            // the effects path with the first pick for every other mode.
            VApp.showInterstitial(this, object : ListenerInterstitialAdsManager {
                override fun onAdClosed() {
                    CoroutineScope(Dispatchers.Main).launch {
                        when (imageSelection) {
                            ImageSelection.COLLAGE, ImageSelection.SCRAPBOOK -> openCollageActivity(thumb)
                            ImageSelection.TEMPLATE -> openTemplateEditor()
                            else -> startEffectsActivity(selectedImages[0])
                        }
                    }
                }

                override fun onAdFailed() {
                    CoroutineScope(Dispatchers.Main).launch {
                        when (imageSelection) {
                            ImageSelection.COLLAGE, ImageSelection.SCRAPBOOK -> openCollageActivity(thumb)
                            ImageSelection.TEMPLATE -> openTemplateEditor()
                            else -> startEffectsActivity(selectedImages[0])
                        }
                    }
                }
            }, "Inter_Select")
        } else {
            // The toast view is inflated against layoutRoot for its layout params but not attached
            // to it.
            val view = layoutInflater.inflate(R.layout.custom_toast, binding.layoutRoot, false)
            val textView = view.findViewById<SnapcialTextViewBold>(R.id.text)
            if (imageSelection == ImageSelection.TEMPLATE) {
                textView.text = String.format(getString(R.string.video_temp_limit), maxSelectCount)
            } else {
                textView.text = String.format(getString(R.string.gallery_select_one), 1)
            }
            val toast = Toast(this)
            // The offsets are half the toast's own default offsets.
            toast.setGravity(Gravity.CENTER, toast.xOffset / 2, toast.yOffset / 2)
            toast.duration = Toast.LENGTH_LONG
            toast.view = view
            toast.show()
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "CommitPrefEdits", "ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated without a parent and set as content before ivBackBtn is taken
        // from it; updateToolbarIcons below uses ivBackBtn, so that assignment must come first.
        super.onCreate(savedInstanceState)
        SpiralRoot.hideSystemUi(window)
        overridePendingTransition(R.anim.slide_in, 0)
        val inflate = layoutInflater.inflate(R.layout.activity_main_ratio_wise, null, false)
        binding = ActivityMainRatioWiseBinding.bind(inflate)
        setContentView(binding.root)
        ivBackBtn = binding.ivBack
        binding.actionCamera.visibility = VISIBLE
        binding.VCam.visibility = VISIBLE
        binding.viewBackgroundAb.visibility = VISIBLE
        binding.actionMenuBackgroundAb.visibility = VISIBLE
        binding.actionMenuTemplate.visibility = VISIBLE
        binding.actionMenuBackground.visibility = GONE
        binding.actionMenuGlassMain.visibility = GONE
        binding.viewGlass.visibility = GONE

        // Shakes binding.tag sideways in 10-pixel steps over 1700 ms and repeats without end.
        val animator = ObjectAnimator.ofFloat(
            binding.tag, "translationX",
            0f, -10f, 10f, -10f, 10f, -10f, 10f, 0f
        )
        animator.duration = 1700
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.start()
        // Ad containers are shown only for free users, and the bottom banner only when its
        // Home_Banner live ad is enabled.
        if (Utility.proVersion == SnapcialPro.SNAPCIAL_FREE) {
            if (isLiveAdsEnabled("Home_Banner")) {
                binding.adsContainerBottom.visibility = VISIBLE
            }
            binding.nativeAdContainer.visibility = VISIBLE
        }
        // mainActivity holds this instance for other code, including the Discover branch of
        // handleBackPress; onDestroy sets it back to null.
        mainActivity = this@MainActivity
        // Once-a-day gate: when setting 45 differs from today, setting 43 is not true and setting
        // 42 is true, today is stored in 45 and the rate dialog opens. The update check then runs
        // if setting 44 also differs from today, storing today in 44 first. Missing values count
        // as empty or false.
        if ((RoomDatabaseGst.getAppSettingsDao().getValue(45) ?: "") != getCurrentDate()) {
            if (!(RoomDatabaseGst.getAppSettingsDao().getValue(43) ?: "false").toBoolean()) {
                if ((RoomDatabaseGst.getAppSettingsDao().getValue(42) ?: "false").toBoolean()) {
                    saveAppSetting(45, getCurrentDate())
                    CommonUtils.showRateUsDialog(this)
                    if ((RoomDatabaseGst.getAppSettingsDao().getValue(44) ?: "") != getCurrentDate()) {
                        saveAppSetting(44, getCurrentDate())
                        appUpdateManager = AppUpdateManagerFactory.create(this)
                        val appUpdateInfoTask = appUpdateManager!!.appUpdateInfo
                        // Only an available update that allows the FLEXIBLE type starts the flow,
                        // under request code 123.
                        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                            ) {
                                appUpdateManager?.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this, 123)
                            }
                        }
                        // The listener shows the restart snackbar once the download has finished;
                        // onDestroy unregisters it.
                        installStateUpdatedListener = InstallStateUpdatedListener { state ->
                            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                                showUpdateSnackbar()
                            }
                        }
                        appUpdateManager!!.registerListener(installStateUpdatedListener!!)
                    }
                }
            }
        }

        FirebaseMessaging.getInstance().token.addOnCompleteListener { }
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics!!.setAnalyticsCollectionEnabled(true)
        firebaseAnalytics!!.setSessionTimeoutDuration(500)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestedOrientation = -1
        }
        firebaseAnalytics!!.setAnalyticsCollectionEnabled(true)
        FirebaseMessaging.getInstance().isAutoInitEnabled = true
        preferences = getSharedPreferences("Splash", 0)
        editor = getSharedPreferences("Splash", 0).edit()
        // A TEST_MODE of 1 in BuildConfig only adds a long toast.
        if (BuildConfig.TEST_MODE == 1) {
            Toast.makeText(this, "Test Mode Enable", Toast.LENGTH_LONG).show()
        }

        // Placements are synced before free users' ads are requested from them: the home native,
        // both banners and the back-dialog ad, which is only preloaded for later.
        syncPlacement("Native_Home")
        syncPlacement("Home_Banner")
        if (Utility.proVersion == SnapcialPro.SNAPCIAL_FREE) {
            LoadingNativeAds(resolveAdsList(this@MainActivity, "Native_Home"))
            bannerAdsLoading(false, false)
            bannerAdsLoading(true, false)
            showNativeBigAppLovin(resolveAdsList(this@MainActivity, "Native_Back"))
        }
        // Registers this activity for customer-info updates, which arrive in onReceived.
        Purchases.sharedInstance.updatedCustomerInfoListener = this

        updateToolbarIcons(
            true,
            false,
            true, true
        )

        isNightMode = getSharedPreferences("SNAPCIAL_THEME", 0).getBoolean("night", false)

        // Restores the home toolbar: the drawer, theme button and logo become visible, and the
        // next row is hidden with its count reset.
        if (binding.ivDrawerBtn.visibility == GONE) {
            binding.ivDrawerBtn.visibility = VISIBLE
        }
        binding.ivThemeBtn.visibility = VISIBLE
        if (binding.llNextMain.visibility == VISIBLE) {
            binding.llNextMain.visibility = GONE
            binding.actionNext.text = "0"
        }
        if (binding.ivLogo.visibility == GONE) {
            binding.ivLogo.visibility = VISIBLE
        }
        updateToolbarIcons(
            true,
            false,
            true, true
        )
        // galleryViewPager and actionNextView are assigned here, so any path that reads them must
        // run after onCreate.
        galleryViewPager = binding.vpGallery
        actionNextView = binding.actionNext
        if (Utility.proVersion == SnapcialPro.SNAPCIAL_PRO) {
            binding.ivBack.visibility = GONE
        }
        if (binding.ivDrawerBtn.visibility == GONE) {
            binding.ivDrawerBtn.visibility = VISIBLE
        }
        binding.ivThemeBtn.visibility = VISIBLE
        if (binding.llNextMain.visibility == VISIBLE) {
            binding.llNextMain.visibility = GONE
            binding.actionNext.text = "0"
        }
        if (binding.ivLogo.visibility == GONE) {
            binding.ivLogo.visibility = VISIBLE
        }
        checkProVersion { }
        initAppConfig(this) { }

        // Launch extras can jump straight into a flow by simulating the collage or background menu
        // tap, so the same handler path runs.
        if (intent.getBooleanExtra("collage", false)) {
            binding.actionMenuCollage.performClick()
        } else if (intent.getBooleanExtra("background", false)) {
            binding.actionMenuBackground.performClick()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 123 && resultCode == RESULT_OK) {
            isCameraResultOk = true
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        mainActivity = null
        // The listener is removed only when both the manager and the listener exist, which happens
        // only after the update check ran in onCreate.
        appUpdateManager?.let { manager ->
            installStateUpdatedListener?.let { listener ->
                manager.unregisterListener(listener)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // The back key is consumed and routed to handleBackPress(false), the only path that
            // can open the exit dialog.
            KeyEvent.KEYCODE_BACK -> {
                handleBackPress(false)
                true
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onReceived(customerInfo: CustomerInfo) {
        // Every customer-info update hides the loading view and dismisses loadingDialog. A
        // non-empty activeSubscriptions set marks the app pro, hides the pro button and native ad
        // and shows the success dialog; an empty set marks it free.
        binding.loadingView.visibility = GONE
        loadingDialog?.dismissAllowingStateLoss()
        if (customerInfo.activeSubscriptions.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putString("fb_currency", purchaseCurrency)
            bundle.putString("fb_content_type", purchaseContentType)
            bundle.putString("fb_content_id", purchaseContentId)
            // A purchase is logged only when purchaseCurrency is set, and Currency.getInstance
            // throws for any code that is not a valid ISO 4217 currency.
            if (purchaseCurrency.isNotEmpty()) {
                AppEventsLogger.newLogger(this).logPurchase(
                    BigDecimal.valueOf(purchasePrice),
                    Currency.getInstance(purchaseCurrency),
                    bundle
                )
            }
            Utility.proVersion = SnapcialPro.SNAPCIAL_PRO
            binding.actionPro.visibility = GONE
            binding.nativeAdContainer.visibility = GONE
            showPurchaseSuccessDialog(false)
        } else {
            Utility.proVersion = SnapcialPro.SNAPCIAL_FREE
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Each request code maps to the flow that asked: 1000 opens the camera after storage
        // access, 1001 the in-screen gallery, 1003 the camera after camera access and 1002 the
        // gallery menu. An empty grantResults, as for an interrupted request, does nothing, and a
        // refusal goes to showPermissionDeniedDialog.
        if (requestCode == 1000 && grantResults.isNotEmpty()) {
            if (hasPermissions(this, storagePermissions)) {
                imageSelection = ImageSelection.BOTTOM_BAR_CAMERA
                openCamera()
            } else {
                showPermissionDeniedDialog(permissions)
            }
        } else if (requestCode == 1001 && grantResults.isNotEmpty()) {
            if (hasPermissions(this, storagePermissions)) {
                SpiralRoot.isMainScreenGalleryShowing = true
                showGalleryScreen()
            } else {
                showPermissionDeniedDialog(permissions)
            }
        } else if (requestCode == 1003 && grantResults.isNotEmpty()) {
            if (hasPermissions(this, arrayOf(cameraPermissions[0]))) {
                openCamera()
            } else {
                showPermissionDeniedDialog(permissions)
            }
        } else if (requestCode == 1002 && grantResults.isNotEmpty()) {
            if (hasPermissions(this, storagePermissions)) {
                if (binding.loadingView.visibility == GONE) {
                    isFrom = "clickGallery"
                    binding.loadingView.visibility = VISIBLE
                    VApp.showInterstitial(this, object : ListenerInterstitialAdsManager {
                        override fun onAdClosed() {
                            CoroutineScope(Dispatchers.Main).launch {
                                startActivity(Intent(this@MainActivity, GalleryActivity::class.java))
                            }
                        }

                        override fun onAdFailed() {
                            CoroutineScope(Dispatchers.Main).launch {
                                startActivity(Intent(this@MainActivity, GalleryActivity::class.java))
                            }
                        }
                    }, "Inter_Select")
                }
            } else {
                showPermissionDeniedDialog(permissions)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // On each resume the handled flag resets, the gallery collapses if marked showing, the
        // loading overlay hides, folder names load once, a downloaded update is rechecked, back
        // and save placements sync, and the pro state is applied.
        isResumeHandled = false
        // When the gallery was marked showing, the whole picker layout collapses back to home; the
        // last updateToolbarIcons call, (true, false, true, true), decides the final toolbar.
        if (SpiralRoot.isMainScreenGalleryShowing) {
            SpiralRoot.isMainScreenGalleryShowing = false
            galleryViewPager.visibility = GONE
            binding.tabLayout.visibility = GONE
            if (Utility.proVersion == SnapcialPro.SNAPCIAL_FREE) {
                updateToolbarIcons(true, false, false, false)
            } else {
                updateToolbarIcons(false, true, false, false)
            }
            binding.layoutGalleryImgCount.visibility = GONE
            binding.loadingView.visibility = GONE
            updateToolbarIcons(true, false, true, true)
            galleryViewPager.visibility = GONE
            if (Utility.proVersion == SnapcialPro.SNAPCIAL_FREE) {
                binding.layoutGalleryAdsContainer.visibility = GONE
            }
            binding.fragmentContainer.visibility = GONE
            binding.layoutGalleryImgCount.visibility = GONE
            binding.llNextMain.visibility = GONE
            galleryPagerView = null
        }
        if (binding.loadingView.visibility == VISIBLE) {
            binding.loadingView.visibility = GONE
        }
        if (galleryPaths.size == 0) {
            // The load runs in lifecycleScope, so it is tied to this activity's lifecycle, and
            // only an empty list triggers it.
            lifecycleScope.launch { galleryPaths = ArrayList(loadFolderNames(this@MainActivity)) }
        }
        // Catches an update that finished downloading while the activity was in the background.
        appUpdateManager?.let { manager ->
            manager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    showUpdateSnackbar()
                }
            }
        }
        syncPlacement("Native_Back")
        syncPlacement("Native_Save")
        if (Utility.proVersion == SnapcialPro.SNAPCIAL_FREE) {
            if (binding.actionPro.visibility != GONE) {
                updateToolbarIcons(true, false, true, true)
            }
        } else {
            binding.actionPro.visibility = GONE
            binding.nativeAdContainer.visibility = GONE
        }
        binding.txtLimit.visibility = GONE
        refreshAppState(this)
        SpiralRoot.hideSystemUi(window)
    }

    /**
     * Starts with all four toolbar items hidden and shows only those requested, the pro button
     * also needing a free user. Showing the theme button hides the next row and resets its count
     * to "0". For example, (true, false, true, true) gives the home toolbar.
     */
    fun updateToolbarIcons(showPro: Boolean, showBack: Boolean, showDrawer: Boolean, showTheme: Boolean) {
        ivBackBtn.visibility = GONE
        if (showBack) {
            ivBackBtn.visibility = VISIBLE
            ivBackBtn.animate().alpha(1.0f)
        }
        binding.actionPro.visibility = GONE
        binding.ivDrawerBtn.visibility = GONE
        binding.ivThemeBtn.visibility = GONE
        if (showPro && Utility.proVersion == SnapcialPro.SNAPCIAL_FREE) {
            binding.actionPro.visibility = VISIBLE
        }
        if (showDrawer) {
            binding.ivDrawerBtn.visibility = VISIBLE
        }
        if (showTheme) {
            binding.ivThemeBtn.visibility = VISIBLE
            if (binding.llNextMain.visibility == VISIBLE) {
                binding.llNextMain.visibility = GONE
                binding.actionNext.text = "0"
            }
        }
    }

    /**
     * Preloads the exit-dialog ad from the Native_Back list without showing it: a medium rectangle
     * goes to bannerAdView, an AppLovin native to nativeAdLoader and maxAd, and Google goes
     * through loadGoogleBackNative into nativeAd.
     */
    fun showNativeBigAppLovin(list: ArrayList<String>) {
        if (list.size > 0) {
            when (list[0]) {
                "Mediuam_Rectangle" -> loadMediumRectangle(this, list[1]) { adView ->
                    bannerAdView = adView
                }

                "Applovin" -> {
                    val loader = MaxNativeAdLoader(list[1], this)
                    nativeAdLoader = loader
                    loader.loadAd(AdsUtility().createNativeAdView(this))
                    nativeAdLoader!!.setNativeAdListener(object : MaxNativeAdListener() {
                        override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                            maxAd = ad
                        }

                        override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                        }
                    })
                }

                "OpenBiding", "Google" -> loadGoogleBackNative(list[1])
            }
        } else if (RoomDatabaseGst.getLiveAdsDao().getData("Inter_Exit") == null && hasDefaultAdId("native")) {
            // With an empty list, the default native id is used only when the live-ads table has
            // no Inter_Exit row and a default id exists.
            loadGoogleBackNative(getDefaultAdId("native"))
        }
    }

    /**
     * isOneTapBackPress is true for the back button and the tag page's listener and false for the
     * back key; only false can open the exit dialog. A visible galleryViewPager is tested first,
     * and it means back closes the picker.
     */
    fun handleBackPress(isOneTapBackPress: Boolean) {
        if (galleryViewPager.visibility == VISIBLE) {
            // Collage state is torn down in full: stored thumbnails, layouts and bitmaps are
            // dropped, the thumbnail job is cancelled and the adapter is truncated to zero.
            if (imageSelection == ImageSelection.COLLAGE) {
                deleteCollageThumbs()
                shapeLayouts.clear()
                shapeMinXs.clear()
                for (bitmap in collageBitmaps) {
                    bitmap.recycle()
                }
                collageBitmaps.clear()
                collageJob?.cancel(null)
                collageThumbAdapter?.truncateFrom(0)
            }
            SpiralRoot.isMainScreenGalleryShowing = false
            binding.txtBrandLogo.text = getString(R.string.snapcial)
            binding.txtLimit.visibility = GONE
            binding.ivLogo.visibility = VISIBLE
            binding.llNextMain.visibility = GONE
            binding.layoutGalleryAdsContainer.visibility = GONE
            binding.txtLimit.visibility = GONE
            updateToolbarIcons(true, false, true, true)
            galleryViewPager.visibility = GONE
            binding.tabLayout.visibility = GONE
            binding.fragmentContainer.visibility = GONE
            binding.selectRatioRecyclerView.visibility = GONE
            binding.txtSelectImg.visibility = GONE
            binding.layoutGalleryImgCount.visibility = GONE
            try {
                // The picker limit and flag return to their defaults, 15 images and not full.
                maxSelectCount = 15
                isSelectionFull = false
                if (cache.size > 0) {
                    // Selected ids are zeroed in cache before selectedImages is
                    // cleared, because this loop reads the ids from that list.
                    for (i in 0 until selectedImages.size) {
                        if (cache.containsKey(selectedImages[i].imageIdList)) {
                            cache[selectedImages[i].imageIdList] = 0
                        }
                    }
                }
                // The picker fragment on the current page clears its own highlight, when
                // galleryPagerView holds a GalleryPickerFragment at that index.
                val pickerFragment =
                    galleryPagerView?.fragments?.get(galleryViewPager.currentItem) as? GalleryPickerFragment
                pickerFragment?.galleryPickAdapter?.notifyDataSetChanged()
                if (cache.size > 0) {
                    cache.clear()
                }
                if (selectedImages.size > 0) {
                    selectedImages.clear()
                }
                selectedImageAdapter?.let {
                    it.items.clear()
                    it.notifyDataSetChanged()
                }
                actionNextView.text = selectedImages.size.toString()
                // Detaching the adapter drops the pager's pages until an adapter is set again.
                if (galleryViewPager.adapter != null) {
                    galleryViewPager.adapter = null
                }
            } catch (e: Exception) {
            }
            if (shouldReturnToHome) {
                shouldReturnToHome = false
                showFragment(HomeFragment.TAG_VIEW, Bundle())
            }
        } else {
            // Outside the picker, back depends on the page: the template list and Discover return
            // home, Discover also clearing the home tags table; the tag page returns to Discover
            // or home; and an open fragment container is hidden.
            val fragment = currentFragment
            if (fragment != null && fragment is TemplateMenuFragment) {
                binding.txtBrandLogo.text = getString(R.string.snapcial)
                binding.ivLogo.visibility = VISIBLE
                showHome()
            } else if (fragment != null && fragment is DiscoverFragment) {
                binding.txtBrandLogo.text = getString(R.string.snapcial)
                binding.ivLogo.visibility = VISIBLE
                RoomDatabaseGst.getTagsHomeDao().delete()
                isDiscoverOpen = false
                // Discover's exit calls showHome through the global mainActivity, and any
                // exception from that call is swallowed.
                try {
                    (mainActivity as MainActivity).showHome()
                } catch (e: Exception) {
                }
            } else if (fragment != null && fragment is ViewHomeTagFragment) {
                shouldReturnToHome = false
                if (isOpenFromDiscover) {
                    if (isDiscoverOpen) {
                        showFragment(HomeFragment.DISCOVER, Bundle())
                    } else {
                        showHome()
                        binding.ivLogo.visibility = VISIBLE
                    }
                } else {
                    showHome()
                    binding.ivLogo.visibility = VISIBLE
                }
            } else if (binding.fragmentContainer.visibility == VISIBLE) {
                binding.ivLogo.visibility = GONE
                binding.fragmentContainer.visibility = GONE
                binding.layoutGalleryImgCount.visibility = GONE
                binding.layoutGalleryAdsContainer.visibility = GONE
            } else if (!isOneTapBackPress) {
                if (Utility.proVersion == SnapcialPro.SNAPCIAL_FREE) {
                    // The exit dialog is shown only to free users; pro users go to the no-argument
                    // handleBackPress.
                    val dialog = Dialog(this, R.style.CustomDialog)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.dialog_native_exit)
                    dialog.window?.let {
                        SpiralRoot.hideSystemUi(it)
                    }
                    // Dim-behind is cleared and a custom background color is set, so the dialog's
                    // own layout provides the backdrop.
                    dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    dialog.window!!.setBackgroundDrawableResource(R.color.prvdialogbg)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setCancelable(true)
                    CoroutineScope(Dispatchers.Main).launch {
                    }
                    // Game entries rotate from one dialog to the next: with three entries,
                    // successive dialogs take entries 0, 1 and 2, then 0 again, because gameIndex
                    // resets on reaching the size before it is read.
                    val dataTest = RoomDatabaseGst.getGameDataDao().getDataTest()
                    var gameData: GameData? = null
                    if (dataTest != null && !dataTest.isEmpty()) {
                        if (gameIndex == dataTest.size) {
                            gameIndex = 0
                        }
                        gameData = dataTest[gameIndex]
                        gameIndex++
                    }
                    if (Utility.proVersion == SnapcialPro.SNAPCIAL_FREE) {
                        // The game row shows only when the current entry exists and its enable
                        // field is 1.
                        if (gameData != null && gameData.enable == 1) {
                            dialog.findViewById<View>(R.id.rlGame).visibility = VISIBLE
                        } else {
                            dialog.findViewById<View>(R.id.rlGame).visibility = GONE
                        }
                    }
                    dialog.setOnCancelListener { dialog.dismiss() }
                    // llExit opens the game screen when there is a game entry; btn_yes and
                    // actionTapExit end the whole task with finishAffinity, and the remaining
                    // buttons only dismiss the dialog.
                    dialog.findViewById<View>(R.id.llExit).setOnClickListener {
                        if (gameData != null) {
                            openGameScreen(this, "")
                        }
                    }
                    dialog.findViewById<View>(R.id.btn_no).setOnClickListener { dialog.dismiss() }
                    dialog.findViewById<View>(R.id.actionCancel).setOnClickListener { dialog.dismiss() }
                    dialog.findViewById<View>(R.id.actionCloseDialog).setOnClickListener { dialog.dismiss() }
                    dialog.findViewById<View>(R.id.btn_yes).setOnClickListener {
                        dialog.dismiss()
                        finishAffinity()
                    }
                    dialog.findViewById<View>(R.id.actionTapExit).setOnClickListener {
                        dialog.dismiss()
                        finishAffinity()
                    }
                    val exitButton = dialog.findViewById<AppCompatButton>(R.id.exit_app)
                    val layoutButton = dialog.findViewById<RelativeLayout>(R.id.layoutButton)
                    exitButton.setOnClickListener { dialog.dismiss() }
                    val adsContainer = dialog.findViewById<LinearLayout>(R.id.layoutAdsContainer)
                    // With the Native_Back live ad enabled, the ad slot prefers bannerAdView, then
                    // nativeAd, then a game native ad, and the exit button row shows with the
                    // banner and hides with the Google native. When it is disabled, plain exit
                    // buttons and text replace the ad area.
                    if (Utility.proVersion == SnapcialPro.SNAPCIAL_FREE) {
                        if (isLiveAdsEnabled("Native_Back")) {
                            if (bannerAdView != null) {
                                (bannerAdView?.parent as? ViewGroup)?.removeView(bannerAdView)
                                // A view can have only one parent, so the banner is removed from
                                // its previous parent before it is added here.
                                adsContainer.removeAllViews()
                                adsContainer.addView(bannerAdView)
                                bannerAdView?.bringToFront()
                                exitButton.visibility = VISIBLE
                                layoutButton.visibility = VISIBLE
                            } else if (nativeAd != null) {
                                val adView = layoutInflater.inflate(R.layout.ad_unified_exit_dialog, null) as NativeAdView
                                nativeAd!!.populateNativeAdView(adView)
                                adsContainer.removeAllViews()
                                adsContainer.addView(adView)
                                adView.bringToFront()
                                exitButton.visibility = GONE
                                layoutButton.visibility = GONE
                            } else if (isGameAdEnabled("Native_Back")) {
                                adsContainer.removeAllViews()
                                addGameNative(adsContainer)
                            }
                        } else {
                            dialog.findViewById<View>(R.id.llExitBtns).visibility = VISIBLE
                            dialog.findViewById<View>(R.id.tvExit).visibility = VISIBLE
                            dialog.findViewById<View>(R.id.layoutAdsContainerMain).visibility = GONE
                        }
                    }
                    (getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(DisplayMetrics())
                    // Match-parent on both axes, set before show, makes the dialog fill the
                    // screen.
                    dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    dialog.show()
                } else {
                    handleBackPress()
                }
            }
        }
    }

    /** Collage layout thumbnails: scroll position counters of storyList. */
    var adControl = 0
    var adCounter = 0

    /** Lazily inits the CollageThumbAdapter and attaches a scroll listener that generates
     *  thumbnails ahead of the visible window; an existing adapter is truncated instead. */
    fun setupCollageAdapter() {
        // The first call creates the adapter, whose click goes to onNextClick with the tapped
        // thumbnail, and attaches the scroll loader. Later calls keep the adapter and truncate it:
        // 20 layouts give truncateFrom(10) and 8 give truncateFrom(8).
        val current = collageThumbAdapter
        if (current == null) {
            collageThumbAdapter = CollageThumbAdapter { onNextClick(it) }
            binding.storyList.adapter = collageThumbAdapter
            binding.storyList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // pos is the adapter count at scroll time, so generation continues from the
                    // first index not yet filled.
                    val pos = (collageThumbAdapter as CollageThumbAdapter).itemCount
                    val layoutManager = binding.storyList.layoutManager
                    if (layoutManager != null) {
                        val lm = layoutManager as LinearLayoutManager
                        adControl = lm.childCount
                        adCounter = lm.itemCount
                        val position = lm.findFirstVisibleItemPosition()

                        // A job starts on every scroll event. isLoading is the imported
                        // gallery-picker flag, so loads here and in that package hold each other
                        // off.
                        CoroutineScope(Dispatchers.IO).launch {
                            if (isLoading) return@launch
                            // Loading happens only near the end of the list: with 5 visible rows,
                            // first visible 3 and 12 items, 5 + 3 = 8 is not below 12 - 4 = 8, so
                            // it proceeds; with first visible 2, 7 is below 8 and it stops.
                            if (adControl + position < adCounter - 4) return@launch
                            isLoading = true
                            try {
                                // Nothing is generated once the item count reaches the layout
                                // count; this return sits inside the try, so finally still clears
                                // isLoading.
                                if (adCounter >= shapeLayouts.size) return@launch

                                var i = 0
                                // Up to ten thumbnails are made per batch, each generated on IO
                                // and posted on Main, and the batch stops early once the adapter
                                // holds one item per layout.
                                do {
                                    try {
                                        val index = pos + i
                                        val path = generateThumbAsync(index, this@MainActivity)
                                        withContext(Dispatchers.Main) {
                                            collageThumbAdapter?.setThumbAt(
                                                index,
                                                CollageThumb(
                                                    index,
                                                    collageBitmaps.size,
                                                    path
                                                )
                                            )
                                        }
                                    } catch (e: Exception) {
                                        // a failed thumbnail is skipped
                                        e.printStackTrace()
                                    }
                                    i++
                                } while (i < 10 && (collageThumbAdapter as CollageThumbAdapter).itemCount != shapeLayouts.size)
                            } finally {
                                isLoading = false
                            }
                        }
                    }
                }
            })
        } else {
            val size = shapeLayouts.size
            current.truncateFrom(if (size > 12) 10 else size)
        }
    }

    /** Shows storyList and hides actionLabel when the selection is a collage. */
    fun showCollageUi() {
        if (imageSelection == ImageSelection.COLLAGE) {
            binding.storyList.visibility = View.VISIBLE
            binding.actionLabel.visibility = View.GONE
        }
    }

    /** Pushes a generated thumbnail path into the collage adapter at the given index. */
    fun setThumbnailAt(index: Int, path: String) {
        // The thumbnail carries its index, the current bitmap count and the path, the same fields
        // the scroll loader builds.
        collageThumbAdapter?.setThumbAt(index, CollageThumb(index, collageBitmaps.size, path))
    }

    /** Clears the thumbnail loading flag. */
    fun resetLoadingFlag() {
        isLoading = false
    }
}
