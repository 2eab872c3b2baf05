/*
 * Starts the app's SDKs at launch and lets screens load, show and gate rewarded and interstitial
 * ads. onCreate configures purchases, OpenCV, the ad networks, the WebView directory and Facebook,
 * then sets the top-level instance, the job queue, the night mode and the ads preferences. The ad
 * managers are built lazily from instance, so they stay null until onCreate has set it.
 * runWithInterstitialAds also needs showInterstitialAd to have built the interstitial manager and
 * needs onCreate to have opened the preferences; otherwise it just runs the callback.
 */
package com.syneno.snapcial

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity
import androidx.work.Configuration
import androidx.work.WorkManager

import com.birbit.android.jobqueue.JobManager

import com.facebook.FacebookSdk
import com.facebook.ads.AdSettings
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.syneno.AppTheme
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.isLiveAdsEnabled
import com.syneno.resolveAdsList
import com.syneno.snapcial.snapcialads.InterstitialAdsManager
import com.syneno.snapcial.snapcialads.ListenerInterstitialAdsManager
import com.syneno.snapcial.snapcialads.RewardedListener
import com.syneno.snapcial.snapcialads.RewardedManager
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.LevelPlayConfiguration
import com.unity3d.mediation.LevelPlayInitError
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest

import org.opencv.core.Core

import pelroro.AdsInitListener

@SuppressLint("RestrictedApi")
class VApp : Application() {

    var rewardedManager: RewardedManager? = null

    var interstitialAdsManager: InterstitialAdsManager? = null

     var sharedPreferences: SharedPreferences? = null

    var mixpanelApi: MixpanelAPI? = null

    var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * True once a manager holds a loaded rewarded ad or rewarded interstitial; the null check
     * comes first so the !! accesses cannot throw.
     */
    fun isRewardedAdReady(): Boolean {
        return rewardedManager != null && (rewardedManager!!.rewardedAd != null || rewardedManager!!.rewardedInterstitialAd != null)
    }


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    // request an interstitial placement
    fun showInterstitialAd(from: String) {
        // A call made before instance is set leaves the manager null, and the safe call drops the
        // request.
        if (interstitialAdsManager == null) {
            interstitialAdsManager = instance?.let { InterstitialAdsManager(it) }
        }
        interstitialAdsManager?.requestPlacement(from)

    }

    fun loadRewardedAd(activityini: FragmentActivity?) {
        // The manager is created even when no activity is given; the reward flag is reset only for
        // real load requests.
        instance?.let { if (rewardedManager == null) rewardedManager = RewardedManager(it) }
        if (activityini == null) return
        rewardedManager?.rewardGranted = false
        if (rewardedManager != null) {
            // A missing setting counts as false, so loading goes ahead unless key 133 holds true;
            // a load starts when either ad slot is empty.
            if (!(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean()){
                if (rewardedManager?.rewardedInterstitialAd == null || rewardedManager?.rewardedAd == null) rewardedManager?.loadAd(resolveAdsList( rewardedManager!!.app,"Reward_Premium"), activityini)
            }
        }
    }

    fun runWithInterstitialAds(activityin: AppCompatActivity, from: String, firstAction: Boolean, callback: () -> Unit) {
        // When key 133 holds true, ads are skipped and the action goes on at once.
        if ((RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean()){
            callback.invoke()
            return
        }
        if (interstitialAdsManager != null && sharedPreferences != null) {
            val editor : SharedPreferences.Editor? = sharedPreferences?.edit()
            // If none of the three named placements is live, every call shows an interstitial and
            // ignores the per-placement flags.
            if (interstitialAdsManager != null && !(isLiveAdsEnabled("Inter_Select") || isLiveAdsEnabled("Inter_Save") || isLiveAdsEnabled("Inter_Back"))) {
                interstitialAdsManager?.showInterstitial(firstAction, activityin) { callback.invoke() }
                return
            }
            // A live placement shows only when its own flag and the shared flag are both true.
            // Both flags are cleared before the ad shows. For example, with from Inter_Save, flags
            // true/true become false/false and the ad shows once; later calls run the callback
            // until the flags are set true again.
            if (isLiveAdsEnabled(from) && sharedPreferences?.getBoolean("${from}_is_active", false) == true && sharedPreferences?.getBoolean("_is_active", false) == true) {
                editor?.putBoolean("${from}_is_active", false)
                editor?.putBoolean("_is_active", false)
                editor?.apply()
                interstitialAdsManager?.showInterstitial(firstAction, activityin) { callback.invoke() }
                return
            }
            // Paths that show no ad still run the callback, so the caller's action goes on.
            callback.invoke()
        }
        else {
            callback.invoke()
        }
    }

    //    rewarded shows
    fun showRewardedAd(listener: RewardedListener, activity: FragmentActivity?) {
        // Without a manager or an activity, the listener gets onFailedToShow instead.
        if (rewardedManager != null && activity != null) {
            rewardedManager?.showAds(listener, activity)
        } else listener.onFailedToShow()


    }




    override fun onCreate() {
        super.onCreate()
        Purchases.configure(
            PurchasesConfiguration.Builder(this, "YOUR_REVENUECAT_API_KEY")
                .showInAppMessagesAutomatically(false)
                .build()
        )
        initOpenCVLibs()

        try {
            MobileAds.initialize(this, AdsInitListener())

        } catch (e: Exception) {

        }
        // IS initialisation
        val legacyFormats = listOf(LevelPlay.AdFormat.INTERSTITIAL)
        // Interstitials use the legacy ad format path; success and failure of init are both
        // ignored.
        LevelPlay.init( this,  LevelPlayInitRequest.Builder("YOUR_LEVELPLAY_APP_KEY")
                .withLegacyAdFormats(legacyFormats)
                .withUserId("UserId").build() , object : LevelPlayInitListener {
                override fun onInitFailed(error: LevelPlayInitError) {}

                override fun onInitSuccess(configuration: LevelPlayConfiguration) {

                }   })

        try {
            val processName = getProcessName(this)
            // The suffix is set only in the process named after the package, and any failure is
            // ignored; Android requires it before the process first uses a WebView.
            if (processName != null && "com.syneno.snapcial" == processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        } catch (_: Exception) {
        }

        FacebookSdk.fullyInitialize()
        // turn the user setting on and store it
        FacebookSdk.setAutoInitEnabled(true)
        // From here on the lazy ad managers and the companion helpers can reach the app.
        instance = this
        jobManager = JobManager(com.birbit.android.jobqueue.config.Configuration.Builder(this).build())
        // App default theme
        val theme = AppTheme.entries.firstOrNull {
            // Elvis binds tighter than ==, so a missing setting is compared as -1; if no entry
            // matches, the theme falls back to SYSTEM.
            it.value == RoomDatabaseGst.getAppSettingsDao()?.getValue(109)?.toInt() ?: -1
        } ?: AppTheme.SYSTEM
        AppCompatDelegate.setDefaultNightMode(theme.value)

        val sharedPreferences = getSharedPreferences("videoCallAdsLoading", MODE_PRIVATE)
        // Until this runs, runWithInterstitialAds sees null preferences and calls back directly.
        if (sharedPreferences != null) this.sharedPreferences = sharedPreferences
        val builder = Configuration.Builder()
        // Level 4 equals Log.INFO, so WorkManager drops verbose and debug logs.
        builder.setMinimumLoggingLevel(4)
        WorkManager.initialize(this, builder.build())
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH")
    }


    private fun initOpenCVLibs () {
        try {
            System.loadLibrary("opencv_java4")
        }
        catch (e :java.lang.UnsatisfiedLinkError){
            e.printStackTrace()
            // Returning here skips Core.getBuildInformation, which needs the native library.
            return
        }

        Core.getBuildInformation().split(System.getProperty("line.separator")).forEach {
        }
    }

    companion object {
        /** The background job queue of the sync jobs; built in onCreate. */
        lateinit var jobManager: JobManager

        /** The listener form of runWithInterstitialAds: the listener hears onAdClosed once the action may go on. */
        fun showInterstitial(activity: AppCompatActivity, listener: ListenerInterstitialAdsManager, from: String) {
            // If instance is null, the listener is never called.
            instance?.runWithInterstitialAds(activity, from, false) { listener.onAdClosed() }
        }
    }
}
