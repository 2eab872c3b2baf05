/*
 * Keeps one cached backup ad per format (native, interstitial, rewarded, app-open and two banner
 * slots) in file-level holders, each paired with a loading flag and a showing flag. loadBackupAd
 * and bannerBackUp look up the ad unit in the backup-ids table and skip the load when one is
 * already running or a usable ad is held. Otherwise they count the request in the backup-request
 * table, start the SDK load, and retry at once on failure. A held ad counts as usable only while
 * it is not showing and its request timestamp is younger than its row's count in hours. The
 * getters and show functions hand out a usable ad once, then drop it and start the next load
 * through instance.
 */
package com.syneno

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.syneno.db.rooms.AdsBackupIds
import com.syneno.db.rooms.AdsBackupRequest
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.instance
import com.syneno.snapcial.snapcialads.adscommon.getSdpDimensionInDp
import kotlin.jvm.internal.Ref

// Ad holders
private var interstitialAd: InterstitialAd? = null
/**
 * Each format below keeps the same three values. The holder is filled by the load callback. The
 * loading flag is raised before an SDK load and cleared in its callback, and isLoading turns away
 * a second load while it is true. The showing flag is raised when the ad is handed out, so the
 * availability check stops offering it.
 */
private var interstitialLoading = false
private var interstitialShowing = false

private var rewardedAd: RewardedAd? = null
private var rewardedLoading = false
private var rewardedShowing = false


/**
 * This holder is public, unlike the others, because AppOpenAdBackUpShowCallback clears it and
 * resets appOpenShowing.
 */
var appOpenAd: AppOpenAd? = null
private var appOpenLoading = false
var appOpenShowing = false
/**
 * Set when the resume placement serves a game ad: AppOpenManager shows the game app-open on the
 * next foreground instead of a network ad.
 */
var appOpenPending = false

private var nativeAd: NativeAd? = null
private var nativeLoading = false
private var nativeShowing = false

/**
 * bannerBackUp fills this holder for BannerAds.ADAPTIVE_55_SDP under the key
 * adaptive_banner_backup, and isMediumRectangleAvailable reads it. adaptiveBanner55View is filled
 * for BannerAds.MEDIUM_RECTANGLE under the key adaptive_banner_55_backup.
 */
private var mediumRectangleBanner: AdView? = null
private var adaptiveBannerLoading = false
private var mediumRectangleShowing = false

private var adaptiveBanner55View: AdView? = null
private var adaptiveBanner55Loading = false
private var adaptiveBannerShowing = false

/**
 * Starts a load of the backup ad whose ads_backup row has the given name, but only when no load is
 * running and no usable ad is held. isFromFailed marks a retry: a successful first attempt deletes
 * the request row, while a successful retry leaves it. Each failure clears the holder and calls
 * this function again with isFromFailed = true.
 */
fun Context.loadBackupAd(name: String, isFromFailed: Boolean) {
    // App setting 133 turns the backup ads off
    if ((RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean()) return

    // A missing row or a null DAO ends the call before any flag is set.
    val backupIds = RoomDatabaseGst.getAdsBackupIdsDao()?.getById(name) ?: return

    isLoading(backupIds.name)
    // isLoading answers true for names it does not know, so an unexpected row name also stops
    // here.
    if (isLoading(backupIds.name)) return

    isNativeAvailable()
    isAvailable(backupIds.name)
    // isAvailable is true only when the matching check finds no usable cached ad, so a fresh,
    // unshown ad is not loaded over. An unknown name gives false.
    if (!isAvailable(backupIds.name)) return

    val id = backupIds.id

    // The flag is raised before the SDK call, so a second call that arrives before the callback is
    // turned away by isLoading.
    when (backupIds.name) {
        "native_backup" -> nativeLoading = true
        "inter_backup" -> interstitialLoading = true
        "reward_backup" -> rewardedLoading = true
        "app_open_backup" -> appOpenLoading = true
    }

    // The stored request count goes up on first attempts and retries alike.
    recordRequest(name)

    when (backupIds.name) {
        "native_backup" -> AdLoader.Builder(this, id)
            .forNativeAd { ad -> nativeAd = ad }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    loadAdError.toString()
                    nativeLoading = false
                    nativeAd = null
                    // Clearing the flag and the holder first lets the retry pass the loading and
                    // availability checks above.
                    this@loadBackupAd.loadBackupAd(backupIds.name, true)
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // Only a first attempt that succeeds deletes the request row; rows written by
                    // retries stay.
                    if (!isFromFailed) RoomDatabaseGst.getAdsBackupRequestDao()?.deleteById(name)
                    nativeLoading = false
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
            .loadAd(AdRequest.Builder().build())

        "inter_backup" -> InterstitialAd.load(
            this,
            id,
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    loadAdError.toString()
                    // This failure path raises the request count once here, and the retry raises
                    // it again inside loadBackupAd.
                    recordRequest(name)
                    interstitialLoading = false
                    interstitialAd = null
                    this@loadBackupAd.loadBackupAd(backupIds.name, true)
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    if (!isFromFailed) RoomDatabaseGst.getAdsBackupRequestDao()?.deleteById(name)
                    interstitialLoading = false
                    interstitialAd = ad
                }
            }
        )

        "reward_backup" -> RewardedAd.load(
            this,
            id,
            AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    loadAdError.toString()
                    rewardedLoading = false
                    rewardedAd = null
                    this@loadBackupAd.loadBackupAd(backupIds.name, true)
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    if (!isFromFailed) RoomDatabaseGst.getAdsBackupRequestDao()?.deleteById(name)
                    rewardedLoading = false
                    rewardedAd = ad
                }
            }
        )

        "app_open_backup" -> AppOpenAd.load(
            this,
            id,
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    loadAdError.toString()
                    appOpenLoading = false
                    appOpenAd = null
                    this@loadBackupAd.loadBackupAd(backupIds.name, true)
                }

                override fun onAdLoaded(ad: AppOpenAd) {
                    if (!isFromFailed) RoomDatabaseGst.getAdsBackupRequestDao()?.deleteById(name)
                    appOpenLoading = false
                    appOpenAd = ad
                }
            }
        )
    }
}

// Adaptive banner (55 SDP & Medium Rectangle)
fun Context.bannerBackUp(
    adSize: AdSize,
    ads: BannerAds,
    isFromFailed: Boolean
) {
    // This is the same switch-off setting that loadBackupAd checks.
    if ((RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean()) return

    // MEDIUM_RECTANGLE loads under the key adaptive_banner_55_backup into adaptiveBanner55View.
    // ADAPTIVE_55_SDP loads under the key adaptive_banner_backup into mediumRectangleBanner. The
    // availability checks and getters read these same pairs.
    val adName = when (ads) {
        BannerAds.MEDIUM_RECTANGLE -> "adaptive_banner_55_backup"
        BannerAds.ADAPTIVE_55_SDP -> "adaptive_banner_backup"
        // The splash 300x60 banner has no backup unit.
        else -> return
    }

    val backupIds = RoomDatabaseGst.getAdsBackupIdsDao()?.getById(adName) ?: return
    if (isLoading(backupIds.name)) return
    if (!isAvailable(backupIds.name)) return

    recordRequest(adName)

    when (ads) {
        BannerAds.MEDIUM_RECTANGLE -> adaptiveBanner55Loading = true
        BannerAds.ADAPTIVE_55_SDP -> adaptiveBannerLoading = true
        else -> {}
    }

    // A new AdView is built for every attempt. Only a loaded view is kept in its holder; a failed
    // one is dropped.
    val adView = AdView(this)
    adView.setAdSize(adSize)
    adView.adUnitId = backupIds.id

    adView.loadAd(AdRequest.Builder().build())
    adView.adListener = object : AdListener() {
        override fun onAdFailedToLoad(adError: LoadAdError) {
            super.onAdFailedToLoad(adError)
            adError.toString()
            when (ads) {
                BannerAds.MEDIUM_RECTANGLE -> {
                    adaptiveBanner55Loading = false
                    adaptiveBanner55View = null
                }

                BannerAds.ADAPTIVE_55_SDP -> {
                    adaptiveBannerLoading = false
                    mediumRectangleBanner = null
                }
                else -> {}
            }
            // Retries at once with the same size and isFromFailed = true, as loadBackupAd does.
            this@bannerBackUp.bannerBackUp(adSize, ads, true)
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            if (!isFromFailed) RoomDatabaseGst.getAdsBackupRequestDao()?.deleteById(adName)

            when (ads) {
                BannerAds.MEDIUM_RECTANGLE -> {
                    adaptiveBanner55Loading = false
                    adaptiveBanner55View = adView
                }

                BannerAds.ADAPTIVE_55_SDP -> {
                    adaptiveBannerLoading = false
                    mediumRectangleBanner = adView
                }
                else -> {}
            }
        }
    }
}

/**
 * Reads the stored count for name and writes a row with that count plus one, so a stored 3 becomes
 * 4. When the lookup yields null the count starts from 1, so 2 is written. With a null DAO,
 * nothing is written.
 */
private fun recordRequest(name: String) {
    val count = RoomDatabaseGst.getAdsBackupRequestDao()?.getCountById(name) ?: 1
    RoomDatabaseGst.getAdsBackupRequestDao()?.insert(AdsBackupRequest(name, count + 1))
}

/**
 * maxCount is taken as hours. With maxCount 2 the limit is 7,200,000 ms, so a timestamp 3 hours
 * (10,800,000 ms) old is expired and one 1 hour old is not. Exactly at the limit it is not
 * expired. The Long literal makes the product a Long.
 */
private fun isExpired(maxCount: Int, ts: Long): Boolean {
    return System.currentTimeMillis() - ts > maxCount * (60 * 60 * 1000L)
}

/**
 * True means no usable ad is held for that key, which is the condition for starting a load.
 * Unknown names give false.
 */
private fun isAvailable(name: String): Boolean = when (name) {
    "native_backup" -> !isNativeAvailable()
    "inter_backup" -> !isInterstitialAvailable()
    "reward_backup" -> !isRewardedAvailable()
    "app_open_backup" -> !isAppOpenAdAvailable()
    "adaptive_banner_55_backup" -> !isMediumRectangleAvailable()
    "adaptive_banner_backup" -> !isAdaptiveBanner55Available()
    else -> false
}

/**
 * Unknown names report true, which makes both loaders return without loading.
 */
private fun isLoading(name: String): Boolean = when (name) {
    "adaptive_banner_55_backup" -> adaptiveBanner55Loading
    "adaptive_banner_backup" -> adaptiveBannerLoading
    "inter_backup" -> interstitialLoading
    "reward_backup" -> rewardedLoading
    "app_open_backup" -> appOpenLoading
    "native_backup" -> nativeLoading
    else -> true
}

/**
 * A held native ad is usable only while it is not showing and while the native_backup request
 * timestamp is within the row's count in hours (see isExpired). A null from either DAO also counts
 * as unusable. The other availability checks below follow the same steps for their own holder and
 * key.
 */
private fun isNativeAvailable(): Boolean {
    nativeAd ?: return false
    if (nativeShowing) return false
    val ts =
        RoomDatabaseGst.getAdsBackupRequestDao()?.getTimestampById("native_backup") ?: return false
    val maxCount =
        RoomDatabaseGst.getAdsBackupIdsDao()?.getCountById("native_backup") ?: return false
    return !isExpired(maxCount, ts)
}

/**
 * Hands out the cached native ad and marks it showing. Because showing makes isNativeAvailable
 * false, the next call takes the second branch: it discards the ad, starts a new load through
 * instance, and returns null. An expired ad takes the same path. With no ad held, nothing is
 * loaded and null is returned.
 */
fun getNativeAd(): NativeAd? {
    if (isNativeAvailable() && nativeAd != null) {
        nativeShowing = true
        return nativeAd
    }
    if (nativeAd != null) {
        nativeShowing = false
        nativeAd = null
        instance?.let { it.loadBackupAd("native_backup", false) }
    }
    return null
}

/**
 * Same check as isNativeAvailable, applied to adaptiveBanner55View under the key
 * adaptive_banner_55_backup, which bannerBackUp fills for BannerAds.MEDIUM_RECTANGLE.
 */
fun isAdaptiveBanner55Available(): Boolean {
    adaptiveBanner55View ?: return false
    if (adaptiveBannerShowing) return false
    val ts =
        RoomDatabaseGst.getAdsBackupRequestDao()?.getTimestampById("adaptive_banner_55_backup") ?: return false
    val maxCount =
        RoomDatabaseGst.getAdsBackupIdsDao()?.getCountById("adaptive_banner_55_backup") ?: return false
    return !isExpired(maxCount, ts)
}

/**
 * Works like getNativeAd. The reload it starts uses a full-width inline adaptive size with height
 * getSdpDimensionInDp() and BannerAds.ADAPTIVE_55_SDP, which fills mediumRectangleBanner.
 */
fun Activity.getAdaptiveBanner55(): AdView? {
    if (isAdaptiveBanner55Available() && adaptiveBanner55View != null) {
        adaptiveBannerShowing = true
        return adaptiveBanner55View
    }
    if (adaptiveBanner55View != null) {
        adaptiveBanner55View = null

        adaptiveBannerShowing = false

        instance?.let {
            val adSize = AdSize.getInlineAdaptiveBannerAdSize(
                AdSize.FULL_WIDTH,
                getSdpDimensionInDp()
            )
            it.bannerBackUp(adSize, BannerAds.ADAPTIVE_55_SDP, false)
        }
    }
    return null
}

/**
 * Reads mediumRectangleBanner under the key adaptive_banner_backup, the pair that bannerBackUp
 * fills for BannerAds.ADAPTIVE_55_SDP.
 */
fun isMediumRectangleAvailable(): Boolean {
    mediumRectangleBanner ?: return false
    if (mediumRectangleShowing) return false
    val ts =
        RoomDatabaseGst.getAdsBackupRequestDao()?.getTimestampById("adaptive_banner_backup") ?: return false
    val maxCount =
        RoomDatabaseGst.getAdsBackupIdsDao()?.getCountById("adaptive_banner_backup") ?: return false
    return !isExpired(maxCount, ts)
}

/**
 * Follows the same hand-out-once rule as getNativeAd. A stale or already shown banner is dropped
 * and a BannerAds.MEDIUM_RECTANGLE load is started, which fills adaptiveBanner55View.
 */
fun Activity.getMediumRectangleBanner(): AdView? {
    if (isMediumRectangleAvailable() && mediumRectangleBanner != null) {
        mediumRectangleShowing = true
        return mediumRectangleBanner
    }
    if (mediumRectangleBanner != null) {
        mediumRectangleShowing = false
        mediumRectangleBanner = null
        instance?.let {
            it.bannerBackUp(AdSize.MEDIUM_RECTANGLE, BannerAds.MEDIUM_RECTANGLE, false)
        }
    }
    return null
}

fun isInterstitialAvailable(): Boolean {
    interstitialAd ?: return false
    if (interstitialShowing) return false
    val ts =
        RoomDatabaseGst.getAdsBackupRequestDao()?.getTimestampById("inter_backup") ?: return false
    val maxCount =
        RoomDatabaseGst.getAdsBackupIdsDao()?.getCountById("inter_backup") ?: return false
    return !isExpired(maxCount, ts)
}

/**
 * onDismissCallback runs once the shown ad is dismissed or fails to show, or straight away when no
 * usable ad is held, so callers continue from it in both paths. A held ad that was shown or found
 * stale is dropped and a new load is started.
 */
fun showInterstitialBackUp(activity: Activity, onDismissCallback: () -> Unit) {
    if (isInterstitialAvailable() && interstitialAd != null) {
        // Marking the ad as showing first keeps isInterstitialAvailable from offering it to
        // another caller while it is on screen.
        interstitialShowing = true
        interstitialAd?.show(activity)
        interstitialAd?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    interstitialAd = null
                    interstitialShowing = false
                    instance?.let { it.loadBackupAd("inter_backup", false) }
                    onDismissCallback()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    interstitialAd = null
                    interstitialShowing = false
                    instance?.let { it.loadBackupAd("inter_backup", false) }
                    onDismissCallback()
                }
            }
    } else {
        // An ad held here failed the availability check (expired or marked showing), so it is
        // dropped and reloaded. With no ad held, no load starts here.
        if (interstitialAd != null) {
            interstitialAd = null
            instance?.let { it.loadBackupAd("inter_backup", false) }
        }
        onDismissCallback()
    }
}

fun isRewardedAvailable(): Boolean {
    rewardedAd ?: return false
    if (rewardedShowing) return false
    val ts = RoomDatabaseGst.getAdsBackupRequestDao()?.getTimestampById("reward_backup") ?: return false
    val maxCount = RoomDatabaseGst.getAdsBackupIdsDao()?.getCountById("reward_backup") ?: return false
    return !isExpired(maxCount, ts)
}

/**
 * Reports through onResultCallback whether the user earned the reward. earned is a mutable box
 * that the show listener sets to true and that is read when the ad is dismissed or fails to show.
 * With no usable ad, the callback gets false at once.
 */
fun showRewardedBackUp(activity: Activity, onResultCallback: (Boolean) -> Unit) {
    val earned = Ref.BooleanRef()

    if (isRewardedAvailable() && rewardedAd != null) {
        rewardedShowing = true
        rewardedAd?.show(activity) {
            earned.element = true
        }

        rewardedAd?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    rewardedAd = null
                    rewardedShowing = false
                    instance?.let { it.loadBackupAd("reward_backup", false) }
                    onResultCallback(earned.element)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    rewardedAd = null
                    rewardedShowing = false
                    instance?.let { it.loadBackupAd("reward_backup", false) }
                    onResultCallback(earned.element)
                }
            }
    } else {
        if (rewardedAd != null) {
            rewardedAd = null
            instance?.let { it.loadBackupAd("reward_backup", false) }
        }
        onResultCallback(earned.element)
    }
}

/**
 * Same check for the app-open ad and its public appOpenShowing flag, which
 * AppOpenAdBackUpShowCallback resets.
 */
fun isAppOpenAdAvailable(): Boolean {
    appOpenAd ?: return false
    if (appOpenShowing) return false
    val ts = RoomDatabaseGst.getAdsBackupRequestDao()?.getTimestampById("app_open_backup") ?: return false
    val maxCount = RoomDatabaseGst.getAdsBackupIdsDao()?.getCountById("app_open_backup") ?: return false
    return !isExpired(maxCount, ts)
}

/**
 * Stores the backup ad units of [json] (a JSON array of rows name, id, requestCount, expireTime, as
 * in the ads_backup table; a row with a stored name replaces it) and then runs [onSaved]. [flag] is
 * not read: both callers pass false and no caller shows what true changes.
 */
fun saveAdBackupIds(json: String, flag: Boolean, onSaved: () -> Unit) {
    val dao = RoomDatabaseGst.getAdsBackupIdsDao()
    try {
        // Gson parses the whole array before forEach runs, so a parse failure inserts no rows; a
        // null result inserts nothing either.
        com.google.gson.Gson().fromJson(json, Array<AdsBackupIds>::class.java)?.forEach { dao.insert(it) }
    } catch (e: com.google.gson.JsonParseException) {
        // Malformed input is only logged, and onSaved still runs below.
        e.printStackTrace()
    }
    onSaved()
}
