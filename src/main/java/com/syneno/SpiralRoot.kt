/*
 * Shared base activity that screens extend for window setup, locale, network monitoring, dialog
 * display, purchase offers, analytics and rewarded ads. Most show methods follow one pattern:
 * return if the activity is finishing or destroyed, remove any old fragment with the same tag,
 * then create the dialog, set its style and fields, and add it to supportFragmentManager. Network
 * state flows from the ConnectivityManager callback into isNetworkAvailable, isNetworkValidated
 * and networkStateListener, so registerNetworkCallback and unregisterNetworkCallback must be
 * paired. Ad and purchase flows report back through the listeners passed in, and loadingDialog is
 * shared state: showLoadingDialog sets it and several flows dismiss it.
 */
package com.syneno

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment.STYLE_NO_FRAME

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.R
import com.syneno.snapcial.activity.RemoveWatermarkListener
import com.syneno.snapcial.backgroundremover.gallerypicker.pageSize
import com.syneno.snapcial.fragment.DialogDeveloperOptionFragment
import com.syneno.snapcial.fragment.DialogOnKeyBackPress
import com.syneno.snapcial.fragment.LoadingFragmentDialog
import com.syneno.snapcial.fragment.LoadingListener
import com.syneno.snapcial.fragment.PurchaseDialog
import com.syneno.snapcial.fragment.PurchaseOfferDialogFragment
import com.syneno.snapcial.fragment.PurchaseRestoreNotMemberDialog
import com.syneno.snapcial.fragment.PurchaseSuccessesDialog
import com.syneno.snapcial.fragment.RemoveWatermarkDialogFragment
import com.syneno.snapcial.fragment.UpgradeToProDialog
import com.syneno.snapcial.fragment.purchase.PurchaseNewDialog
import com.syneno.snapcial.snapcialads.RewardedListener

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import pelroro.CallbackWrapper
import pelroro.cropImageCoroutine
import pelroro.DeferredActionRunnable
import pelroro.DialogDismissCallback
import pelroro.DispatchRunnable6
import pelroro.ExitClickListener
import pelroro.RewardFailureCallback
import pelroro.SpiralRootCallback
import pelroro.SwitchedFunction

/**
 * Subclasses inherit every helper below, but handleBackPress also requires the concrete subclass
 * to be HomeActivity.
 */
abstract class SpiralRoot : AppCompatActivity() {
    var hasPendingRetry = false
    var isScreenLocked = false
    var isTemplateMenuOpen = false
    var isDialogVisible = false
    var isUpgradeRequired = false
    var isWatermarkEnabled = false
    var isPurchaseInProgress = false
    var isRestoreInProgress = false
    var connectivityManager: ConnectivityManager? = null
    var networkCallback: ConnectivityManager.NetworkCallback? = null
    var isNetworkValidated = false
    var isNetworkAvailable = false
    var networkStateListener: ((Boolean) -> Unit)? = null
    var fallbackAction: (() -> Unit)? = null
    /**
     * Registered in a property initializer, which runs during construction and so before the
     * activity reaches STARTED, as registerForActivityResult requires. Moving it into a later
     * lifecycle method would throw IllegalStateException. Results are handed to SpiralRootCallback
     * created with argument 0.
     */
    val startActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SpiralRootCallback(this, 0)
    )

    /**
     * Companion fields are static, so one value is shared by every SpiralRoot subclass instance
     * and outlives activity recreation for as long as the process lives.
     */
    companion object {
        var purchaseDialogShown = false
        /** Set while the legacy home shows its gallery; the home resets its layout on return. */
        var isMainScreenGalleryShowing = false
        var rewardFlowActive = false
        // Sets the deprecated visibility flags for immersive sticky fullscreen. The status and
        // navigation bars hide, content lays out behind them, and a swipe shows the bars briefly.
        // The light-status-bar flag draws dark icons while the bar is visible.
        fun hideSystemUi(window: Window) {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }

        // Binds this native ad to a layout that must contain ad_media, ad_headline,
        // ad_call_to_action, ad_app_icon, ad_stars and exit_app. The headline must be a TextView,
        // the call to action an AppCompatButton and the stars a RatingBar, or the casts throw
        // ClassCastException. Optional assets hide their views when null. setNativeAd runs last,
        // so the ad is registered with views that are already filled.
        fun NativeAd.populateNativeAdView(adView: NativeAdView) {
            // Video lifecycle callbacks are attached only when the ad has media content with a
            // video controller; otherwise the null-aware chain skips the block.
            mediaContent?.videoController?.apply {
                videoLifecycleCallbacks = SpiralRoot.UnifiedNativeAdViewCallback()
            }
            adView.mediaView = adView.findViewById(R.id.ad_media)
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)

            (adView.headlineView as TextView).text = headline
            (adView.callToActionView as AppCompatButton).text = callToAction
            adView.starRatingView = adView.findViewById(R.id.ad_stars)

            // A rating of 4.5 shows four and a half stars, while a null rating hides the bar
            // instead of showing zero stars.
            if (starRating == null) {
                adView.starRatingView?.visibility = View.GONE
            } else {
                (adView.starRatingView as RatingBar).rating =
                    starRating?.toFloat() ?: 0f
                adView.starRatingView?.visibility = View.VISIBLE
            }
            // If the layout lacks exit_app, findViewById returns null and this call throws
            // NullPointerException.
            adView.findViewById<AppCompatButton>(R.id.exit_app).setOnClickListener(
                ExitClickListener(1)
            )
            if (icon == null) {
                adView.iconView?.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(
                    icon?.drawable
                )
                adView.iconView?.visibility = View.VISIBLE
            }
            adView.setNativeAd(this)
        }
    }

    /**
     * Empty subclass, so every video lifecycle event keeps the library's default no-op behaviour.
     */
    private class UnifiedNativeAdViewCallback : VideoController.VideoLifecycleCallbacks()
    private class RestartDialogListener : LoadingListener

    var firebaseAnalytics: FirebaseAnalytics? = null
    var analyticsBundle = Bundle()
    /**
     * Built with the default locale at construction time, which comes before attachBaseContext
     * calls Locale.setDefault. SimpleDateFormat instances are not thread-safe.
     */
    private val dateFormatter = SimpleDateFormat("MM/dd/yyyy")
    var selectedProjectId = ""
    var pendingTag = ""
    var pendingTitle = ""
    var pendingMessage = ""
    var pendingSource = ""
    var isUpgradeShown = false
    /**
     * Fallback used when the settings DAO, or its lookup, yields null.
     */
    val emptyText = ""
    var purchaseDialog: PurchaseDialog? = null
    var purchaseNewDialog: PurchaseNewDialog? = null
    var loadingDialog: LoadingFragmentDialog? = null
    var purchaseSuccessDialog: PurchaseSuccessesDialog? = null
    /**
     * isRewardEarned and isAdCancelled are reset at the start of each showRewardedAds call and
     * read in its ad callbacks, so an overlapping second call resets the flags of the first.
     */
    var isRewardEarned = false
    var isAdCancelled = false
    /**
     * The first press in handleBackPress sets this flag. While it is true, the next press exits
     * through onBackPressed.
     */
    var isBackPressedOnce = false
    /** Receives the crop screen's result: the cropped file's path and its ratio. */
    var purchaseCallback: ((String, String) -> Unit)? = null
    /**
     * Same construction-time registration rule as startActivityLauncher; results go to
     * SpiralRootCallback created with argument 1.
     */
    val secondaryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SpiralRootCallback(this, 1)
    )

    /**
     * Dismisses whichever loading dialog showLoadingDialog stored last, and does nothing when none
     * has been shown. Allowing state loss lets this run after onSaveInstanceState without
     * throwing.
     */
    fun dismissLoadingDialog() {
        loadingDialog?.dismissAllowingStateLoss()
    }

    /**
     * Two-press exit. The first press only arms isBackPressedOnce, shows a hint toast and
     * schedules a runnable for 2000 ms later. A second press while the flag is still true performs
     * the real back action.
     */
    fun handleBackPress() {
        if (isBackPressedOnce) {
            onBackPressed()
        } else {
            isBackPressedOnce = true
            if (!isFinishing) {
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show()
            }
            // The cast needs the concrete activity to be HomeActivity; from any other subclass it
            // throws ClassCastException.
            Handler(Looper.getMainLooper())
                .postDelayed(DeferredActionRunnable(this as HomeActivity, 29), 2000L)
        }
    }

    fun showBackPressDialog(
        showProButton: Boolean,
        positiveCallback: (Boolean) -> Unit,
        saveAsNew: Boolean,
        isRemoveAllDoodles: Boolean
    ) {
        if (!isFinishing && !isDestroyed) {
            val dialog = DialogOnKeyBackPress()
            dialog.setStyle(STYLE_NO_FRAME, 0)
            dialog.show(supportFragmentManager, "DialogOnKeyBackPress")
            // show() only commits a fragment transaction, so these fields are assigned before the
            // dialog creates its views on a later main-thread pass. Note that saveAsNew is passed
            // on as isDoodleMode.
            dialog.showProButton = showProButton
            dialog.isDoodleMode = saveAsNew
            dialog.isRemoveAllDoodles = isRemoveAllDoodles
            dialog.resultCallback = positiveCallback
        }
    }

    /**
     * Watches networks that have both the internet and validated capabilities over any listed
     * transport; a request with several transport types matches a network that has any one of
     * them. networkStateListener gets true once per validation and false on loss. Set the listener
     * before calling, because the no-network report at the end happens synchronously. Callbacks
     * registered without a Handler run on a ConnectivityManager thread, not the main thread.
     */
    fun registerNetworkCallback() {
        connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        networkCallback =
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    isNetworkAvailable = true
                }

                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    super.onCapabilitiesChanged(network, networkCapabilities)
                    // Capability changes can arrive repeatedly for the same network. The
                    // isNetworkValidated guard makes the listener fire true only on the first
                    // validated change after onAvailable, until onLost resets the flag.
                    if (isNetworkAvailable && !isNetworkValidated &&
                        networkCapabilities.hasCapability(
                            NetworkCapabilities.NET_CAPABILITY_INTERNET
                        ) &&
                        networkCapabilities.hasCapability(
                            NetworkCapabilities.NET_CAPABILITY_VALIDATED
                        )
                    ) {
                        isNetworkValidated = true
                        networkStateListener?.invoke(true)
                    }
                }

                // Losing any matching network clears both flags, even while another matching
                // network is still connected.
                override fun onLost(network: Network) {
                    super.onLost(network)
                    isNetworkAvailable = false
                    isNetworkValidated = false
                    networkStateListener?.invoke(false)
                }
            }
        val request: NetworkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            .addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()
        networkCallback?.let {
            connectivityManager?.registerNetworkCallback(
                request,
                it
            )
        }
        // Checks the current default network once. When there is none, the user is told and the
        // listener gets false right away, so callers learn they are offline without waiting for a
        // callback.
        val cmActiveNetwork = connectivityManager?.activeNetwork
        if (cmActiveNetwork == null) {
            Toast.makeText(this, "Please turn on wifi / mobile data", Toast.LENGTH_SHORT).show()
            networkStateListener?.invoke(false)
        }
    }

    /**
     * Removes the fragment with this tag, then pops the back stack down to the entry named tag;
     * flag 0 keeps that named entry itself. IllegalStateException is swallowed, so a failed
     * removal is silent, and nothing happens when no fragment has the tag.
     */
    fun removeFragmentByTag(tag: String) {
        if (!isFinishing && !isDestroyed) {
            val fragment = supportFragmentManager.findFragmentByTag(tag)
            if (fragment != null) {
                try {
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.setReorderingAllowed(true)
                    transaction.remove(fragment)
                    transaction.commitAllowingStateLoss()
                    supportFragmentManager.popBackStack(tag, 0)
                } catch (e: IllegalStateException) {
                }
            }
        }
    }

    fun showRemoveWatermarkDialog(
        isPro: Boolean,
        title: String,
        bitmap: Bitmap?,
        callback: RemoveWatermarkListener
    ) {
        if (!isFinishing && !isDestroyed) {
            // isPro is passed on as isRewardMode, and title becomes the save button text.
            val dialog = RemoveWatermarkDialogFragment()
            dialog.setStyle(STYLE_NO_FRAME, 0)
            dialog.listener = callback
            dialog.previewBitmap = bitmap
            dialog.saveButtonText = title
            dialog.isRewardMode = isPro
            dialog.show(supportFragmentManager, "RemoveWatermarkDialogFragment")
        }
    }

    /**
     * restoreFlow is passed to the dialog as restartMode. Any older instance is removed first, so
     * repeated calls don't stack two dialogs under one tag.
     */
    fun showPurchaseSuccessDialog(restoreFlow: Boolean) {
        if (!isFinishing && !isDestroyed) {
            val oldFragment =
                supportFragmentManager.findFragmentByTag("PurchaseSuccessesDialog")
            if (oldFragment != null) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.remove(oldFragment)
                transaction.commitAllowingStateLoss()
            }
            purchaseSuccessDialog = PurchaseSuccessesDialog()
            purchaseSuccessDialog?.setStyle(STYLE_NO_FRAME, 0)
            purchaseSuccessDialog?.restartMode = restoreFlow
            purchaseSuccessDialog?.show(
                supportFragmentManager,
                "PurchaseSuccessesDialog"
            )
        }
    }

    fun showRestoreNotMemberDialog() {
        try {
            // Any exception while showing, such as IllegalStateException after the state is saved,
            // is swallowed, so the dialog silently does not appear.
            if (!isFinishing && !isDestroyed) {
                val dialog = PurchaseRestoreNotMemberDialog()
                dialog.setStyle(STYLE_NO_FRAME, 0)
                dialog.show(supportFragmentManager, "PurchaseRestoreNotMemberDialog")
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Fetches the FirebaseAnalytics singleton for the given activity on every call, re-enables
     * collection and sets a 500 ms session timeout before logging. Callers pass the shared
     * analyticsBundle, so keys put by earlier events are sent again unless they are overwritten.
     */
    fun logAnalyticsEvent(eventName: String, screenName: Activity, value: Bundle) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(screenName)
        firebaseAnalytics?.setAnalyticsCollectionEnabled(true)
        firebaseAnalytics?.setSessionTimeoutDuration(500)
        firebaseAnalytics?.logEvent(eventName, value)
    }

    /**
     * Changes the JVM default locale and this activity's current Resources in place. Views that
     * are already inflated keep their old text until they are recreated.
     */
    fun setAppLocale(languageCode: String) {
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val resources = resources
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    fun showDeveloperOptionDialog() {
        val callback = SwitchedFunction(this, 24)
        try {
            // Exceptions from show(), such as IllegalStateException after the state is saved, are
            // swallowed, so failure is silent.
            if (!isFinishing && !isDestroyed) {
                val dialog = DialogDeveloperOptionFragment()
                dialog.callback = CallbackWrapper(3, callback)
                dialog.setStyle(STYLE_NO_FRAME, 0)
                dialog.show(supportFragmentManager, "DialogDeveloperOptionFragment")
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Chooses between two purchase dialogs using the app setting read with key 129. The exact
     * value "weekly 10" shows PurchaseDialog, and any other value shows PurchaseNewDialog. Both
     * branches log PURCHASE_BIG with a matching "purchase" value, add the dialog under tag
     * "InApp", set purchaseDialogShown and dismiss the loading dialog. listener is reached through
     * DialogDismissCallback.
     */
    fun showBigPurchaseDialog(tag: String, listener: ((Boolean, String) -> Unit)) {
        if (!isFinishing && !isDestroyed) {
            appOpenShowing = true
            val bigPurchaseOffer =
                RoomDatabaseGst.getAppSettingsDao()?.getValue(129) ?: emptyText
            if (bigPurchaseOffer == "weekly 10") {
                analyticsBundle.putString("purchase", "purchase_big_old")
                logAnalyticsEvent("PURCHASE_BIG", this, analyticsBundle)
                purchaseDialog =
                    PurchaseDialog().apply {
                        arguments = Bundle().apply { putString("tag", tag) }
                        source = tag
                        onPurchase = DialogDismissCallback(this@SpiralRoot, listener, 0)
                        setStyle(STYLE_NO_FRAME, 0)
                    }
                val transaction = supportFragmentManager.beginTransaction()
                // Added with commitAllowingStateLoss rather than show(), so attaching works even
                // after onSaveInstanceState. The transaction may be dropped, though, if the
                // activity is then recreated.
                transaction.add(purchaseDialog!!, "InApp")
                transaction.commitAllowingStateLoss()
                purchaseDialogShown = true
                loadingDialog?.dismissAllowingStateLoss()
            } else {
                analyticsBundle.putString("purchase", "purchase_big_new")
                logAnalyticsEvent("PURCHASE_BIG", this, analyticsBundle)
                purchaseNewDialog =
                    PurchaseNewDialog().apply {
                        arguments = Bundle().apply { putString("tag", tag) }
                        source = tag
                        this.purchaseCallback = DialogDismissCallback(this@SpiralRoot, listener, 1)
                        setStyle(STYLE_NO_FRAME, 0)
                    }
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(purchaseNewDialog!!, "InApp")
                transaction.commitAllowingStateLoss()
                purchaseDialogShown = true
                loadingDialog?.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * PURCHASE_SMALL is logged before the finishing check, so the event is recorded even when no
     * dialog appears. The dialog's two-value result is reduced to its first value and paired with
     * source; for example, a purchase from source "editor" reaches positiveCallback("editor",
     * true).
     */
    fun showSmallPurchaseDialog(source: String, positiveCallback: (String, Boolean) -> Unit) {
        analyticsBundle.putString("purchase", "purchase_small")
        logAnalyticsEvent("PURCHASE_SMALL", this, analyticsBundle)
        if (!isFinishing && !isDestroyed) {
            appOpenShowing = true
            val oldFragment =
                supportFragmentManager.findFragmentByTag("PurchaseOfferDialogFragment")
            if (oldFragment != null) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.remove(oldFragment)
                transaction.commitAllowingStateLoss()
            }
            PurchaseOfferDialogFragment().apply {
                this.source = source
                resultCallback = { purchased, _ -> positiveCallback(source, purchased) }
                setStyle(STYLE_NO_FRAME, 0)
                show(supportFragmentManager, "PurchaseOfferDialogFragment")
            }
        }
    }

    /**
     * Loads and shows one rewarded ad described by resolveAdsList. Element 0 picks the format, and
     * element 1 is passed as the ad unit ID, so both loading branches need at least two elements.
     * An empty list reports onDismissed(false) at once. A 10-second timeout runnable is posted
     * before loading, and each load callback removes it. If isAdCancelled has been set meanwhile,
     * the late result is dropped. A failed load goes to showRewardedBackUp with the listener
     * wrapped in RewardFailureCallback.
     */
    fun showRewardedAds(adsName: String, callback: RewardedListener) {
        val adIds = resolveAdsList(this, adsName)
        if (adIds.isEmpty()) {
            callback.onDismissed(false)
            return
        }
        isAdCancelled = false
        isRewardEarned = false

        val timeoutRunnable = DispatchRunnable6(11, this, callback)
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(timeoutRunnable, 10_000)
        when (adIds[0]) {
            "NO_DATA_FOUND" -> {
                loadingDialog?.dismissAllowingStateLoss()
                callback.onFailedToShow()
            }

            "Google_Reward_Video" -> {
                RewardedAd.load(
                    this, adIds[1], AdRequest.Builder().build(),
                    object : RewardedAdLoadCallback() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            handler.removeCallbacks(timeoutRunnable)
                            if (isAdCancelled) {
                                return
                            }
                            showRewardedBackUp(this@SpiralRoot, RewardFailureCallback(callback, 1))
                        }

                        override fun onAdLoaded(rewardedAd: RewardedAd) {
                            handler.removeCallbacks(timeoutRunnable)
                            if (!isAdCancelled) {
                                rewardedAd.show(
                                    this@SpiralRoot,
                                    SpiralRootCallback(this@SpiralRoot, 2)
                                )
                                // Dismissal reports whatever isRewardEarned holds at that moment.
                                // A show failure only clears the flag, and the listener hears the
                                // outcome when the ad is dismissed.
                                rewardedAd.fullScreenContentCallback =
                                    object : FullScreenContentCallback() {
                                        override fun onAdDismissedFullScreenContent() {
                                            loadingDialog?.dismissAllowingStateLoss()
                                            callback.onDismissed(isRewardEarned)
                                        }

                                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                            isRewardEarned = false
                                        }

                                        override fun onAdShowedFullScreenContent() {
                                        }
                                    }
                            }
                        }
                    }
                )
            }

            "Google_Reward_Inter" -> {
                RewardedInterstitialAd.load(
                    this, adIds[1], AdRequest.Builder().build(),
                    object : RewardedInterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            handler.removeCallbacks(timeoutRunnable)
                            if (isAdCancelled) {
                                return
                            }
                            showRewardedBackUp(this@SpiralRoot, RewardFailureCallback(callback, 2))
                        }

                        override fun onAdLoaded(rewardedInterstitialAd: RewardedInterstitialAd) {
                            handler.removeCallbacks(timeoutRunnable)
                            if (!isAdCancelled) {
                                // Here the content callback is assigned before show(), so
                                // dismissal and show-failure events are covered from the start.
                                rewardedInterstitialAd.fullScreenContentCallback =
                                    object : FullScreenContentCallback() {
                                        override fun onAdDismissedFullScreenContent() {
                                            loadingDialog?.dismissAllowingStateLoss()
                                            callback.onDismissed(isRewardEarned)
                                        }

                                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                            isRewardEarned = false
                                        }

                                        override fun onAdShowedFullScreenContent() {
                                        }
                                    }

                                rewardedInterstitialAd.show(
                                    this@SpiralRoot,
                                    SpiralRootCallback(this@SpiralRoot, 3)
                                )
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Runs cropImageCoroutine on the main dispatcher in a new scope. The method returns at once,
     * before that work finishes, and nothing here reports completion.
     */
    fun saveBitmapAsync(
        bitmap: Bitmap,
        name: String
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            cropImageCoroutine(this@SpiralRoot, bitmap, name)
        }
    }

    /**
     * Shows a centered short toast built from custom_toast. The string is formatted with pageSize,
     * so a placeholder such as %d receives pageSize, and a string without placeholders is shown
     * unchanged because extra format arguments are ignored.
     */
    fun showCustomToast(stringRes: Int) {
        // R.id.main supplies only layout params because attachToRoot is false. If this screen has
        // no such view, the parent is null and inflation still works.
        val layout: View = layoutInflater.inflate(
            R.layout.custom_toast,
            findViewById<ConstraintLayout>(R.id.main),
            false
        )
        val message = getString(stringRes).format(pageSize)
        layout.findViewById<AppCompatTextView>(R.id.text).text = message
        val toast = Toast(this)
        toast.setGravity(
            Gravity.CENTER,
            toast.xOffset / 2,
            toast.yOffset / 2
        )
        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout
        toast.show()
    }

    /**
     * Can be called more than once. Any exception from unregistering, including
     * IllegalArgumentException for a callback that isn't registered, is swallowed. networkCallback
     * is set to null on every path, so later calls skip the unregister.
     */
    fun unregisterNetworkCallback() {
        networkCallback?.let {
            try {
                connectivityManager?.unregisterNetworkCallback(it)
            } catch (e: IllegalArgumentException) {
                networkCallback = null
            } catch (e: Exception) {
                networkCallback = null
            }
        }
        networkCallback = null
    }

    /**
     * Shows UpgradeToProDialog only when the setting with key 111 parses as true. toBoolean is
     * true only for "true" in any letter case, so "TRUE" enables it while "1" or "yes" do not, and
     * a missing value defaults to "false". Otherwise the callback receives "watermark"
     * immediately. When the activity is finishing or destroyed, neither the dialog nor the
     * callback runs.
     */
    fun showUpgradeToProDialog(bitmap: Bitmap?, ratio: String, callback: (String) -> Unit) {
        if (!isFinishing && !isDestroyed) {
            val isUpgradeEnabled =
                RoomDatabaseGst.getAppSettingsDao()?.getValue(111) ?: "false"
            if (isUpgradeEnabled.toBoolean()) {
                val dialog = UpgradeToProDialog()
                dialog.setStyle(STYLE_NO_FRAME, 0)
                dialog.bitmap = bitmap
                dialog.ratio = ratio
                dialog.callback = CallbackWrapper(0, callback)
                dialog.show(supportFragmentManager, "UpgradeToProDialog")
            } else {
                callback("watermark")
            }
        }
    }

    /**
     * Runs before onCreate and wraps the base context in one whose configuration uses the saved
     * language (setting key 115, or "en" when absent), so resource lookups use it from the start.
     * The configuration is copied first, leaving newBase's own configuration unchanged.
     * Locale.setDefault also changes date and number formatting for the whole process.
     */
    override fun attachBaseContext(newBase: Context) {
        val languageCode = RoomDatabaseGst.getAppSettingsDao()?.getValue(115) ?: "en"
        val orientation = aspectRatio
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        val context = newBase.createConfigurationContext(config)
        super.attachBaseContext(context)
    }

    /**
     * The flag stays on this window until it is cleared with clearFlags.
     */
    fun keepScreenOn() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Shows or hides the fragment tagged TemplateMenuFragment without removing it, so the fragment
     * keeps its state. Nothing happens if no fragment has that tag.
     */
    fun toggleTemplateMenu(show: Boolean) {
        if (!isFinishing && !isDestroyed) {
            val fragment = supportFragmentManager.findFragmentByTag("TemplateMenuFragment")
            if (fragment != null) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.setReorderingAllowed(true)
                if (show) {
                    transaction.show(fragment)
                } else {
                    transaction.hide(fragment)
                }
                transaction.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Replaces any existing loading dialog with a new one and stores it in loadingDialog, so
     * dismissLoadingDialog and the purchase and ad flows close the latest one. The removal and the
     * show are separate commits. Every exception is swallowed, so a failure leaves no dialog and
     * no error.
     */
    fun showLoadingDialog() {
        try {
            if (!isFinishing && !isDestroyed) {
                val oldFragment =
                    supportFragmentManager.findFragmentByTag("LoadingFragmentDialog")
                if (oldFragment != null) {
                    val dialogFragment = supportFragmentManager.beginTransaction()
                    dialogFragment.remove(oldFragment)
                    dialogFragment.commitAllowingStateLoss()
                }
                loadingDialog = LoadingFragmentDialog().apply {
                    setStyle(STYLE_NO_FRAME, 0)
                }
                loadingDialog?.show(
                    supportFragmentManager,
                    "LoadingFragmentDialog"
                )
            }
        } catch (_: Exception) {
        }
    }
}
