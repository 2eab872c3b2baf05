/*
 * Loads ads from Google Mobile Ads, and LevelPlay in one splash case, into top-level slots that
 * screens read later. resolveAdsList turns a placement's live configuration, stored in Room, into
 * a three-item list of network keyword, ad unit id and child id. It applies frequency caps and
 * rotation kept in SharedPreferences. An empty list sends a loader to the placement's offline
 * unit, while the "NO_DATA_FOUND" list matches no keyword and starts no request for that
 * placement. Loaders set a slot's loading flag before a request and clear it from the listeners;
 * showBanner and releaseNativeAd free slots so the next load call refills them. When no live
 * config applies, the splash loader falls back through offline interstitial, app-open and banner
 * units in turn.
 */
package com.syneno

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.intuit.sdp.R
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.games.addGameBanner
import com.syneno.jobs.isCleverAdsEnabled
import com.syneno.jobs.loadAdsForPlacement
import com.syneno.jobs.syncPlacement
import com.syneno.snapcial.instance
import com.syneno.snapcial.snapcialads.adscommon.NativeBannerAdListener
import com.syneno.snapcial.snapcialads.adscommon.addBannerToLayout
import com.syneno.snapcial.snapcialads.adscommon.loadInlineAdaptiveBanner
import com.syneno.snapcial.snapcialads.adscommon.showCustomBanner
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd
import pelroro.BannerAdStatusCallback

/**
 * Filled when the splash interstitial loads. Set back to null on a failed load, or by
 * SplashInterstitialCallback once the ad is dismissed or fails to show, so a non-null value means
 * an ad is ready.
 */
var splashInterstitialAd: InterstitialAd? = null

/**
 * Same lifecycle as splashInterstitialAd, but for the splash app-open ad, and cleared by
 * SplashAppOpenCallback.
 */
var splashAppOpenAd: AppOpenAd? = null

/**
 * Created with its load already started when the splash placement resolves to "iron_source"; no
 * load callback is attached in this file.
 */
var levelPlayInterstitial: LevelPlayInterstitialAd? = null

/**
 * Set by CollapsibleBannerListener when a banner from the BannerAds/BannerAdMaster overload of
 * loadAdaptiveBanner finishes loading; each later load overwrites it.
 */
var collapsibleBannerAd: AdView? = null

/**
 * One native ad per onboarding slot, indexed by onboardingIndex; slot 5 covers any value that is
 * not one of the five onboarding units.
 */
val nativeOnboardingAds = arrayOfNulls<NativeAd>(6)

/**
 * Banner used in place of a page's native onboarding ad. It is filled only after that slot's
 * native request failed and the fallback banner then loaded.
 */
val onboardingBannerAds = arrayOfNulls<AdView>(6)

/**
 * Set just before a repeat request for that onboarding slot is issued.
 */
private val onboardingRetrying = BooleanArray(6)


// Native ad slots: [Home=0, Back=1, Save=2]
val nativeAds        = arrayOfNulls<NativeAd>(3)
/**
 * MEDIUM_RECTANGLE banners for the same three slots, used when the placement resolves to
 * "Mediuam_Rectangle" or "Large_Banner". A slot counts as free only when both this array and
 * nativeAds hold null for it.
 */
val nativeAdViews    = arrayOfNulls<AdView>(3)
/**
 * True from just before a request starts until one of its listeners fires; isNativeAdAvailable
 * refuses to start another load for the slot while it is set.
 */
val nativeLoadingFlags = arrayOf(false, false, false)
/**
 * Set by releaseNativeAd when a slot's content is handed out.
 */
val nativeShownFlags   = arrayOf(false, false, false)


// Banner slots: [Home_Banner=0, Banner_All=1, other=2]
val bannerAdViews    = arrayOfNulls<AdView>(3)
/**
 * True while a banner request for the slot is in flight; cleared on load or on failure.
 */
val bannerLoadingFlags = arrayOf(false, false, false)
/**
 * Set by showBanner when it takes the cached view, and reset to false by loadBannerView when it
 * starts a replacement. A true value lets a reload go ahead even though a view is still cached.
 */
val bannerShownFlags   = arrayOf(false, false, false)

/**
 * The unit id stored for this enum's key, or an empty string when the offline DAO is unavailable
 * or has no path for the key.
 */
fun OfflineAds.getOfflineAdUnitId(): String {
    return RoomDatabaseGst.getAdsOfflineDao()?.getPath(key) ?: ""
}

/**
 * Enabled only when the count for the key is exactly 1; a missing DAO makes the comparison null ==
 * 1, which is false.
 */
fun OfflineAds.isOfflineAdEnabled(): Boolean {
    return RoomDatabaseGst.getAdsOfflineDao()?.getCountById(key) == 1
}

/**
 * Uses the online config first. A failed network load calls this again with fromOffline = true,
 * which takes the list from loadAdsForPlacement instead of resolveAdsList.
 */
fun Context.loadFirstSessionSplashAds(fromOffline: Boolean = false) {
    val ctx = this
    val adsList = if (fromOffline) {
        loadAdsForPlacement(ctx, "Appopen_Splash")
    } else {
        resolveAdsList(ctx, "Appopen_Splash")
    }
    // Only an empty list reaches the offline chain. The three-item "NO_DATA_FOUND" list is
    // non-empty and matches no keyword below, so the splash loads nothing.
    if (adsList.isNotEmpty()) {
        when (adsList[0]) {
            "Splash_Inter" -> {
                // Index 1 of a resolved list is the ad unit id; index 0 is the network keyword.
                val id = adsList[1]
                InterstitialAd.load(ctx, id, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        splashInterstitialAd = null
                        loadFirstSessionSplashAds(fromOffline = true)
                    }
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        splashInterstitialAd = interstitialAd
                    }
                })
            }
            "iron_source" -> {
                val id = adsList[1]
                levelPlayInterstitial = LevelPlayInterstitialAd(id).also { it.loadAd() }
            }
            "Google" -> {
                AppOpenAd.load(ctx, adsList[1], AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        super.onAdLoaded(ad)
                        splashAppOpenAd = ad
                    }
                    override fun onAdFailedToLoad(ad: LoadAdError) {
                        super.onAdFailedToLoad(ad)
                        splashAppOpenAd = null
                        loadFirstSessionSplashAds(fromOffline = true)
                    }
                })
            }
            else -> {}
        }
    } else {
        // Offline chain, tried in order: full-screen interstitial, then app open, then the 300x60
        // splash banner. Each failure hands over to the next step through SplashFallbackCallback.
        val offlineInterType = OfflineAds.OFFLINE_SPLASH_FULL_SCREEN
        if (offlineInterType.isOfflineAdEnabled()) {
            // Step 0 tries the offline app-open unit before falling back to the banner.
            val fallback = SplashFallbackCallback(ctx, 0)
            InterstitialAd.load(ctx, offlineInterType.getOfflineAdUnitId(), AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    splashInterstitialAd = null
                    fallback.invoke()
                }
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    splashInterstitialAd = interstitialAd
                }
            })
        } else {
            val offlineAppOpenType = OfflineAds.OFFLINE_SPLASH_APP_OPEN
            if (offlineAppOpenType.isOfflineAdEnabled()) {
                // Step 1 goes straight to the banner, because the app open is the unit being tried
                // here.
                val fallback = SplashFallbackCallback(ctx, 1)
                AppOpenAd.load(ctx, offlineAppOpenType.getOfflineAdUnitId(), AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        super.onAdLoaded(ad)
                        splashAppOpenAd = ad
                    }
                    override fun onAdFailedToLoad(ad: LoadAdError) {
                        super.onAdFailedToLoad(ad)
                        splashAppOpenAd = null
                        fallback.invoke()
                    }
                })
            } else {
                // Neither offline full-screen unit is enabled, so only the banner remains.
                SplashFallbackCallback(ctx, 1).invoke()
            }
        }
    }
    // Runs on every call, online or offline, and only when instance is non-null. It does not wait
    // for the splash request to finish.
    instance?.loadBackupAd("inter_backup", false)
}



/**
 * Dispatches on the keyword the same way as the splash loader: an adaptive inline banner, a native
 * ad rendered as a banner, or the in-house banner. The offline banner is used only when the
 * resolved list is empty.
 */
fun Activity.loadEditorBanner(container: LinearLayout) {
    val adsList = resolveAdsList(this, "Banner_Editor")
    if (adsList.isNotEmpty()) {
        when (adsList[0]) {
            "Google_Banner", "OpenBiding" -> {
                loadInlineAdaptiveBanner(
                    activity   = this,
                    placement  = adsList[1],
                    bannerPlacement = BannerAdStatusCallback(container, this, 1)
                )
            }
            "Native_Banner" -> {
                val cb = BannerAdStatusCallback(container, this, 0)
                // The loaded native ad and the listener's events both reach the same
                // BannerAdStatusCallback, which receives "onAdLoaded" together with the ad.
                AdLoader.Builder(this, adsList[1])
                    .forNativeAd { ad -> cb("onAdLoaded", ad) }
                    .withAdListener(NativeBannerAdListener(cb))
                    .build()
                    .loadAd(AdRequest.Builder().build())
            }
            "CUSTOM" -> {
                // resolveAdsList returns "CUSTOM" in every position when an enabled CUSTOM child
                // comes first in the placement's config.
                container.showCustomBanner()
            }
        }
    } else {
        val offlineBanner = OfflineAds.OFFLINE_BANNER
        if (offlineBanner.isOfflineAdEnabled()) {
            loadInlineAdaptiveBanner(
                activity        = this,
                placement       = offlineBanner.getOfflineAdUnitId(),
                bannerPlacement = BannerAdStatusCallback(container, this, 2)
            )
        }
    }
}

/**
 * Shows the cached banner for the placement in the container. It starts no load itself, so
 * loadAdaptiveBanner must have run earlier for the slot to be filled.
 */
fun AppCompatActivity.showBanner(placement : String, container: LinearLayout) {
    // App setting 133 is stored as text. Only a case-insensitive "true" hides the banner; a
    // missing DAO or value reads as "false".
    val isGameloading = RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false"
    if (isGameloading.toBoolean()){
        container.visibility= View.GONE
    }
    else{
        // Checks isCleverAdsEnabled for "Banner_Editor", not for the placement passed in. When
        // that is true, every placement goes to addBannerToLayout.
        if (isCleverAdsEnabled("Banner_Editor")) {
            addBannerToLayout(container)
        } else if (!isFinishing) {
            val isEditorBannerActive = isCleverAdsEnabled(placement)
            if (isEditorBannerActive) {
                addBannerToLayout(container)
            } else {
                // Get pre-loaded banner
                val pos = when (placement) {
                    "Home_Banner" -> 0
                    "Banner_All" -> 1
                    else -> 2
                }

                // Any placement other than Home_Banner and Banner_All shares slot 2.
                var bannerView: View? = bannerAdViews.getOrElse(pos) { null }
                if (bannerView == null) {
                    // With no cached view, getAdaptiveBanner55 supplies one and the shown flag
                    // stays untouched. If that also gives null, the game banner below is used.
                    bannerView = getAdaptiveBanner55()
                } else {
                    // The pre-loaded banner is now shown, so the slot may be reloaded
                    bannerShownFlags[pos] = true
                }
                if (bannerView != null) {
                    (bannerView.parent as? ViewGroup)?.removeView(bannerView)
                    container.removeAllViews()
                    container.addView(bannerView)

                    bannerView.bringToFront()
                } else {
                    // Fallback to game banner
                    container.removeAllViews()
                    // The container may have been hidden by an earlier call while setting 133 was
                    // true, so it is made visible again.
                    container.visibility = View.VISIBLE
                    addGameBanner(container)

                }
            }
        }
    }
}

/**
 * Preloads a banner into the placement's slot for showBanner. It returns before any request,
 * including the backup, while setting 133 is true or isCleverAdsEnabled is true for the placement.
 */
fun Context.loadAdaptiveBanner(adSize: AdSize, placement: String) {
    val isGameloading = RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false"
    if (isGameloading.toBoolean() || isCleverAdsEnabled(placement)) return

    val adsList = resolveAdsList(this, placement)
    if (adsList.isEmpty()) {
        // An empty list means no live child was chosen, so the placement's offline unit is tried.
        // Placements other than Banner_Editor and Home_Banner share OFFLINE_BANNER.
        val offlineBanner = when (placement) {
            "Banner_Editor" -> OfflineAds.OFFLINE_BANNER_EDIT
            "Home_Banner" -> OfflineAds.OFFLINE_BANNER_BOTTOM_HOME
            else -> OfflineAds.OFFLINE_BANNER
        }
        if (offlineBanner.isOfflineAdEnabled()) {
            loadBannerView(this, adSize, placement, offlineBanner.getOfflineAdUnitId())
        }
    } else {
        // Only Google_Banner and OpenBiding load as a plain banner here; "NO_DATA_FOUND" and any
        // other keyword start no request.
        when (adsList[0]) {
            "Google_Banner", "OpenBiding" -> loadBannerView(this, adSize, placement, adsList[1])
            else -> {}
        }
    }

    // Runs after both branches; only the early return above skips it.
    bannerBackUp(adSize, BannerAds.ADAPTIVE_55_SDP, false)
}

/**
 * Starts at most one banner request per slot and stores the view in bannerAdViews only after it
 * loads.
 */
fun loadBannerView(context: Context, adSize: AdSize, placement: String, placementId: String) {
    val pos = when (placement) { "Home_Banner" -> 0; "Banner_All" -> 1; else -> 2 }
    val isShown = bannerShownFlags.getOrNull(pos) == true
    val existingView = bannerAdViews.getOrElse(pos) { null }
    val isLoading = bannerLoadingFlags.getOrNull(pos) == false
    // The request goes ahead when the cached banner was shown, or when nothing is cached and no
    // request is in flight; isLoading is true when the flag is false. First call: not shown, no
    // view, flag false, so it loads. A second call before onAdLoaded sees the flag set and
    // returns. Once the view is cached but unshown, calls return too.
    if (!isShown && (existingView != null || !isLoading)) return

    // Set before the request so that a repeat call during loading is ignored.
    bannerLoadingFlags[pos] = true

    // With shown reset, the slot is not reloaded again until showBanner takes the view this
    // request stores.
    bannerShownFlags[pos] = false

    AdView(context).apply {
        this.adSize = adSize
        adUnitId = placementId
        loadAd(AdRequest.Builder().build())

        adListener = object : AdListener() {
            override fun onAdFailedToLoad(p0: LoadAdError) {
                super.onAdFailedToLoad(p0)
                // A failure stores nothing, so the slot stays empty and the next loadBannerView
                // call for it retries.
                bannerLoadingFlags[if (placement == "Home_Banner") 0 else if (placement == "Banner_All") 1 else 2] = false
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                val adPos = if (placement == "Home_Banner") 0 else if (placement == "Banner_All") 1 else 2
                syncPlacement(placement)
                bannerLoadingFlags[adPos] = false
                // Replaces whatever view the slot held; showBanner picks this one up on its next
                // call.
                bannerAdViews[adPos] = this@apply
            }
        }
    }
}


/**
 * Fills one native slot for later display, chosen by the resolved keyword: a NativeAd goes into
 * nativeAds, a MEDIUM_RECTANGLE banner into nativeAdViews.
 */
fun Context.loadNativeAd(placement: String, fromOffline: Boolean = false) {
    val isGameloading = RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false"
    // Also skips the backup requests at the end.
    if (isGameloading.toBoolean()) return
    val ctx = this
    isNativeAdAvailable(placement)
    // Only an empty slot with no request in flight is loaded; the backup requests below run either
    // way.
    if (isNativeAdAvailable(placement)) {
        val pos = when (placement) {
            "Native_Home" -> 0
            "Native_Back" -> 1
            else          -> 2
        }
        // Each path below clears this flag again: both listeners, the unmatched-keyword branch,
        // and the disabled-offline branch.
        nativeLoadingFlags[pos] = true

        val adsList = if (fromOffline) {
            loadAdsForPlacement(ctx, placement)
        } else {
            resolveAdsList(ctx, placement)
        }

        if (adsList.isNotEmpty()) {
            when (adsList[0]) {
                "Google", "OpenBiding" -> {
                    // The NativeAd is stored by the forNativeAd callback. The listener only clears
                    // the flag and, on failure, retries from the offline source.
                    AdLoader.Builder(ctx, adsList[1])
                        .forNativeAd { ad -> nativeAds[pos] = ad }
                        .withAdListener(object : AdListener() {
                            override fun onAdFailedToLoad(error: LoadAdError) {
                                super.onAdFailedToLoad(error)
                                nativeLoadingFlags[pos] = false
                                // The flag is cleared before the retry because the retry passes
                                // through isNativeAdAvailable, which refuses a slot that is still
                                // loading.
                                ctx.loadNativeAd(placement, fromOffline = true)
                            }
                            override fun onAdLoaded() {
                                super.onAdLoaded()
                                syncPlacement(placement)
                                nativeLoadingFlags[pos] = false
                            }
                        })
                        .build().loadAd(AdRequest.Builder().build())
                }
                "Mediuam_Rectangle", "Large_Banner" -> {
                    // Both keywords load the same MEDIUM_RECTANGLE size into nativeAdViews.
                    AdView(ctx).apply {
                        adSize     = AdSize.MEDIUM_RECTANGLE
                        adUnitId   = adsList[1]
                        loadAd(AdRequest.Builder().build())
                        adListener = object : AdListener() {
                            override fun onAdFailedToLoad(error: LoadAdError) {
                                super.onAdFailedToLoad(error)
                                nativeLoadingFlags[pos] = false
                                ctx.loadNativeAd(placement, fromOffline = true)
                            }
                            override fun onAdLoaded() {
                                super.onAdLoaded()
                                syncPlacement(placement)
                                nativeAdViews[pos] = this@apply
                                nativeLoadingFlags[pos] = false
                            }
                        }
                    }
                }
                else -> { nativeLoadingFlags[pos] = false }
            }
        } else {
            // Offline fallback
            val offlineNative = when (placement) {
                "Native_Home" -> OfflineAds.OFFLINE_NATIVE_HOME_TOP
                "Native_Back" -> OfflineAds.OFFLINE_NATIVE_BACK
                else          -> OfflineAds.OFFLINE_NATIVE_SAVE
            }
            // An offline failure is final: only the flag is cleared, with no further retry.
            if (offlineNative.isOfflineAdEnabled()) {
                AdLoader.Builder(ctx, offlineNative.getOfflineAdUnitId())
                    .forNativeAd { ad -> nativeAds[pos] = ad }
                    .withAdListener(object : AdListener() {
                        override fun onAdFailedToLoad(error: LoadAdError) {
                            super.onAdFailedToLoad(error)
                            nativeLoadingFlags[pos] = false
                        }
                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            nativeLoadingFlags[pos] = false
                        }
                    })
                    .build().loadAd(AdRequest.Builder().build())
            } else {
                nativeLoadingFlags[pos] = false
            }
        }
    }
    // Backups run on every call where setting 133 is not true, whether or not a new native request
    // was started.
    ctx.bannerBackUp(AdSize.MEDIUM_RECTANGLE, BannerAds.MEDIUM_RECTANGLE, false)

    ctx.loadBackupAd("native_backup", false)
}

/**
 * Slot of an onboarding unit in nativeOnboardingAds / onboardingBannerAds: ONBOARDING_1..4 map to
 * 0..3, FULL to 4, anything else to 5.
 */
private fun onboardingIndex(onboardingEnum: OfflineAds): Int = when (onboardingEnum) {
    OfflineAds.OFFLINE_NATIVE_ONBOARDING_1 -> 0
    OfflineAds.OFFLINE_NATIVE_ONBOARDING_2 -> 1
    OfflineAds.OFFLINE_NATIVE_ONBOARDING_3 -> 2
    OfflineAds.OFFLINE_NATIVE_ONBOARDING_4 -> 3
    OfflineAds.OFFLINE_NATIVE_ONBOARDING_FULL -> 4
    else -> 5
}

/**
 * Loads the native ad for one onboarding page from its offline unit. Only the five onboarding enum
 * values start a request; any other value reaches only the backup call at the end.
 */
fun Context.loadNativeOnboardingAd(onboardingEnum: OfflineAds, rectanglesize: AdSize) {
    val ctx = this
    onboardingEnum.toString()
    when (onboardingEnum) {
        OfflineAds.OFFLINE_NATIVE_ONBOARDING_1,
        OfflineAds.OFFLINE_NATIVE_ONBOARDING_2,
        OfflineAds.OFFLINE_NATIVE_ONBOARDING_3,
        OfflineAds.OFFLINE_NATIVE_ONBOARDING_4,
        OfflineAds.OFFLINE_NATIVE_ONBOARDING_FULL -> {
            if (onboardingEnum.isOfflineAdEnabled()) {
                // Read and cleared before the request, so a retry flag set by a failed first
                // attempt applies to exactly one following call.
                val isRetry = onboardingRetrying[onboardingIndex(onboardingEnum)]
                onboardingRetrying[onboardingIndex(onboardingEnum)] = false
                val id = onboardingEnum.getOfflineAdUnitId()

                AdLoader.Builder(ctx, id)
                    .forNativeAd { ad -> nativeOnboardingAds[onboardingIndex(onboardingEnum)] = ad }
                    .withAdListener(object : AdListener() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            super.onAdFailedToLoad(adError)
                            val index = onboardingIndex(onboardingEnum)
                            // On each native failure, first attempt or retry, a banner of the
                            // caller's size is requested from OFFLINE_BANNER_FAIL. It is stored in
                            // the page's banner slot once it loads; a failure of that banner is
                            // not handled.
                            val offlineBanner = OfflineAds.OFFLINE_BANNER_FAIL

                            val bannerView = AdView(ctx)
                            bannerView.adSize = rectanglesize
                            bannerView.adUnitId = offlineBanner.getOfflineAdUnitId()
                            bannerView.loadAd(AdRequest.Builder().build())
                            bannerView.adListener = object : AdListener() {
                                override fun onAdLoaded() {
                                    super.onAdLoaded()
                                    onboardingBannerAds[index] = bannerView
                                }
                            }

                            // A failed first request issues one fresh request for the same page.
                            if (!isRetry) onboardingRetrying[index] = true
                            // Trace: the first call reads false and requests. A failure sets the
                            // flag and calls again, which reads true, clears it and requests. A
                            // second failure sees isRetry true and stops, leaving only the
                            // fallback banner.
                            if (!isRetry) when (onboardingEnum) {
                                OfflineAds.OFFLINE_NATIVE_ONBOARDING_1 -> ctx.loadNativeOnboardingAd(OfflineAds.OFFLINE_NATIVE_ONBOARDING_1, rectanglesize)
                                OfflineAds.OFFLINE_NATIVE_ONBOARDING_2 -> ctx.loadNativeOnboardingAd(OfflineAds.OFFLINE_NATIVE_ONBOARDING_2, rectanglesize)
                                OfflineAds.OFFLINE_NATIVE_ONBOARDING_3 -> ctx.loadNativeOnboardingAd(OfflineAds.OFFLINE_NATIVE_ONBOARDING_3, rectanglesize)
                                OfflineAds.OFFLINE_NATIVE_ONBOARDING_4 -> ctx.loadNativeOnboardingAd(OfflineAds.OFFLINE_NATIVE_ONBOARDING_4, rectanglesize)
                                else -> ctx.loadNativeOnboardingAd(OfflineAds.OFFLINE_NATIVE_ONBOARDING_FULL, rectanglesize)
                            }
                        }
                    })
                    .build()
                    .loadAd(AdRequest.Builder().build())
            } else {
                when (onboardingEnum) {
                    OfflineAds.OFFLINE_NATIVE_ONBOARDING_1 -> if (onboardingEnum.isOfflineAdEnabled()) ctx.loadNativeOnboardingAd(OfflineAds.OFFLINE_NATIVE_ONBOARDING_1, rectanglesize)
                    OfflineAds.OFFLINE_NATIVE_ONBOARDING_2 -> if (onboardingEnum.isOfflineAdEnabled()) ctx.loadNativeOnboardingAd(OfflineAds.OFFLINE_NATIVE_ONBOARDING_2, rectanglesize)
                    OfflineAds.OFFLINE_NATIVE_ONBOARDING_3 -> if (onboardingEnum.isOfflineAdEnabled()) ctx.loadNativeOnboardingAd(OfflineAds.OFFLINE_NATIVE_ONBOARDING_3, rectanglesize)
                    OfflineAds.OFFLINE_NATIVE_ONBOARDING_4 -> if (onboardingEnum.isOfflineAdEnabled()) ctx.loadNativeOnboardingAd(OfflineAds.OFFLINE_NATIVE_ONBOARDING_4, rectanglesize)
                    else -> if (onboardingEnum.isOfflineAdEnabled()) ctx.loadNativeOnboardingAd(OfflineAds.OFFLINE_NATIVE_ONBOARDING_FULL, rectanglesize)
                }
            }
        }
        else -> {}
    }

    // Runs for every enum value, including those that start no request.
    ctx.loadBackupAd("native_backup", false)
}


////////////////////////////////////////////////////////////// common live function for splash +editor////////////////////////////////////////

private const val KEY_CLEVER_ADS_ENABLED = 101
private const val LIVE_ADS_DEFAULT_ENABLED = "true"  // Default when setting not available

/**
 * Checks the master switch (setting 101, "true" when unavailable), then requires the placement's
 * count to be exactly 1; a missing live-ads DAO gives false.
 */
fun isLiveAdsEnabled(placement: String): Boolean {
    val isLiveAdsEnabled = RoomDatabaseGst.getAppSettingsDao()?.getValue(KEY_CLEVER_ADS_ENABLED) ?: LIVE_ADS_DEFAULT_ENABLED

    return if (isLiveAdsEnabled.toBoolean()) {
        RoomDatabaseGst.getLiveAdsDao()?.getCountById(placement) == 1
    } else {
        false
    }
}

/**
 * Also requires the placement row's own enable to be exactly 1 and a "Game" child whose enable is
 * not -1, so 0 still counts. A missing row or child list gives false.
 */
fun isGameAdEnabled(placement: String): Boolean {
    if (!isLiveAdsEnabled(placement)) return false
    val liveAds = RoomDatabaseGst.getLiveAdsDao()?.getById(placement)
    if (liveAds?.enable != 1) return false
    return liveAds.liveAdsChild?.any { 
        it.adsName == "Game" && it.enable != -1 
    } ?: false
}

/**
 * True only when the placement is live and has an in-house ("CUSTOM") child that is not disabled
 * (-1).
 */
fun isCustomAdEnabled(placement: String): Boolean {
    if (!isLiveAdsEnabled(placement)) return false
    // Unlike isGameAdEnabled, the row's own enable value is not checked here.
    return RoomDatabaseGst.getLiveAdsDao()?.getById(placement)?.liveAdsChild?.any {
        it.adsName == "CUSTOM" && it.enable != -1
    } ?: false
}

/**
 * Has three entries so callers that read indexes 0 and 1 stay in bounds while matching none of
 * their keywords. Unlike an empty list, it also keeps them off the offline fallback.
 */
fun getNoDataAdsList(): ArrayList<String> {
    return arrayListOf("NO_DATA_FOUND", "NO_DATA_FOUND", "NO_DATA_FOUND")
}


/**
 * Picks the network for a placement and returns [keyword, ad unit id, child id]. It returns an
 * empty list when there is no config or no enabled child, and the no-data list when ads are
 * switched off or capped.
 */
fun resolveAdsList(context: Context, placement: String): ArrayList<String> {
    // Check if live ads master switch is enabled
    val isLiveAdsEnabled = RoomDatabaseGst.getAppSettingsDao()?.getValue(101) ?: "true"

    // Setting 101 is the same master switch that isLiveAdsEnabled reads; setting 133 being "true"
    // also suppresses every placement.
    if (!isLiveAdsEnabled.toBoolean() || (RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean()){
        return getNoDataAdsList()
    } else {
        // This preferences file holds each placement's show counter under "<placement>_count", its
        // active flag under "<placement>_is_active", and its rotation position under the bare
        // placement name.
        val prefs = context.getSharedPreferences("videoCallAdsLoading", Context.MODE_PRIVATE)
        val placementData = RoomDatabaseGst.getLiveAdsDao()?.getData(placement)
        if (placementData != null) {
            // Opening a splash placement starts a new cycle: it calls delete on the
            // drip-backgrounds DAO and zeroes the four interstitial counters. Splash placements
            // themselves are never capped.
            if (placement == "Inter_Splash" || placement == "Appopen_Splash") {
                RoomDatabaseGst.getDripBackgroundsDao()?.delete()
                val globalPrefsEditor = prefs.edit()
                // Splash open - reset all limited placements to 0 and inactive
                globalPrefsEditor.putInt("Inter_Timer_count", 0)
                globalPrefsEditor.putBoolean("Inter_Timer_is_active", false)
                globalPrefsEditor.putInt("Inter_Select_count", 0)
                globalPrefsEditor.putBoolean("Inter_Select_is_active", false)
                globalPrefsEditor.putInt("Inter_Save_count", 0)
                globalPrefsEditor.putBoolean("Inter_Save_is_active", false)
                globalPrefsEditor.putInt("Inter_Back_count", 0)
                globalPrefsEditor.putBoolean("Inter_Back_is_active", false)
                globalPrefsEditor.apply()
            } else {
                // Cap example with count 2: the first call stores 1 and returns no data, and the
                // second stores 2 and returns no data. The third finds 2 not below 2, resets to 0,
                // marks the placement active and goes on to pick a network, so every third call
                // gets an ad.
                if (placementData.count != 0) {
                    val currentCount = prefs.getInt("${placement}_count", 0)
                    val adsToShow = placementData.count

                    val editor = prefs.edit()
                    if (currentCount < adsToShow) {
                        // Increment count
                        editor.putInt("${placement}_count", currentCount + 1)
                        editor.putBoolean("${placement}_is_active", false)
                        editor.apply()
                        return getNoDataAdsList()
                    } else {
                        // Reset count to 0 and activate
                        editor.putInt("${placement}_count", 0)
                        editor.putBoolean("${placement}_is_active", true)
                        editor.apply()
                    }
                } else if (placementData.count == 0 && (placement == "Inter_Timer" || placement == "Inter_Select" || placement == "Inter_Save" || placement == "Inter_Back")) {
                    // A zero count on the four interstitial placements keeps them active with the
                    // counter at zero; for other placements with count 0 the preferences are left
                    // as they are.
                    val editor = prefs.edit()
                    editor.putInt("${placement}_count", 0)
                    editor.putBoolean("${placement}_is_active", true)
                    editor.apply()
                }
            }

            // Map enabled LiveAdsChild entries (except CUSTOM and ALTERNATIVE) to LiveAds, preserving order
            val allAdsChild = placementData.liveAdsChild.mapNotNull { child ->
                when (child.adsName) {
                    "CUSTOM", "ALTERNATIVE" -> null
                    else -> if (child.enable != -1) LiveAds().apply {
                        id = child.id
                        adsId = child.adsId
                        adsKeyword = child.adsName
                        enable = child.enable
                    } else null
                }
            }

            // allAdsChild keeps, in config order, each network child whose enable is not -1, so 0
            // counts here. ALTERNATIVE rotates over this list; when the list is empty no child is
            // chosen at all, not even CUSTOM.
            val adsArray = arrayListOf<String>()
            // Use "enable" field, not "count" field
            placementData.liveAdsChild.forEach { childAd ->
                if (childAd.enable == 1 && allAdsChild.isNotEmpty()) {
                    // The first child with enable exactly 1, in config order, decides the result,
                    // and the function returns right after it.
                    when (childAd.adsName) {
                        "CUSTOM" -> {
                            // CUSTOM fills all three positions, so callers see "CUSTOM" as the
                            // keyword at index 0.
                            adsArray.add(0, "CUSTOM")
                            adsArray.add(1, "CUSTOM")
                            adsArray.add(2, "CUSTOM")
                        }
                        "ALTERNATIVE" -> {
                            val editor = prefs.edit()
                            // The stored position (default 1, reset to 1 when above the list size)
                            // picks allAdsChild[position - 1], and the next position is saved,
                            // wrapping to 1 after the last child. With three children, calls
                            // return children 0, 1, 2, 0 and so on. Position 5 always wraps to 1,
                            // so children past the fifth are never used.
                            when (prefs.getInt("${placement}", 1).let { if (it > allAdsChild.size) 1 else it }) {
                                1 -> {
                                    if (allAdsChild.size == 1) {
                                        editor.putInt("${placement}", 1)
                                        editor.apply()
                                        adsArray.add(0, allAdsChild[0].adsKeyword)
                                        adsArray.add(1, allAdsChild[0].adsId)
                                        adsArray.add(2, allAdsChild[0].id)
                                    } else {
                                        editor.putInt("${placement}", 2)
                                        editor.apply()
                                        adsArray.add(0, allAdsChild[0].adsKeyword)
                                        adsArray.add(1, allAdsChild[0].adsId)
                                        adsArray.add(2, allAdsChild[0].id)
                                    }

                                }
                                2 -> {
                                    if (allAdsChild.size == 2) {
                                        editor.putInt("${placement}", 1)
                                        editor.apply()
                                        adsArray.add(0, allAdsChild[1].adsKeyword)
                                        adsArray.add(1, allAdsChild[1].adsId)
                                        adsArray.add(2, allAdsChild[1].id)
                                    } else {
                                        editor.putInt("${placement}", 3)
                                        editor.apply()
                                        adsArray.add(0, allAdsChild[1].adsKeyword)
                                        adsArray.add(1, allAdsChild[1].adsId)
                                        adsArray.add(2, allAdsChild[1].id)
                                    }
                                }
                                3 -> {
                                    if (allAdsChild.size == 3) {
                                        editor.putInt("${placement}", 1)
                                        editor.apply()
                                        adsArray.add(0, allAdsChild[2].adsKeyword)
                                        adsArray.add(1, allAdsChild[2].adsId)
                                        adsArray.add(2, allAdsChild[2].id)
                                    } else {
                                        editor.putInt("${placement}", 4)
                                        editor.apply()
                                        adsArray.add(0, allAdsChild[2].adsKeyword)
                                        adsArray.add(1, allAdsChild[2].adsId)
                                        adsArray.add(2, allAdsChild[2].id)
                                    }
                                }
                                4 -> {
                                    if (allAdsChild.size == 4) {
                                        editor.putInt("${placement}", 1)
                                        editor.apply()
                                        adsArray.add(0, allAdsChild[3].adsKeyword)
                                        adsArray.add(1, allAdsChild[3].adsId)
                                        adsArray.add(2, allAdsChild[3].id)
                                    } else {
                                        editor.putInt("${placement}", 5)
                                        editor.apply()
                                        adsArray.add(0, allAdsChild[3].adsKeyword)
                                        adsArray.add(1, allAdsChild[3].adsId)
                                        adsArray.add(2, allAdsChild[3].id)
                                    }
                                }
                                5 -> {
                                    editor.putInt("${placement}", 1)
                                    editor.apply()
                                    adsArray.add(0, allAdsChild[4].adsKeyword)
                                    adsArray.add(1, allAdsChild[4].adsId)
                                    adsArray.add(2, allAdsChild[4].id)
                                }
                                // Unknown rotation state: try the next child
                                else -> return@forEach
                            }
                        }
                        else -> {
                            // Any other enabled child is returned as it is, even one whose name no
                            // caller handles as a keyword.
                            adsArray.add(0, childAd.adsName)
                            adsArray.add(1, childAd.adsId)
                            adsArray.add(2, childAd.id)
                        }
                    }
                    // forEach is inline, so this return ends resolveAdsList itself. On the
                    // return@forEach path this line is skipped and the next child is tried.
                    return adsArray
                }
            }
            // No child had enable 1, or allAdsChild was empty; callers treat an empty list as "use
            // the offline unit".
            return arrayListOf()
        } else{
            return arrayListOf()
        }
    }
}


/**
 * Converts the _120sdp dimension from pixels to dp by dividing by the screen density and
 * truncating; for example, 330 px at density 2.75 gives 120.
 */
fun Activity.getBannerWidthInDp(): Int {
    val display = windowManager.defaultDisplay
    val outMetrics = DisplayMetrics()
    display.getMetrics(outMetrics)
    val density = outMetrics.density
    val widthPixels = resources.getDimension(R.dimen._120sdp)
    return (widthPixels / density).toInt()
}


/**
 * Hands a slot's content over by dropping this file's reference to either the banner view or the
 * NativeAd, chosen by isReleaseView; the other reference stays.
 */
fun releaseNativeAd(placement: String, isReleaseView: Boolean) {
    val pos = when (placement) {
        "Native_Home" -> 0
        "Native_Back" -> 1
        else          -> 2
    }
    nativeShownFlags[pos] = true
    if (nativeShownFlags[pos] == true) {
        // Once both references are null and no load is running, isNativeAdAvailable reports the
        // slot free again.
        if (isReleaseView) {
            if (nativeAdViews[pos] != null) nativeAdViews[pos] = null
        } else {
            if (nativeAds[pos] != null) nativeAds[pos] = null
        }
    }
}

/**
 * Free means no stored NativeAd, no stored view and no request in flight; loadNativeAd requests
 * only for a free slot.
 */
fun isNativeAdAvailable(placement: String): Boolean {
    val pos = when (placement) {
        "Native_Home" -> 0
        "Native_Back" -> 1
        else          -> 2
    }
    return nativeAds[pos] == null && nativeAdViews[pos] == null && nativeLoadingFlags[pos] == false
}


/**
 * Steps of the offline splash fallback. Step 0 tries the offline app-open unit and moves on to the
 * banner if it is disabled or fails. Step 1 loads only the banner, and any other step does
 * nothing.
 */
private class SplashFallbackCallback(private val context: Context, private val step: Int) : () -> Unit {
    override fun invoke() {
        when (step) {
            0 -> {
                val offlineAppOpen = OfflineAds.OFFLINE_SPLASH_APP_OPEN
                if (offlineAppOpen.isOfflineAdEnabled()) {
                    val ctx = context
                    val fallback = SplashFallbackCallback(context, 1)
                    AppOpenAd.load(ctx, offlineAppOpen.getOfflineAdUnitId(), AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
                        override fun onAdLoaded(ad: AppOpenAd) {
                            super.onAdLoaded(ad)
                            splashAppOpenAd = ad
                        }
                        override fun onAdFailedToLoad(ad: LoadAdError) {
                            super.onAdFailedToLoad(ad)
                            splashAppOpenAd = null
                            fallback.invoke()
                        }
                    })
                } else {
                    context.loadAdaptiveBanner(BannerAds.ADAPTIVE_300X60, BannerAdMaster.SPLASH_2_BANNER)
                }
            }
            1 -> context.loadAdaptiveBanner(BannerAds.ADAPTIVE_300X60, BannerAdMaster.SPLASH_2_BANNER)
        }
    }
}

/**
 * Loads the splash fallback banner of the given size from the placement's offline unit. Once it
 * has loaded, CollapsibleBannerListener publishes it as collapsibleBannerAd, which the splash waits
 * for and the language screen shows.
 */
fun Context.loadAdaptiveBanner(size: BannerAds, placement: BannerAdMaster) {
    // Nothing is requested when the placement's offline unit is disabled.
    val offlineAd = placement.offlineAd
    if (!offlineAd.isOfflineAdEnabled()) return
    val adView = AdView(this)
    // As an expression with no else branch, this when must cover every BannerAds value, so a new
    // value needs a case here. ADAPTIVE_55_SDP maps to the fixed 320x50 BANNER size.
    adView.setAdSize(
        when (size) {
            BannerAds.ADAPTIVE_300X60 -> AdSize(300, 60)
            BannerAds.MEDIUM_RECTANGLE -> AdSize.MEDIUM_RECTANGLE
            BannerAds.ADAPTIVE_55_SDP -> AdSize.BANNER
        }
    )
    adView.adUnitId = offlineAd.getOfflineAdUnitId()
    // The listener is attached before the request starts, so it sees the outcome.
    adView.adListener = CollapsibleBannerListener(adView)
    adView.loadAd(AdRequest.Builder().build())
}
