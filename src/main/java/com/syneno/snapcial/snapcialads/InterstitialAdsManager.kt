/*
 * Loads interstitial ads from the network that a placement's config names, and shows one after the
 * timer has expired, trying the held ads in a fixed order. loadAdsFromConfig looks at the first
 * config entry. Google and iron_source ads are kept in fields, custom ads are prepared on an IO
 * coroutine, and a no-data entry only sets a flag. showInterstitial takes the first ready source
 * and passes the caller's callback to whichever path ends the ad. requestPlacement records the
 * placement key and starts InterstitialAdTimer with this manager.
 */
package com.syneno.snapcial.snapcialads

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.games.showFullScreenGame
import com.syneno.isGameAdEnabled
import com.syneno.isInterstitialAvailable
import com.syneno.jobs.loadAdsForPlacement
import com.syneno.jobs.syncPlacement
import com.syneno.showInterstitialBackUp
import com.syneno.snapcial.VApp
import com.syneno.snapcial.snapcialads.adslistener.InterstitialAdsListener
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener
import java.io.File
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import pelroro.loadAdCache
import pelroro.InterstitialAdTimer

/**
 * Also acts as the LevelPlay listener, so iron_source load and close events come back into this
 * manager.
 */
class InterstitialAdsManager(val context: VApp) : LevelPlayInterstitialAdListener {

    /**
     * Null means no Google ad is loaded; googleLoading only requests one while this is null.
     */
    var googleInterstitial: InterstitialAd? = null
    /**
     * Null means no iron_source ad is held; it is cleared on load failure, close and display
     * failure.
     */
    var ironSourceInterstitial: LevelPlayInterstitialAd? = null

    /**
     * Holds the caller's callback while an iron_source ad is on screen; finishIronSourceAd takes
     * it and clears it, so it runs at most once.
     */
    var pendingCallback: (() -> Unit)? = null

    var customAds: InterstitialAds? = null
    /**
     * Every ad branch of showInterstitial requires this flag, and each of those branches resets it
     * to false.
     */
    var timerExpired = false
    var adDismissed = false
    /**
     * When adDismissed or this flag is true and no ad is ready, showInterstitial falls to its else
     * branch, which resets the flags and requests a placement.
     */
    var noDataFound = false
    var showing = false
    /**
     * The key from the last requestPlacement call; used for the game-ad check and for reloading
     * after an iron_source load failure.
     */
    var placement = ""

    /**
     * onFail is the caller's retry. loadAdsFromConfig passes a lambda that reads the config again
     * and loads once more.
     */
    fun googleLoading(id: String, onFail: () -> Unit) {
        if (googleInterstitial == null) {
            try {
                InterstitialAd.load(
                    context,
                    id,
                    AdRequest.Builder().build(),
                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            googleInterstitial = null
                            showing = false
                            onFail()
                        }

                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            googleInterstitial = interstitialAd
                            val prefs =
                                context.getSharedPreferences("videoCallAdsLoading", Context.MODE_PRIVATE)
                            // Marks in shared preferences that an ad has loaded; onAdLoaded writes
                            // the same key for iron_source.
                            prefs.edit { putBoolean("_is_active", true) }
                        }
                    })
            } catch (_: OutOfMemoryError) {
            } catch (_: Exception) {
            }
        }
    }

    /**
     * The first entry names the network and the second is the ad unit id for Google and
     * iron_source. An empty list, or an unknown first entry, does nothing.
     */
    fun loadAdsFromConfig(adsName: String, adNetworks: ArrayList<String>) {
        if (adNetworks.isEmpty()) return
        when (adNetworks[0]) {

            "Google", "OpenBiding" -> {
                // These branches expect the ad unit id at index 1.
                val adUnitId = adNetworks[1]
                googleLoading(adUnitId) {
                    loadAdsFromConfig(adsName, loadAdsForPlacement(context, adsName))
                }
            }

            "CUSTOM" -> {
                // If no custom ad is picked, nothing is prepared and customAds keeps its previous
                // value.
                val snapicksAds = pickRandomAd(context)
                if (snapicksAds != null) {
                    val ads = InterstitialAds()
                    customAds = ads

                    // The collage screen's class name is the broadcast action. The same string is
                    // passed to ShowInterstitialAds as "name_filter", so both sides use one
                    // action.
                    val receiverFilter = "com.syneno.collagelib.CollageActivity"
                    ads.context = context
                    ads.loaded = false
                    ads.broadcastAction = receiverFilter
                    // Each CUSTOM load registers the new ads object's receiver for the shared
                    // action.
                    LocalBroadcastManager.getInstance(context)
                        .registerReceiver(ads.broadcastReceiver, IntentFilter(receiverFilter))

                    // Three fixed threads with room for 15 queued tasks, handed to loadAdCache.
                    // With ThreadPoolExecutor's default policy, a task that finds the queue full
                    // is rejected with an exception.
                    val executor = ThreadPoolExecutor(
                        3,
                        3,
                        0,
                        TimeUnit.MILLISECONDS,
                        ArrayBlockingQueue(15)
                    )

                    val missingFiles = ArrayList<String>()
                    val bannerImages = ArrayList<String>()
                    val iconImages = ArrayList<String>()

                    val baseDirPath = context.filesDir.toString()
                    val baseDir = File(baseDirPath, "custom_ads")
                    if (!baseDir.exists()) {
                        // mkdir creates only this last directory, which is enough because filesDir
                        // already exists.
                        baseDir.mkdir()
                    }

                    val thumbnail = snapicksAds.icon
                    // The ad's id is stored as adDescription and later sent to the ad screen as
                    // "cid". Its icon goes first in iconImages.
                    customAds?.adDescription = snapicksAds.id
                    iconImages.add(thumbnail)

                    val designPage = snapicksAds.designPage
                    customAds?.adTitle = designPage

                    val folder = File.separator
                    val search = designPage.indexOf('/')
                    // Keeps everything after the first '/'. For example, "x/y/z.html" becomes
                    // "y/z.html". With no '/', indexOf gives -1 and the whole string is kept.
                    val fileName = designPage.substring(search + 1, designPage.length)

                    val designPath = (baseDir).toString() + folder + fileName
                    val collageList = snapicksAds.customMulti

                    if (!collageList.isNullOrEmpty() && collageList != "") {
                        // customMulti is a JSON array of objects. getString throws if an entry
                        // lacks "banner" or "icon".
                        val localJSONArray = JSONArray(collageList)
                        val length = localJSONArray.length()

                        for (index in 0..<length) {
                            val jsonObject = localJSONArray.getJSONObject(index)
                            bannerImages.add(jsonObject.getString("banner"))
                            iconImages.add(jsonObject.getString("icon"))
                        }
                    }

                    // Only images not cached in custom_ads yet need to be downloaded
                    for (i in bannerImages) {
                        if (!File(baseDir, i).exists()) {
                            missingFiles.add(i)
                        }
                    }

                    // Icons include the thumbnail added above. A name listed twice is added to
                    // missingFiles twice.
                    for (i in iconImages) {
                        if (!File(baseDir, i).exists()) {
                            missingFiles.add(i)
                        }
                    }

                    // Downloading runs on the IO dispatcher. The custom branch of
                    // showInterstitial waits until loaded, set false above,
                    // becomes true.
                    CoroutineScope(Dispatchers.IO).launch {
                        loadAdCache(
                            designPath,
                            ads,
                            context,
                            missingFiles,
                            iconImages,
                            bannerImages,
                            snapicksAds,
                            executor,
                            baseDir
                        )
                    }
                }
            }

            "iron_source" -> {
                val adId = adNetworks[1]
                // A new instance is created only when none is held. With this manager as listener,
                // the result arrives in onAdLoaded or onAdLoadFailed below.
                if (ironSourceInterstitial == null) {
                    val instance = LevelPlayInterstitialAd(adId)
                    ironSourceInterstitial = instance
                    instance.setListener(this)
                    instance.loadAd()
                }
            }

            "NO_DATA_FOUND" -> {
                noDataFound = true
                // Later, with no ad ready, showInterstitial will take its else branch, which calls
                // requestPlacement.
                showing = false
            }
        }
    }

    /**
     * The first matching case wins, in this order: noAds, Google, iron_source, custom, backup,
     * game, then the flag checks. Every ad case needs timerExpired.
     */
    fun showInterstitial(noAds: Boolean, activity: AppCompatActivity, callback: () -> Unit) {
        when {
            noAds -> {
                callback()
                return
            }

            timerExpired && googleInterstitial != null -> {
                syncPlacement("Inter_Timer")
                timerExpired = false
                googleInterstitial?.show(activity)
                googleInterstitial?.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            adDismissed = false
                            noDataFound = false
                            showing = false
                            timerExpired = false
                            requestPlacement("Inter_Timer")
                            callback()
                        }

                        override fun onAdFailedToShowFullScreenContent(error: AdError) {
                            super.onAdFailedToShowFullScreenContent(error)
                            adDismissed = false
                            noDataFound = false
                            showing = false
                            timerExpired = false
                            requestPlacement("Inter_Timer")
                            callback()
                        }

                        // Clearing the held ad lets googleLoading fetch a new one. The callback
                        // still waits for dismissal or failure.
                        override fun onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent()
                            googleInterstitial = null
                            adDismissed = false
                            noDataFound = false
                            showing = false
                            timerExpired = false
                        }
                    }
                return
            }

            timerExpired && ironSourceInterstitial?.isAdReady() == true -> {
                timerExpired = false
                syncPlacement("Inter_Timer")
                // The callback is parked here and run by finishIronSourceAd when the ad closes or
                // fails to display.
                pendingCallback = { callback() }
                ironSourceInterstitial?.showAd(activity)
                return
            }

            // Runs only once the custom ad's files are marked loaded.
            timerExpired && customAds?.loaded == true -> {
                syncPlacement("Inter_Timer")
                showing = false
                customAds?.apply {
                    // Inside apply, context, adList, adTitle, adDescription and broadcastAction
                    // are fields of the custom ads object, set in loadAdsFromConfig.
                    if (context != null) {
                        activity.startActivity(
                            Intent(activity, ShowInterstitialAds::class.java)
                                .putExtra("adsData", adList)
                                .putExtra("adsUrl", adTitle)
                                .putExtra("cid", adDescription)
                                .putExtra("name_filter", broadcastAction)
                        )
                    }
                    // Cleared so the same custom ad is not shown again until it is loaded anew.
                    loaded = false
                }
                timerExpired = false
                // The caller's callback runs on close or failure; onAdShown does nothing, so the
                // callback waits.
                customAds?.listener = object : InterstitialAdsListener {
                    override fun onAdClosed() {
                        adDismissed = false
                        noDataFound = false
                        showing = false
                        timerExpired = false
                        requestPlacement("Inter_Timer")
                        callback()
                    }

                    override fun onAdShown() {
                    }

                    override fun onAdFailed() {
                        adDismissed = false
                        noDataFound = false
                        showing = false
                        timerExpired = false
                        requestPlacement("Inter_Timer")
                        callback()
                    }
                }
                return
            }

            // Unlike the branches around it, this path does not call syncPlacement before showing.
            timerExpired && isInterstitialAvailable() -> {
                showInterstitialBackUp(activity) {
                    adDismissed = false
                    noDataFound = false
                    showing = false
                    timerExpired = false
                    requestPlacement("Inter_Timer")
                    callback()
                }
                return
            }

            // Checks the game ad against the placement last recorded by requestPlacement.
            timerExpired && isGameAdEnabled(placement) -> {
                syncPlacement("Inter_Timer")
                timerExpired = false
                activity.showFullScreenGame {
                    requestPlacement("Inter_Timer")
                    callback()
                }
                return
            }
            // No ad was shown. Setting 118 decides whether a new placement is requested before the
            // callback. A missing DAO counts as "false", and toBoolean is true only for "true",
            // ignoring case.
            !adDismissed && !noDataFound -> {
                val autoReq =
                    RoomDatabaseGst.getAppSettingsDao()?.getValue(118)
                        ?: "false"
                if (autoReq.toBoolean()) {
                    requestPlacement("Inter_Timer")
                    callback()
                } else {
                    callback()
                }
            }

            else -> {
                syncPlacement("Inter_Timer")
                adDismissed = false
                noDataFound = false
                showing = false
                timerExpired = false
                requestPlacement("Inter_Timer")
                callback()
            }
        }
    }

    /**
     * When setting 133 is "true" only the key is stored and no timer starts. The key is stored
     * even when an ad is showing.
     */
    fun requestPlacement(key: String) {
        placement = key
        val autoReq =
            RoomDatabaseGst.getAppSettingsDao()?.getValue(133)
                ?: "false"
        if (!autoReq.toBoolean()) {
            if (showing) return
            // Each call launches a new coroutine with a new timer object on the main dispatcher.
            CoroutineScope(Dispatchers.Main).launch {
                InterstitialAdTimer(this@InterstitialAdsManager, key).run()
            }
        }
    }

    /**
     * Nothing is done on display; the parked callback waits for onAdClosed or onAdDisplayFailed.
     */
    override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
    }

    override fun onAdClosed(adInfo: LevelPlayAdInfo) {
        super.onAdClosed(adInfo)
        finishIronSourceAd()
    }

    override fun onAdDisplayFailed(error: LevelPlayAdError, adInfo: LevelPlayAdInfo) {
        super.onAdDisplayFailed(error, adInfo)
        finishIronSourceAd()
    }

    // Clearing the held instance lets the iron_source branch create and load a new one.
    private fun finishIronSourceAd() {
        ironSourceInterstitial = null
        adDismissed = false
        noDataFound = false
        showing = false
        timerExpired = false
        requestPlacement("Inter_Timer")
        val cb = pendingCallback
        pendingCallback = null
        cb?.invoke()
    }

    /**
     * Clears the instance so the iron_source branch can create a new one, then reloads using the
     * config for the current placement.
     */
    override fun onAdLoadFailed(error: LevelPlayAdError) {
        ironSourceInterstitial = null
        loadAdsFromConfig(placement, loadAdsForPlacement(context, placement))
    }

    /**
     * Writes the same loaded flag that the Google load callback writes.
     */
    override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
        val prefs = context.getSharedPreferences("videoCallAdsLoading", Context.MODE_PRIVATE)
        prefs.edit { putBoolean("_is_active", true) }
    }
}
