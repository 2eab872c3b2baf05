/*
 * Drives the splash screen. onCreate sets up an immersive window, bumps the stored launch count,
 * and starts the text slider and network listener; the companion's consent check calls
 * startSplashAds directly when consent is skipped. startSplashAds either loads ads or skips them.
 * loadInterstitialAd picks one network from the placement list, and the load callbacks store the
 * result in appOpenAd, interstitialAd or levelPlayAd. showAdOrStart shows whichever is ready in a
 * fixed priority, and each network's close callback calls openNextScreen. All steps report to the
 * shared, only-rising updateProgress, and numbered app settings carry state between launches.
 */
package com.syneno.snapcial.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.gson.JsonParser
import com.syneno.OfflineAds
import com.syneno.SpiralRoot
import com.syneno.collapsibleBannerAd
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.getCountryCode
import com.syneno.getOfflineAdUnitId
import com.syneno.isOfflineAdEnabled
import com.syneno.jobs.loadAdsForPlacement
import com.syneno.nativeOnboardingAds
import com.syneno.resolveAdsList
import com.syneno.saveAppSetting
import com.syneno.screenWidth
import com.syneno.showInterstitialBackUp
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.gallerypicker.resetFontScale
import com.syneno.snapcial.databinding.ActivitySplashBinding
import com.syneno.snapcial.instance
import com.syneno.snapcial.snapcialads.AssertDownloading
import com.syneno.snapcial.snapcialads.AssertDownloadingListener
import com.syneno.snapcial.snapcialads.CustomInterstitialAds
import com.syneno.snapcial.snapcialads.HtmlPageDownloading
import com.syneno.snapcial.snapcialads.HtmlPageDownloadingListener
import com.syneno.snapcial.snapcialads.adslistener.InterstitialAdsListener
import com.syneno.snapcial.snapcialads.pickRandomAd
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener
import java.io.File
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import pelroro.FileExistenceChecker
import pelroro.InterstitialAdLoadCoroutine
import pelroro.GoogleAdCoroutine
import pelroro.SplashAdLoader
import pelroro.SplashActions
import pelroro.SplashActivityCallback
import pelroro.SplashBlurCoroutine
import pelroro.initComponents
import pelroro.splashDelayCoroutine
import pelroro.SplashRunnable
import pelroro.StartupCoroutine
import pelroro.SwitcherTextFactory
import pelroro.ConsentCallback
import pelroro.SystemUiVisibilityListener

/**
 * Also implements LevelPlayInterstitialAdListener, so the levelPlayAd created in
 * loadInterstitialAd reports back through the onAd* overrides at the bottom;
 * UpdatedCustomerInfoListener reports through onReceived.
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : SpiralRoot(), LifecycleObserver, UpdatedCustomerInfoListener, LevelPlayInterstitialAdListener {
    /**
     * Set by scheduleLaunch to the runnable it posts on mainHandler after 250 ms.
     */
    var scheduledLaunch: SplashRunnable? = null
    var appOpenAd: AppOpenAd? = null
    /**
     * Set when setting 101 turns ads off or the placement returns NO_DATA_FOUND; showAdOrStart
     * then goes straight to openNextScreen.
     */
    var skipAds: Boolean = false
    /**
     * Highest progress reported so far, from 0 to 100; only updateProgress changes it, and only
     * upward.
     */
    var currentProgress = 0
    var consentInformation: ConsentInformation? = null
    var interstitialAd: InterstitialAd? = null
    var levelPlayAd: LevelPlayInterstitialAd? = null
    /**
     * Becomes true in scheduleLaunch when the current launch count appears in setting 138; nothing
     * shown here resets it.
     */
    var matchFound: Boolean = false
    var unusedFlag: Boolean = false
    /**
     * Labels which ad network showAdOrStart picked; it starts as the text "null", not a null
     * reference.
     */
    var closeSource: String = "null"
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first access must come from a single
     * thread; setContentView in onCreate is where it is first read.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySplashBinding.inflate(layoutInflater)
    }

    val mainHandler = Handler(Looper.getMainLooper())
    val maxRetries = 28
    /**
     * Waits for collapsibleBannerAd and the first nativeOnboardingAds entry, polling every 250 ms,
     * and opens the next screen as soon as both are present. retryCount starts at 1 and must be
     * below maxRetries (28) to re-post, so the runnable re-posts 27 times, about 6.75 s, before
     * opening the next screen anyway.
     */
    val runnableLanguage = object : Runnable {
        override fun run() {
            if (collapsibleBannerAd == null || nativeOnboardingAds[0] == null) {
                if (retryCount < maxRetries) {
                    // delayHandler is declared below this object, but it is only read when run
                    // executes, after the activity is constructed.
                    delayHandler.postDelayed(this, 250L)
                } else {
                    openNextScreen()
                }
                retryCount++
            } else {
                openNextScreen()
            }
        }
    }

    val delayHandler = Handler(Looper.getMainLooper())

    var retryCount = 1
    var isFirstTimePurchase = false
    /** Delay before the launch loop runs again after the purchase dialog closes. */
    val splashDuration = 250

    /**
     * Texts cycled by textSliderRunnable; onCreate fills it with three string resources.
     */
    var progressTexts: ArrayList<String> = arrayListOf()
    val textHandler = Handler(Looper.getMainLooper())

    /**
     * Shows the next progress text every 2000 ms. Because sliderIndex starts at 1, the first text
     * is progress_2, then progress_3, progress_1 and so on. The modulo keeps the index in range,
     * and the runnable stops once the activity is finishing or destroyed, or when setting the text
     * throws.
     */
    val textSliderRunnable = object : Runnable {
        override fun run() {
            if (isFinishing || isDestroyed || progressTexts.isEmpty()) return
            sliderIndex %= progressTexts.size
            val text = progressTexts[sliderIndex]
            try {
                binding.tvProgressText.setText(text)
            } catch (e: Exception) {
                textHandler.removeCallbacks(this)
                return
            }
            sliderIndex += 1
            textHandler.postDelayed(this, 2000)
        }
    }

    var sliderIndex = 1

    /**
     * Runs StartupCoroutine on the main dispatcher inside lifecycleScope, so it is cancelled when
     * the activity is destroyed.
     */
    fun launchStartupCoroutine() {
        lifecycleScope.launch(Dispatchers.Main) { StartupCoroutine(this@SplashActivity).invoke() }
    }
    /**
     * Raises progress to 30, then reads setting 101, which defaults to "true". String.toBoolean is
     * true only for "true" in any letter case. A stored "1" or "yes" therefore counts as off:
     * skipAds is set and scheduleLaunch runs instead of SplashAdLoader.
     */
    fun startSplashAds(driveMode: Boolean) {
        updateProgress(30)
        val autoOpenAppOpenSplashAds = RoomDatabaseGst.getAppSettingsDao()?.getValue(101) ?: "true"
        if (autoOpenAppOpenSplashAds.toBoolean()) {
            updateProgress(45)
            lifecycleScope.launch {
                SplashAdLoader(this@SplashActivity, driveMode).load()
            }
        } else {
            skipAds = true
            scheduleLaunch()
        }
    }
    /**
     * Called from the ad close and show-failure callbacks and from runnableLanguage; it launches
     * initComponents in lifecycleScope.
     */
    fun openNextScreen() {
        lifecycleScope.launch { initComponents() }
    }
    /**
     * Shows at most one ad, checked in this order: a ready LevelPlay ad, a loaded Google
     * interstitial, an app-open ad, then the skipAds shortcut. With none of these, progress goes
     * to 100. driveMode then chooses between the delay coroutine, with the progress layout made
     * visible, and showInterstitialBackUp.
     */
    fun showAdOrStart(driveMode: Boolean) {
        if (levelPlayAd != null && levelPlayAd?.isAdReady() == true) {
            closeSource = "inter_unity_close"
            updateProgress(98)
            // The LevelPlay close and display-failure overrides at the bottom of the class call
            // openNextScreen.
            levelPlayAd?.showAd(this)
        } else if (interstitialAd != null) {
            closeSource = "inter_google_close"
            updateProgress(98)
            interstitialAd?.also {
                it.show(this)
                it.fullScreenContentCallback = object : com.google.android.gms.ads.FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        interstitialAd = null
                        openNextScreen()
                    }
                    override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError) {
                        interstitialAd = null
                        openNextScreen()
                    }
                    override fun onAdShowedFullScreenContent() {
                        // Clearing the field once the ad is shown keeps a later call from taking
                        // this branch with the same interstitial.
                        interstitialAd = null
                    }
                }
            }
        } else if (appOpenAd != null) {
            closeSource = "inter_app_open_close"
            updateProgress(98)
            appOpenAd?.also {
                // The callback is attached before show, so both dismissal and failure to show lead
                // to openNextScreen.
                it.fullScreenContentCallback = object : com.google.android.gms.ads.FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        openNextScreen()
                    }
                    override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError) {
                        openNextScreen()
                    }
                    override fun onAdShowedFullScreenContent() {
                        // Only a successful show clears appOpenAd; after a show failure the field
                        // still holds the ad.
                        appOpenAd = null
                    }
                }
                it.show(this)
            }
        } else if (skipAds) {
            updateProgress(98)
            openNextScreen()
        } else {
            updateProgress(100)
            if (driveMode) {
                binding.layoutProgress.visibility = View.VISIBLE
                lifecycleScope.launch {
                    splashDelayCoroutine(this@SplashActivity)
                }
            } else {
                // With driveMode off, SplashActions with index 0 is handed to the backup
                // interstitial helper.
                showInterstitialBackUp(this@SplashActivity, SplashActions(this@SplashActivity, 0))
            }
        }
    }
    /**
     * Sets matchFound first, then posts SplashRunnable(this, 0) on mainHandler after 250 ms and
     * keeps it in scheduledLaunch.
     */
    fun scheduleLaunch() {
        try {
            // setting 138 holds a JSON array of launch counts; matchFound marks the current launch
            val surfaceShownCount = RoomDatabaseGst.getAppSettingsDao()?.getValue(138) ?: ""
            // Example: setting 138 = [1, 3] with setting 139 = "3" gives matchFound = true; with
            // 139 = "2" it stays as it was. A value that is not a JSON array throws into the empty
            // catch, which also leaves matchFound unchanged; the launch is still scheduled.
            JsonParser.parseString(surfaceShownCount).asJsonArray.forEach {
                val appLaunchCount = RoomDatabaseGst.getAppSettingsDao()?.getValue(139) ?: "0"
                if (appLaunchCount == it.asInt.toString()) {
                    matchFound = true
                }
            }
        } catch (e: Exception) {
        }
        scheduledLaunch = SplashRunnable(this, 0)
        mainHandler.postDelayed(this.scheduledLaunch!!, 250)
    }
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.resetFontScale())
    }
    /**
     * Reports 55, picks a placement from the launch count, then loads from the network named first
     * in the resolved list: ads[0] is the network tag and ads[1] its id or URL. applyCap chooses
     * loadAdsForPlacement over resolveAdsList, and the load-failure callbacks pass true. An
     * unknown tag loads nothing.
     */
    fun loadInterstitialAd(applyCap: Boolean) {
        updateProgress(55)
        val launchCount = RoomDatabaseGst.getAppSettingsDao()?.getValue(139) ?: "0"
        // The count is compared as text, lexicographically: "0" gives Appopen_Splash, while "1",
        // "2" and "10" all give Inter_Second_Splash.
        val placement = if (launchCount >= "1") {
            "Inter_Second_Splash"
        } else {
            "Appopen_Splash"
        }
        val ads = if (applyCap) loadAdsForPlacement(this, placement) else resolveAdsList(this, placement)
        if (ads.isNotEmpty()) {
            when (ads[0]) {
                "Splash_Inter" -> {
                    val resultUrl = ads[1]
                    val callback = SplashActions(this@SplashActivity, 2)
                    // Each loader gets its own SplashActions index: 2 here, 3 for Google and 4 for
                    // the offline ad.
                    lifecycleScope.launch { InterstitialAdLoadCoroutine(this@SplashActivity, resultUrl, callback).invokeSuspend() }
                }
                "iron_source" -> {
                    val appId = ads[1]
                    // The activity is the listener, so load results arrive in onAdLoaded and
                    // onAdLoadFailed below.
                    levelPlayAd = LevelPlayInterstitialAd(appId)
                    levelPlayAd?.setListener(this)
                    levelPlayAd?.loadAd()
                }
                "Google" -> {
                    val resultUrl = ads[1]
                    val callback = SplashActions(this@SplashActivity, 3)
                    lifecycleScope.launch { GoogleAdCoroutine(this@SplashActivity, resultUrl, callback).invoke() }
                }
                "CUSTOM" -> {
                    // This local shadows the interstitialAd field. The dialog shows once its page
                    // and assets are ready; only a close advances to the next screen.
                    val interstitialAd = CustomInterstitialAds()
                    interstitialAd.adsListener = object : InterstitialAdsListener {
                        override fun onAdShown() { interstitialAd.show(supportFragmentManager, "CustomInterstitialAds") }
                        override fun onAdClosed() { openNextScreen() }
                        override fun onAdFailed() { }
                    }
                    val advertisement = pickRandomAd(this@SplashActivity)
                    interstitialAd.advertisement = advertisement
                    if (advertisement != null) {
                        advertisement.addTitle
                        interstitialAd.advertisement?.designPage
                        // Fixed pool of 3 threads with room for 15 queued tasks. With all threads
                        // busy and the queue full, the default policy rejects further tasks with
                        // RejectedExecutionException.
                        val executor = ThreadPoolExecutor(3, 3, 0L, TimeUnit.MILLISECONDS, ArrayBlockingQueue<Runnable>(15))
                        val downloadList = ArrayList<String>()
                        val bannerList = ArrayList<String>()
                        val iconList = ArrayList<String>()
                        // Pages and assets are cached under filesDir/custom_ads; mkdir creates
                        // only that last directory.
                        val dir = File(filesDir.toString(), "custom_ads")
                        if (!dir.exists()) dir.mkdir()
                        iconList.add(interstitialAd.advertisement?.icon.toString())
                        interstitialAd.advertisement?.id
                        interstitialAd.pageUrl = interstitialAd.advertisement!!.designPage
                        val ptemp = File.separator
                        // Keeps the text after the last '/': a/b/page.html gives page.html. A URL
                        // without '/' is used whole, because lastIndexOf returns -1 and adding 1
                        // gives 0.
                        val mpageUrlName = interstitialAd.pageUrl.substring(interstitialAd.pageUrl.lastIndexOf('/') + 1)
                        val fileName = dir.toString() + ptemp + mpageUrlName
                        val customList: String? = interstitialAd.advertisement?.customMulti
                        // customMulti, when set, is a JSON array whose objects each add one banner
                        // name and one icon name; a missing key makes getString throw.
                        if (customList != null && customList != "") {
                            val jsonArr = JSONArray(customList)
                            for (i in 0 until jsonArr.length()) {
                                val jObj = jsonArr.getJSONObject(i)
                                bannerList.add(jObj.getString("banner"))
                                iconList.add(jObj.getString("icon"))
                            }
                        }
                        // Only names with no file yet under custom_ads are queued for download;
                        // the full banner and icon lists still go to the listeners.
                        bannerList.forEach {
                            if (!File(dir, it).exists()) downloadList.add(it)
                        }
                        iconList.forEach {
                            if (!File(dir, it).exists()) downloadList.add(it)
                        }
                        // page already downloaded: only fetch missing assets, else fetch the page first
                        if (FileExistenceChecker.exists(fileName)) {
                            val assetDownloaderCallback = AssertDownloadingListener(executor, bannerList, iconList, interstitialAd, advertisement)
                            AssertDownloading(this@SplashActivity, downloadList, assetDownloaderCallback).executeOnExecutor(executor)
                        } else {
                            val downloadPath = dir.absolutePath.toString()
                            val htmlDownloadListener = HtmlPageDownloadingListener(interstitialAd, this@SplashActivity, downloadList, iconList, bannerList, executor)
                            HtmlPageDownloading(this@SplashActivity, downloadPath, htmlDownloadListener).executeOnExecutor(executor, interstitialAd.pageUrl)
                        }
                    } else {
                        // onAdFailed is empty for this ad, so with no advertisement nothing is
                        // shown and openNextScreen is not called from here.
                        interstitialAd.adsListener?.onAdFailed()
                    }
                    // Applied after the downloads start; STYLE_NO_FRAME with theme 0 drops the
                    // dialog frame.
                    interstitialAd.setStyle(DialogFragment.STYLE_NO_FRAME, 0)
                }
                "NO_DATA_FOUND" -> skipAds = true
            }
        } else {
            // An empty list falls back to the offline splash interstitial, but only when that ad
            // is enabled; otherwise nothing loads.
            val offlineAd = OfflineAds.OFFLINE_SPLASH_FULL_SCREEN
            if (offlineAd.isOfflineAdEnabled()) {
                val resultUrl = offlineAd.getOfflineAdUnitId()
                val callback = SplashActions(this@SplashActivity, 4)
                lifecycleScope.launch { InterstitialAdLoadCoroutine(this@SplashActivity, resultUrl, callback).invokeSuspend() }
            }
        }
    }
    /**
     * Progress only moves up and never past 100. With currentProgress at 55,
     * coerceIn(currentProgress, 100) turns 30 into 55 and 120 into 100. SplashRunnable(this, 1) is
     * posted to the UI thread only when the value actually rises, so repeated milestones such as
     * the several 85s post nothing.
     */
    fun updateProgress(newProgress: Int) {
        val value = newProgress.coerceIn(currentProgress, 100)
        if (value > currentProgress) {
            currentProgress = value
            runOnUiThread(SplashRunnable(this, 1))
        }
    }
    /**
     * Reports progress 5 and 10; later steps report 30, 45, 55, 85, 98 and 100.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the layout extend into the short-edge display cutout area.
        window.attributes.layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        // Immersive sticky mode hides the status and navigation bars; the listener set on
        // decorView receives later visibility changes.
        window.decorView.systemUiVisibility =
            android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            android.view.View.SYSTEM_UI_FLAG_FULLSCREEN or
            android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        val decorView = window.decorView
        decorView.setOnSystemUiVisibilityChangeListener(SystemUiVisibilityListener(1, decorView))
        // Mask and flags are the same set, so each listed flag is turned on: the window keeps the
        // screen on and can show over the lock screen.
        window.setFlags(
            android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
            android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
            android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN or
            android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
            android.view.WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
            android.view.WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
            android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
            android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
            android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN or
            android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
            android.view.WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
            android.view.WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        )
        setContentView(binding.root)
        // With the exit flag set, onCreate stops after finishAffinity, so nothing below runs,
        // including the launch-count increment.
        if (intent.getBooleanExtra("exit_process", false)) {
            finishAffinity()
            return
        }
        // Setting 139 counts launches, and the incremented value saved here is what scheduleLaunch
        // and loadInterstitialAd read. toInt throws on a non-numeric stored value.
        val launchCount = RoomDatabaseGst.getAppSettingsDao()?.getValue(139) ?: "0"
        val newCount = launchCount.toInt() + 1
        saveAppSetting(139, newCount.toString())
        lifecycleScope.launch { SplashBlurCoroutine(this@SplashActivity).run() }
        binding.tvProgressText.setFactory(SwitcherTextFactory(this))
        progressTexts = arrayListOf(
            getString(R.string.progress_1),
            getString(R.string.progress_2),
            getString(R.string.progress_3),
        )
        if (progressTexts.isNotEmpty()) {
            textHandler.post(textSliderRunnable)
        }
        updateProgress(5)
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels
        updateProgress(10)
        // Assigned before registerNetworkCallback runs; onDestroy pairs that call with
        // unregisterNetworkCallback.
        networkStateListener = SplashActivityCallback(this, 0)
        registerNetworkCallback()
        fallbackAction = SplashActions(this, 1)
        // Setting 115 holds the language code and defaults to "en".
        val appLanguage = RoomDatabaseGst.getAppSettingsDao()?.getValue(115) ?: "en"
        setAppLocale(appLanguage)
    }
    override fun onDestroy() {
        super.onDestroy()
        unregisterNetworkCallback()
    }
    /**
     * LevelPlay results: a load reports 85 and waits for showAdOrStart, while a close or display
     * failure moves on to the next screen.
     */
    override fun onAdLoaded(adInfo: LevelPlayAdInfo) { updateProgress(85) }
    override fun onAdDisplayed(adInfo: LevelPlayAdInfo) { }
    override fun onAdClosed(adInfo: LevelPlayAdInfo) { super.onAdClosed(adInfo); openNextScreen() }
    override fun onAdDisplayFailed(error: LevelPlayAdError, adInfo: LevelPlayAdInfo) { super.onAdDisplayFailed(error, adInfo); openNextScreen() }
    /**
     * A failed load reports 85 and asks loadInterstitialAd again with the cap applied.
     */
    override fun onAdLoadFailed(error: LevelPlayAdError) {
        error.errorMessage
        updateProgress(85)
        this@SplashActivity.loadInterstitialAd(true) }
    /**
     * Back is consumed, so it cannot leave the splash screen; other keys get the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) return true
        return super.onKeyDown(keyCode, event)
    }
    /**
     * The loading dialog, if any, is dismissed first without state-loss checks. Setting 133 then
     * records whether any active subscription exists, as "true" or "false".
     */
    override fun onReceived(customerInfo: CustomerInfo) {
        loadingDialog?.dismissAllowingStateLoss()
        if (customerInfo.activeSubscriptions.isNotEmpty()) {
            customerInfo.latestExpirationDate
            saveAppSetting(133, true.toString())
        } else {
            saveAppSetting(133, false.toString())
        }
    }
    companion object {
        const val DUMMY_INDEX = 0
        /**
         * Setting 132 = "true" skips both consent and the country check. Otherwise, a user country
         * matching any listed code also starts ads directly. Only the remaining users go through
         * the consent request, where ConsentCallback serves as both the success and failure
         * listener.
         */
        fun checkConsentAndStart(activity: SplashActivity, driveMode: Boolean) {
            val skipPrecheck = RoomDatabaseGst.getAppSettingsDao()?.getValue(132) ?: "false"
            if (skipPrecheck.toBoolean()) {
                activity.startSplashAds(driveMode)
                return
            }
            // users in these countries skip the consent request
            val excluded = arrayListOf(
                "AF", "AM", "AZ", "BH", "BD", "BT", "BN", "KH", "CN", "CY", "GE", "IN", "ID", "IR", "IQ", "IL", "JP",
                "JO", "KZ", "KW", "KG", "LA", "LB", "MY", "MV", "MN", "MM", "NP", "KP", "OM", "PK", "PS", "PH", "QA",
                "SA", "SG", "KR", "LK", "SY", "TW", "TJ", "TH", "TL", "TR", "TM", "AE", "UZ", "VN", "YE",
            )
            if (excluded.isNotEmpty()) {
                excluded.forEach {
                    // The country is lowercased and compared ignoring case. With no instance it
                    // defaults to "in", which matches "IN" and so skips consent.
                    val userCountry = instance?.let { it.getCountryCode().trim().lowercase() } ?: "in"
                    if (it.equals(userCountry, ignoreCase = true)) {
                        activity.startSplashAds(driveMode)
                        return
                    }
                }
            }
            activity.consentInformation = UserMessagingPlatform.getConsentInformation(activity)
            // The debug settings add one hashed test device id, and the request is not tagged as
            // under the age of consent.
            val debugSettings = ConsentDebugSettings.Builder(activity).addTestDeviceHashedId("6cc82c6b-6587-46eb-8626-cf47b69d9621").build()
            val params = ConsentRequestParameters.Builder().setConsentDebugSettings(debugSettings).setTagForUnderAgeOfConsent(false).build()
            activity.consentInformation?.requestConsentInfoUpdate(
                activity,
                params,
                ConsentCallback(activity, driveMode),
                ConsentCallback(activity, driveMode),
            )
        }
    }
}
