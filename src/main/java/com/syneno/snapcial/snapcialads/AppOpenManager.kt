package com.syneno.snapcial.snapcialads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.syneno.AppOpenAdBackUpShowCallback
import com.syneno.ShowAppOpenEvent
import com.syneno.appOpenAd
import com.syneno.appOpenDisabled
import com.syneno.appOpenPending
import com.syneno.appOpenShowing
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.games.showAppOpenGame
import com.syneno.isAppOpenAdAvailable
import com.syneno.snapcial.VApp
import com.syneno.snapcial.activity.SplashActivity
import pelroro.AppOpenEventHandler
import com.syneno.jobs.syncPlacement
import com.syneno.resolveAdsList

/**
 * Shows the "Appopen_Resume" ad each time the app comes back to the foreground (process ON_START,
 * routed by AppOpenManager_LifecycleAdapter). Free users only; never over the splash, and not when
 * a purchase flow asked to skip it (appOpenShowing).
 */
class AppOpenManager(val application: VApp) : LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /** An app-open ad of this manager is on screen. */
    var adShowing = false
    private var currentActivity: Activity? = null
    /** The current load was asked for by a return to the foreground: show it once loaded. */
    private var showWhenLoaded = false
    /** Loaded after the previous ad closed; shown on the next return to the foreground. */
    private var loadedAd: AppOpenAd? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun onStart() {
        val activity = currentActivity ?: return
        if (activity is SplashActivity) return
        if ((RoomDatabaseGst.getAppSettingsDao().getValue(133) ?: "false").toBoolean()) return
        if (appOpenDisabled) {
            // The user comes back from the photo picker, camera or a custom tab.
            appOpenDisabled = false
            return
        }
        if (appOpenShowing) {
            // A purchase or other full-screen flow sent the user out; skip this return once.
            appOpenShowing = false
            return
        }
        if (appOpenPending && activity is AppCompatActivity) {
            appOpenPending = false
            activity.showAppOpenGame { }
            return
        }
        val ready = loadedAd
        if (ready != null && !adShowing) {
            loadedAd = null
            show(ready, activity)
            return
        }
        showWhenLoaded = true
        AppOpenEventHandler(1, this).invoke(adShowing)
    }

    fun onResume() {}
    fun onCreate() {}
    fun onPause() {}
    fun onStop() {}
    fun onDestroy() {}

    /**
     * adsList is [network, unit id, row id] from the live-ads table. A "Google" unit is loaded;
     * when a return to the foreground asked for it, it is shown at once (events go to
     * AppOpenEventHandler kind 0), otherwise it waits for the next return. When a requested load
     * fails, a held backup app-open ad is shown instead.
     */
    fun showAppOpenFromConfig(adsList: ArrayList<String>) {
        if (adsList.isEmpty() || adsList[0] != "Google") {
            showWhenLoaded = false
            return
        }
        AppOpenAd.load(application, adsList[1], AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                val activity = currentActivity
                if (showWhenLoaded && activity != null) {
                    showWhenLoaded = false
                    show(ad, activity)
                } else {
                    loadedAd = ad
                }
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                if (!showWhenLoaded) return
                showWhenLoaded = false
                val activity = currentActivity ?: return
                val backup = appOpenAd
                if (isAppOpenAdAvailable() && backup != null) {
                    appOpenShowing = true
                    backup.fullScreenContentCallback = AppOpenAdBackUpShowCallback { afterBackupAd() }
                    backup.show(activity)
                }
            }
        })
    }

    /**
     * After the backup app-open closed: when another backup is held, only the placement is synced;
     * otherwise the next resume ad is loaded from the live-ads table.
     */
    private fun afterBackupAd() {
        if (isAppOpenAdAvailable()) {
            syncPlacement("Appopen_Resume")
        } else {
            showAppOpenFromConfig(resolveAdsList(application, "Appopen_Resume"))
        }
    }

    private fun show(ad: AppOpenAd, activity: Activity) {
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                AppOpenEventHandler(0, this@AppOpenManager).invoke(ShowAppOpenEvent.ON_AD_DISMISSED)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                AppOpenEventHandler(0, this@AppOpenManager).invoke(ShowAppOpenEvent.ON_AD_FAILED_TO_SHOW)
            }

            override fun onAdShowedFullScreenContent() {
                AppOpenEventHandler(0, this@AppOpenManager).invoke(ShowAppOpenEvent.ON_AD_SHOWED_FULL)
            }
        }
        ad.show(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }
}
