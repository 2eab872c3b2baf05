/*
 * Opens an image handed over in the "path" intent extra in the TuSdk skin-retouch editor, then
 * saves the edited bitmap to the gallery. onCreate loads and checks the bitmap, sets up the editor
 * through TuEditSkinOption, and presents it modally. The two nested fragment subclasses catch back
 * and cancel presses and show a full-screen exit dialog that can carry a native ad in its footer.
 * The companion `instance` holds the live activity so the ad listener classes can finish it once
 * an interstitial closes.
 */
package com.syneno.snapcial.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.facebook.ads.NativeAdLayout
import com.google.android.gms.ads.nativead.AdChoicesView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.syneno.launchWindowTask
import com.syneno.loadNativeAd
import com.syneno.resolveAdsList
import com.syneno.collagelib.Utility
import com.syneno.games.addGameNative
import com.syneno.isGameAdEnabled
import com.syneno.isCustomAdEnabled
import com.syneno.proversion.SnapcialPro
import com.syneno.saveBitmapToGallery
import com.syneno.snapcial.R
import com.syneno.snapcial.VApp
import com.syneno.snapcial.backgroundremover.gallerypicker.loadBitmapFromUri
import com.syneno.snapcial.snapcialads.AdsUtility
import com.syneno.snapcial.snapcialads.adscommon.showCustomNativeAd

import org.lasque.tusdk.core.TuSdkResult
import org.lasque.tusdk.core.view.widget.TuSdkNavigatorBar
import org.lasque.tusdk.impl.activity.TuFilterResultFragment
import org.lasque.tusdk.impl.activity.TuFragment
import org.lasque.tusdk.impl.components.edit.TuEditMultipleFragment
import org.lasque.tusdk.impl.components.filter.TuEditSkinFragment
import org.lasque.tusdk.impl.components.filter.TuEditSkinOption
import org.lasque.tusdk.modules.components.TuSdkHelperComponent

import pelroro.ExitCancelClickListener
import pelroro.ExitNoClickListener
import pelroro.ExitYesClickListener
import pelroro.SaveImageRunnable
import pelroro.SkinExitCancelClickListener
import pelroro.SkinExitNoClickListener
import pelroro.SkinExitYesClickListener

/**
 * Hosts the skin editor. onCreate must set `instance` before any ad listener reads it, and
 * onDestroy clears it again.
 */
class BeautyActivity : SnapcialBase() {
    /**
     * Multi-edit editor fragment whose cancel button and key-up events open the exit dialog
     * instead of closing the editor straight away.
     */
    class ExtendTuEditMultipleFragment : TuEditMultipleFragment() {
        /**
         * Replaced by a new Dialog on each showExitDialog call. It stays null until the first
         * call.
         */
        var dialog: Dialog? = null
        companion object {
            @JvmField
            val defaultCode = 0
        }
        var analytics: FirebaseAnalytics? = null
        /**
         * Set by loadNativeAd. A non-null value sends later showExitDialog calls to the MAX
         * branch.
         */
        var nativeAdLoader: MaxNativeAdLoader? = null
        /**
         * The last MAX ad shown. It is destroyed through the loader when a newer ad arrives.
         */
        var nativeAd: MaxAd? = null
        var analyticsParams = Bundle()
        /**
         * Builds a new full-screen exit dialog on each call and fills its footer only for the free
         * version. Ads are tried in this order: the cached native view, a loaded Facebook ad, an
         * AdMob ad, a fresh MAX load, then a custom ad. If none is available the footer is hidden.
         */
        fun showExitDialog() {
            analytics = FirebaseAnalytics.getInstance(requireContext())
            analytics!!.setAnalyticsCollectionEnabled(true)
            analytics!!.setSessionTimeoutDuration(500)
            this.dialog = Dialog(requireContext(), R.style.DialogSlideAnim)
            this.dialog!!.requestWindowFeature(1)
            this.dialog!!.setContentView(R.layout.dialog_native_cust)
            this.dialog!!.window!!.setBackgroundDrawableResource(R.color.dialogbg)
            this.dialog?.window?.launchWindowTask()
            this.dialog!!.setCanceledOnTouchOutside(false)
            this.dialog!!.setCancelable(true)
            val txtDialog = this.dialog!!.findViewById<AppCompatTextView>(R.id.txtDialog)
            val message = " If You Exit The Editor , You will Lose All the Changes You Have Made"
            txtDialog.text = message
            val layoutFooterMain: LinearLayout = this.dialog!!.findViewById(R.id.layout_footer_main)
            val nativeAdContainer: NativeAdLayout = this.dialog!!.findViewById(R.id.nativeAdContainerFacebookGift)
            this.dialog!!.findViewById<View>(R.id.btn_cancel).setOnClickListener(ExitCancelClickListener(
                this, 2))

            // The "no" button is hidden, so only cancel and yes are reachable, but it still gets a
            // listener.
            this.dialog!!.findViewById<View>(R.id.btn_no).setVisibility(View.GONE);
            this.dialog!!.findViewById<View>(R.id.btn_no).setOnClickListener(ExitNoClickListener(this, 2))
            this.dialog!!.findViewById<View>(R.id.btn_yes).setOnClickListener(ExitYesClickListener(
                this, 3))
            if (Utility.proVersion == SnapcialPro.SNAPCIAL_FREE) {
                analyticsParams = Bundle()
                val adView = cachedNativeView
                if (adView != null) {
                    // A view can have only one parent in Android, so the cached view is detached
                    // from wherever it was last shown before it is added to this footer.
                    val parent = adView.parent
                    val viewGroup = if (parent is ViewGroup) parent else null
                    viewGroup?.removeView(cachedNativeView)
                    layoutFooterMain.visibility = View.VISIBLE
                    layoutFooterMain.removeAllViews()
                    layoutFooterMain.addView(cachedNativeView)
                    cachedNativeView?.bringToFront()
                    layoutFooterMain.invalidate()
                } else {
                    val nativeAd = facebookNativeAd
                    // A Facebook ad is used only if it has loaded and has not been invalidated
                    // since. Otherwise the AdMob fallback is tried.
                    if (nativeAd != null && nativeAd.isAdLoaded && !facebookNativeAd!!.isAdInvalidated) {
                        layoutFooterMain.visibility = View.GONE
                        showFacebookNativeAd(facebookNativeAd, layoutFooterMain)
                    } else if (admobNativeAd != null) {
                        val unifiedNativeAdView =
                            layoutInflater.inflate(R.layout.ad_unified_on_back, null) as NativeAdView
                        populateNativeAdView(admobNativeAd, unifiedNativeAdView)
                        layoutFooterMain.visibility = View.VISIBLE
                        layoutFooterMain.removeAllViews()
                        layoutFooterMain.addView(unifiedNativeAdView)
                        unifiedNativeAdView.bringToFront()
                        // The AdChoices view is attached only when the AdMob ad carries AdChoices
                        // info.
                        if (admobNativeAd?.adChoicesInfo != null) {
                            unifiedNativeAdView.adChoicesView = AdChoicesView(unifiedNativeAdView.context)
                        }
                        layoutFooterMain.invalidate()
                    } else if (nativeAdLoader != null) {
                        // Reached only after loadNativeAd has already run once on this fragment.
                        // It starts another MAX load straight into this dialog's footer.
                        loadNativeAd(resolveAdsList(instance!!, "Native_Back"), layoutFooterMain)
                    } else if (isCustomAdEnabled("Native_Back")) {
                        showCustomNativeAd(layoutFooterMain)
                    } else {
                        layoutFooterMain.visibility = View.GONE
                    }
                }
            } else {
                layoutFooterMain.visibility = View.GONE
            }

            val metrics = DisplayMetrics()
            val windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(metrics)
            val window: Window = dialog!!.window!!
            // Stretches the dialog to fill the screen before it is shown.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialog!!.show()
        }

        /**
         * Loads one MAX native ad into `linearLayout`. The ad unit id is taken from index 1 of
         * `list`, so the list needs at least two entries. The new loader replaces
         * `nativeAdLoader`.
         */
        fun loadNativeAd(list: ArrayList<String>, linearLayout: LinearLayout?) {
            val nativeAdLoader = MaxNativeAdLoader(list[1], instance)
            this.nativeAdLoader = nativeAdLoader
            nativeAdLoader.loadAd(AdsUtility().createNativeAdView(instance))
            this.nativeAdLoader!!.setNativeAdListener(object : MaxNativeAdListener() {
                // Destroys the previous ad before storing the new one, so only one MAX ad is held
                // at a time. A null layout means the ad is stored but not shown.
                override fun onNativeAdLoaded(maxNativeAdView: MaxNativeAdView?, maxAd: MaxAd) {
                    if (nativeAd != null) {
                        this@ExtendTuEditMultipleFragment.nativeAdLoader!!.destroy(nativeAd)
                    }
                    nativeAd = maxAd
                    if (linearLayout != null) {
                        linearLayout.visibility = View.VISIBLE
                        linearLayout.removeAllViews()
                        linearLayout.addView(maxNativeAdView)
                    }
                }

                override fun onNativeAdLoadFailed(adUnitId: String, maxError: MaxError) {
                    maxError.toString()

                    // On failure it resolves the "Native_Back" list again and starts a new load
                    // into the same layout, with no limit on retries.
                    loadNativeAd(resolveAdsList(instance!!, "Native_Back"), linearLayout)
                }

                override fun onNativeAdClicked(maxAd: MaxAd) {
                }


            })
        }

        /**
         * The editor's cancel button goes to the exit dialog rather than leaving the editor.
         */
        override fun navigatorBarCancelAction(barButtonInterface: TuSdkNavigatorBar.NavigatorBarButtonInterface) {
            if (dialog == null) {
                showExitDialog()
            } else {
                showExitDialog()
            }
        }

        /**
         * Consumes every key-up event by opening the exit dialog, so the editor gets no key-up
         * events itself.
         */
        override fun onKeyUp(i: Int, keyEvent: KeyEvent): Boolean {
            return if (dialog == null) {
                showExitDialog()
                true
            } else if (dialog != null) {
                showExitDialog()
                true
            } else {
                super.onKeyUp(i, keyEvent)
            }
        }
    }

    /**
     * Order matters here: `instance` is set first, then the bitmap is checked, then the editor is
     * configured and presented, and the ad calls at the end run in every case.
     */
    @SuppressLint("WrongConstant")
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        window.decorView.systemUiVisibility = 5894
        overridePendingTransition(R.anim.slide_in, 0)
        setContentView(R.layout.activity_open_filter)

        // Points the shared reference at the newest activity. The listeners finish whichever
        // activity it holds.
        if (instance != null) {
            instance = null
        }
        instance = this
        // A missing "path" extra throws here, before any check runs.
        val imagePath = getIntent().getStringExtra("path")!!
        val imageUri = Uri.parse(imagePath)

        val testBitmap = imageUri?.let {
            loadBitmapFromUri(
                Utility.calculateMaxCellCount(1500f, 3),
                this,
                it
            )
        }

        // A null bitmap, or one with width or height 0, counts as a failed load. finish() only
        // schedules the close, so control still reaches the ad calls after this if/else.
        if (testBitmap == null || testBitmap.width == 0 || testBitmap.height == 0) {
            val toast = Toast.makeText(this, "Couldn't load images!", Toast.LENGTH_LONG)
            // Centres the toast and halves its default x and y offsets.
            toast.setGravity(Gravity.CENTER, toast.xOffset / 2, toast.yOffset / 2)
            toast.show()
            finish()
        } else {
            val path = intent.getStringExtra("path")!!

            helperComponent = TuSdkHelperComponent(this)
            firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            // Half retouch size. componentClazz makes TuSdk create ExtendTuEditSkinFragment, so
            // the back button shows the exit dialog.
            val skinOption = TuEditSkinOption()
            skinOption.retouchSize = 0.5f
            skinOption.retouchSize
            skinOption.componentClazz = ExtendTuEditSkinFragment::class.java
            // TuSdk's own saving is turned off because the delegate saves the result through
            // saveBitmapToGallery.
            skinOption.isSaveToAlbum = false
            skinOption.isSaveToTemp = false
            val tuSdkFragment = skinOption.fragment()
            try {
                // The bitmap is decoded a second time from the same path, inside a try so that
                // decode or setup errors end in the toast below. If this decode returns null,
                // nothing is presented.
                val imageUri = Uri.parse(path)
                val inImage = imageUri?.let {
                    loadBitmapFromUri(
                        Utility.calculateMaxCellCount(1500f, 3),
                        this,
                        it
                    )
                }
                if (inImage != null) {
                    tuSdkFragment.setImage(inImage)
                    tuSdkFragment.setDelegate(object : TuFilterResultFragment.TuFilterResultFragmentDelegate {
                        override fun onTuFilterResultFragmentEditedAsync(tuFilterResultFragment: TuFilterResultFragment, tuSdkResult: TuSdkResult): Boolean {
                            return false
                        }

                        // Closes the editor, then writes the result to the gallery with the
                        // "beauty_" prefix. The returned Uri goes to SaveImageRunnable on the UI
                        // thread.
                        override fun onTuFilterResultFragmentEdited(tuFilterResultFragment: TuFilterResultFragment, tuSdkResult: TuSdkResult) {
                            tuSdkFragment.dismissActivityWithAnim()
                            val image = tuSdkResult.image
                            val imageUri = saveBitmapToGallery(this@BeautyActivity, image, "beauty_", false)
                            this@BeautyActivity.runOnUiThread(SaveImageRunnable(this@BeautyActivity, imageUri, this@BeautyActivity))
                        }

                        override fun onComponentError(tuFragment: TuFragment, tuSdkResult: TuSdkResult, error: Error) {
                            val intent = Intent()
                            // An editor error ends the activity with no data.
                            this@BeautyActivity.setResult(Activity.RESULT_CANCELED, intent)
                            this@BeautyActivity.finish()
                        }
                    })
                    // Opens the editor fragment in its own modal navigation activity.
                    helperComponent.presentModalNavigationActivity(tuSdkFragment, true)
                }

            } catch (e: Exception) {
                val toast = Toast.makeText(this, "Couldn't load images!", Toast.LENGTH_LONG)
                toast.setGravity(Gravity.CENTER, toast.xOffset / 2, toast.yOffset / 2)
                toast.show()
                finish()
            }
        }
        loadNativeAd("Native_Back")

        // Both interstitials are requested through the app-wide instance. The safe call skips them
        // when that instance is null.
        com.syneno.snapcial.instance?.showInterstitialAd("Inter_Back")
        com.syneno.snapcial.instance?.showInterstitialAd("Inter_Save")
    }

    /**
     * Clears `instance` only if it still points at this activity, so a newer BeautyActivity that
     * has already replaced it keeps its entry.
     */
    override fun onDestroy() {
        if (instance === this) {
            instance = null
        }
        super.onDestroy()
    }


    /**
     * Skin editor fragment created by TuSdk from componentClazz. Back presses and key-up events
     * show the exit dialog, and SkinGiftAdListener reads its `dialog`.
     */
    class ExtendTuEditSkinFragment : TuEditSkinFragment() {
        var dialog: Dialog? = null
        companion object {
            @JvmField
            val defaultCode = 0
        }
        var analytics: FirebaseAnalytics? = null

        var analyticsParams = Bundle()

        /**
         * Same dialog and ad fallback as the multi-edit version, but the chain adds a preloaded
         * native view and a game ad. Facebook is tried first, then AdMob, preloaded, game and
         * custom ads.
         */
        fun showExitDialog() {
            analytics = FirebaseAnalytics.getInstance(requireContext())
            analytics!!.setAnalyticsCollectionEnabled(true)
            analytics!!.setSessionTimeoutDuration(500)

            dialog = Dialog(requireContext(), R.style.DialogSlideAnim)
            dialog!!.requestWindowFeature(1)
            dialog!!.setContentView(R.layout.dialog_native_cust)
            dialog!!.window!!.setBackgroundDrawableResource(R.color.dialogbg)
            dialog?.window?.launchWindowTask()
            dialog!!.setCanceledOnTouchOutside(false)
            dialog!!.setCancelable(true)
            val txtDialog = dialog!!.findViewById<AppCompatTextView>(R.id.txtDialog)
            val message = " If You Exit The Editor , You will Lose All the Changes You Have Made"
            txtDialog.setText(message)
            val layoutFooterMain: LinearLayout = dialog!!.findViewById(R.id.layout_footer_main)
            val nativeAdContainer: NativeAdLayout = dialog!!.findViewById(R.id.nativeAdContainerFacebookGift)


            dialog!!.findViewById<View>(R.id.btn_cancel)
                .setOnClickListener(SkinExitCancelClickListener(this, 2))
            dialog!!.findViewById<View>(R.id.btn_no).visibility = View.GONE
            dialog!!.findViewById<View>(R.id.btn_no)
                .setOnClickListener(SkinExitNoClickListener(this, 1))
            dialog!!.findViewById<View>(R.id.btn_yes)
                .setOnClickListener(SkinExitYesClickListener(this, 5))


            if (SnapcialPro.SNAPCIAL_FREE == Utility.proVersion) {
                analyticsParams = Bundle()


                val adView = cachedNativeView
                if (adView != null) {
                    val parent = adView.parent
                    val viewGroup = if (parent is ViewGroup) parent else null
                    viewGroup?.removeView(cachedNativeView)
                    layoutFooterMain.visibility = View.VISIBLE
                    layoutFooterMain.removeAllViews()
                    layoutFooterMain.addView(cachedNativeView)
                    cachedNativeView?.bringToFront()
                    layoutFooterMain.invalidate()
                } else {
                    val nativeAd = facebookNativeAd
                    if (nativeAd != null && nativeAd.isAdLoaded && !facebookNativeAd!!.isAdInvalidated) {
                        showFacebookNativeAd(facebookNativeAd, layoutFooterMain)
                    } else if (admobNativeAd != null) {

                        val unifiedNativeAdView =
                            layoutInflater.inflate(R.layout.ad_unified_on_back, null) as NativeAdView
                        populateNativeAdView(admobNativeAd, unifiedNativeAdView)
                        layoutFooterMain.visibility = View.VISIBLE
                        layoutFooterMain.removeAllViews()
                        layoutFooterMain.addView(unifiedNativeAdView)
                        unifiedNativeAdView.bringToFront()
                        if (admobNativeAd?.adChoicesInfo != null) {
                            unifiedNativeAdView.adChoicesView = AdChoicesView(unifiedNativeAdView.context)
                        }
                        layoutFooterMain.invalidate()
                    } else if (preloadedNativeAd != null) {
                        try {
                            layoutFooterMain.visibility = View.VISIBLE
                            layoutFooterMain.removeAllViews()
                            layoutFooterMain.addView(preloadedNativeAdView)
                        } catch (e: Exception) {
                        }
                    } else if (isGameAdEnabled("Native_Back")) {
                        layoutFooterMain.visibility = View.VISIBLE
                        layoutFooterMain.removeAllViews()
                        requireContext().addGameNative(layoutFooterMain)
                    } else if (isCustomAdEnabled("Native_Back")) {
                        showCustomNativeAd(layoutFooterMain)
                    } else {
                        layoutFooterMain.visibility = View.GONE
                    }

                }

            } else {
                layoutFooterMain.visibility = View.GONE
            }

            val metrics = DisplayMetrics()
            val windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(metrics)
            val window: Window = dialog!!.window!!
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialog!!.show()
        }


        /**
         * The first back press builds the dialog. Later presses show that same dialog again
         * instead of rebuilding it, so its ad is reused.
         */
        override fun handleBackButton() {
            if (dialog == null) {
                showExitDialog()
            } else {
                dialog!!.show()
            }
        }

        /**
         * Consumes every key-up event. It builds the dialog once and afterwards shows the existing
         * one again.
         */
        override fun onKeyUp(i: Int, keyEvent: KeyEvent): Boolean {
            return if (dialog == null) {
                showExitDialog()
                true
            } else if (dialog != null) {
                dialog!!.show()
                true
            } else {
                super.onKeyUp(i, keyEvent)
            }
        }
    }


    companion object {
        /**
         * The live BeautyActivity, or null once it is destroyed. The gift listeners finish it
         * through this reference.
         */
        var instance: BeautyActivity? = null
    }
}
