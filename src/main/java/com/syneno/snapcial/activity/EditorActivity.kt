/*
 * Runs a two-stage photo editing flow on the TuSdk components. onCreate loads the image named by
 * the "path" extra, rotates it to match the display, and presents a filter fragment whose delegate
 * decides what happens to the edited result: it either opens the multi-tool editor on it or saves
 * it straight to the gallery and posts OpenResultRunnable. The companion instance field exposes
 * the live activity to the ad listeners that finish it. Both nested fragment subclasses intercept
 * back and cancel input to show a full-screen exit-confirmation dialog, whose footer holds
 * whichever native ad is available.
 */
package com.syneno.snapcial.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.facebook.ads.NativeAdLayout
import com.google.android.gms.ads.nativead.AdChoicesView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.syneno.launchWindowTask
import com.syneno.collagelib.Utility
import com.syneno.games.addGameNative
import com.syneno.isCustomAdEnabled
import com.syneno.isGameAdEnabled
import com.syneno.loadNativeAd
import com.syneno.proversion.SnapcialPro
import com.syneno.saveBitmapToGallery
import com.syneno.snapcial.R
import com.syneno.snapcial.VApp
import com.syneno.snapcial.backgroundremover.gallerypicker.loadBitmapFromUri
import com.syneno.snapcial.backgroundremover.util.isRemoverLocked
import com.syneno.snapcial.snapcialads.ListenerInterstitialAdsManager
import com.syneno.snapcial.snapcialads.adscommon.showCustomNativeAd

import org.lasque.tusdk.TuSdkGeeV1
import org.lasque.tusdk.core.TuSdkResult
import org.lasque.tusdk.core.view.widget.TuSdkNavigatorBar
import org.lasque.tusdk.impl.activity.TuFragment
import org.lasque.tusdk.impl.components.TuEditMultipleComponent
import org.lasque.tusdk.impl.components.edit.TuEditMultipleFragment
import org.lasque.tusdk.impl.components.filter.TuEditFilterFragment
import org.lasque.tusdk.impl.components.filter.TuEditFilterOption
import org.lasque.tusdk.modules.components.TuSdkHelperComponent
import org.lasque.tusdk.modules.components.edit.TuEditActionType

import pelroro.CancelExitClickListener
import pelroro.MultipleCancelExitClickListener
import pelroro.MultipleEditCaptureCallback
import pelroro.MultipleNoExitClickListener
import pelroro.MultipleYesExitClickListener
import pelroro.NoExitClickListener
import pelroro.OpenResultRunnable
import pelroro.YesExitClickListener

class EditorActivity : SnapcialBase() {
    /**
     * Filter names given as the filter group both to the first filter fragment and to the filter
     * module of the multi-tool editor, so both screens offer the same list in this order.
     */
    val filterNames = arrayOf(
        "Nature", "Blusher", "Jelly", "Jam", "Ruddy",
        "Sugar", "Powder", "Whitening", "MagicRed",
        "MagicYellow", "MagicBlue", "MagicGreen",
        "MagicPurple", "SkinNature", "SkinPink",
        "SkinJelly", "SkinNoir", "SkinRuddy",
        "SkinPowder", "SkinSugar", "Cheerful",
        "Lightup", "Relaxed", "Rough", "Instant"
    )

    companion object {
        // Static handle to the most recently created EditorActivity; FilterExitAdListener and
        // MultipleExitAdListener finish the activity through it after checking it for null and
        // isFinishing. Each new activity replaces it in onCreate.
        @JvmField
        var instance: EditorActivity? = null
    }

    /**
     * All options are set before fragment() creates the fragment, and the image and delegate are
     * attached before presentModalNavigationActivity shows it.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = 5894
        overridePendingTransition(R.anim.slide_in, 0)
        setContentView(R.layout.activity_open_filter)
        if (instance != null) {
            instance = null
        }
        // Publish this activity for the ad listeners that look up EditorActivity.instance.
        instance = this
        // The "path" extra is required: if it is missing, a NullPointerException is thrown here
        // before the editor is presented.
        val photoUri = intent.getStringExtra("path")!!
        val editFilterFragmentOptionBuilder = TuEditFilterOption()
        // Initialised before any listener logs through editorActivity.firebaseAnalytics, as
        // FilterSaveCaptureListener and SaveSuccessListener do.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        editFilterFragmentOptionBuilder.setAutoRemoveTemp(true)
        // Use the nested ExtendFilterFragment so back presses on the filter screen go through its
        // exit dialog.
        editFilterFragmentOptionBuilder.setComponentClazz(ExtendFilterFragment::class.java)
        editFilterFragmentOptionBuilder.setDisplayFiltersSubtitles(true)
        // Online filters, filter history and the result preview are all turned off for this
        // screen.
        editFilterFragmentOptionBuilder.setEnableOnlineFilter(false)
        editFilterFragmentOptionBuilder.setEnableFiltersHistory(false)
        editFilterFragmentOptionBuilder.setShowResultPreview(false)
        // The spread turns the array into the List that setFilterGroup takes.
        editFilterFragmentOptionBuilder.setFilterGroup(listOf(*filterNames))
        val fragment = editFilterFragmentOptionBuilder.fragment()
        // Decode the image at a size bounded by the value from Utility.calculateMaxCellCount; the
        // result is nullable and is forced non-null below, so a Uri that cannot be read throws
        // there.
        val fullBitmap = loadBitmapFromUri(
            Utility.calculateMaxCellCount(1500.0f, 3),
            this,
            Uri.parse(photoUri)
        )
        // Map the display rotation to degrees: for example ROTATION_90 gives 90f, so a 1200x800
        // bitmap becomes 800x1200 once createBitmap applies the matrix. ROTATION_0 and any other
        // value give 0f, which leaves the pixels as loaded.
        val rotate = when (windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }.toFloat()
        val matrix = Matrix()
        matrix.postRotate(rotate)
        // filter=true asks for filtered sampling while the matrix rotates the whole bitmap.
        val rotatedBitmap = Bitmap.createBitmap(
            fullBitmap!!,
            0,
            0,
            fullBitmap.width,
            fullBitmap.height,
            matrix,
            true
        )
        if (rotatedBitmap != null) {
            fragment.setImage(rotatedBitmap)
            fragment.setDelegate(object : TuEditFilterFragment.TuEditFilterFragmentDelegate {
                override fun onTuEditFilterFragmentEditedAsync(
                    tuEditFilterFragment: TuEditFilterFragment,
                    tuSdkResult: TuSdkResult
                ): Boolean {
                    // Always false; in this delegate all handling of the edited result is done in
                    // onTuEditFilterFragmentEdited.
                    return false
                }

                override fun onTuEditFilterFragmentEdited(
                    tuEditFilterFragment: TuEditFilterFragment, result: TuSdkResult
                ) {
                    // Close the filter screen first, whichever branch below handles the result.
                    fragment.dismissActivityWithAnim()
                    // isRemoverLocked chooses the route: when it is false the result opens in the
                    // multi-tool editor, and when it is true the image is saved at once and the
                    // result screen opened.
                    if (!isRemoverLocked) {
                        // Results of the multi-tool editor are reported to
                        // MultipleEditCaptureCallback, which is built with this activity in both
                        // activity positions.
                        val onCapture =
                            MultipleEditCaptureCallback(4, this@EditorActivity, this@EditorActivity)
                        // helperComponent.activity() needs the helper that is assigned after
                        // setDelegate below; this callback only runs once the fragment has been
                        // presented, and by then the helper is set.
                        val tuEditMultipleComponent: TuEditMultipleComponent =
                            TuSdkGeeV1.editMultipleCommponent(
                                helperComponent.activity(), onCapture
                            )
                        // Saving to the album and to temp storage are both disabled for the
                        // multi-tool editor.
                        tuEditMultipleComponent.componentOption()
                            .editMultipleOption().setSaveToAlbum(false)
                        tuEditMultipleComponent.componentOption()
                            .editMultipleOption().setSaveToTemp(false)
                        // Use the same filter group as the first screen.
                        tuEditMultipleComponent.componentOption().editFilterOption()
                            .setFilterGroup(listOf(*filterNames))
                        tuEditMultipleComponent.componentOption().editSkinOption()
                            .setRetouchSize(0.5f)
                        // The sticker and text modules are removed, and skin retouch size is fixed
                        // at 0.5 above.
                        tuEditMultipleComponent.componentOption()
                            .editMultipleOption().disableModule(TuEditActionType.TypeSticker)
                        tuEditMultipleComponent.componentOption()
                            .editMultipleOption().disableModule(TuEditActionType.TypeText)
                        // ExtendTuEditMultipleFragment replaces the default fragment so that
                        // cancel and key-up show the exit dialog.
                        tuEditMultipleComponent.componentOption().editMultipleOption()
                            .setComponentClazz(ExtendTuEditMultipleFragment::class.java)
                        // Auto-dismiss on completion is turned off before showComponent presents
                        // the editor on result.image.
                        tuEditMultipleComponent.setImage(result.image)
                            .setAutoDismissWhenCompleted(false).showComponent()
                    } else {
                        // Locked route: result.image is forced non-null, saved to the gallery with
                        // the "filter_" prefix, and the returned uri is passed to
                        // OpenResultRunnable on the UI thread.
                        val resultBitmap = result.image
                        val uri =
                            saveBitmapToGallery(this@EditorActivity, resultBitmap!!, "filter_", false)
                        runOnUiThread(
                            OpenResultRunnable(
                                4,
                                this@EditorActivity,
                                this@EditorActivity,
                                uri
                            )
                        )
                    }
                }

                // On a component error, the cancel path runs after the "Inter_Save" interstitial
                // through the app-level instance, setting RESULT_CANCELED and finishing. If that
                // instance is null, the safe call skips everything and the activity stays open.
                override fun onComponentError(
                    tuFragment: TuFragment, tuSdkResult: TuSdkResult, error: Error
                ) {
                    val photoeditor = com.syneno.snapcial.instance
                    val cancelAdListener =
                        object : ListenerInterstitialAdsManager {
                            override fun onAdClosed() {
                                val intent = Intent()
                                setResult(RESULT_CANCELED, intent)
                                finish()
                            }

                            override fun onAdFailed() {
                                val intent = Intent()
                                setResult(RESULT_CANCELED, intent)
                                finish()
                            }
                        }
                    photoeditor?.runWithInterstitialAds(this@EditorActivity, "Inter_Save", false) { cancelAdListener.onAdClosed() }
                }
            })
            // The helper is created with this activity and assigned before presenting, which also
            // makes it available to the multi-tool branch above.
            this.helperComponent = TuSdkHelperComponent(this)
            this.helperComponent.presentModalNavigationActivity(fragment, true)
        }
        // Request the native ad under "Native_Back", the same key the exit dialogs test with
        // isCustomAdEnabled and isGameAdEnabled.
        loadNativeAd("Native_Back")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    public override fun onResume() {
        super.onResume()
    }

    public override fun onResumeFragments() {
        super.onResumeFragments()
    }

    /**
     * Fragment class for the multi-tool editor. editorActivity holds the last dialog built by
     * showExitDialog, but cancel and key-up build a new dialog every time regardless of it.
     */
    class ExtendTuEditMultipleFragment : TuEditMultipleFragment() {
        var editorActivity: Dialog? = null
        var firebaseAnalytics: FirebaseAnalytics? = null
        var adBundle = Bundle()

        /**
         * Both branches call showExitDialog, so a navigator-bar cancel opens a new exit dialog and
         * the base cancel action is not run.
         */
        override fun navigatorBarCancelAction(navigatorBarButtonInterface: TuSdkNavigatorBar.NavigatorBarButtonInterface) {
            if (editorActivity == null) {
                showExitDialog()
            } else if (editorActivity != null) {
                showExitDialog()
            } else {
                super.navigatorBarCancelAction(navigatorBarButtonInterface)
            }
        }

        /**
         * Every key-up is consumed by returning true and opens a new exit dialog, so the base
         * fragment's onKeyUp is never reached.
         */
        override fun onKeyUp(keyCode: Int, keyEvent: KeyEvent): Boolean {
            return if (editorActivity == null) {
                showExitDialog()
                true
            } else if (editorActivity != null) {
                showExitDialog()
                true
            } else {
                super.onKeyUp(keyCode, keyEvent)
            }
        }

        /**
         * Builds and shows a full-screen confirmation dialog from dialog_native_cust and stores it
         * in editorActivity; analytics collection is enabled each time this runs.
         */
        fun showExitDialog() {
            val analytics = FirebaseAnalytics.getInstance(requireContext())
            firebaseAnalytics = analytics
            analytics.setAnalyticsCollectionEnabled(true)
            firebaseAnalytics!!.setSessionTimeoutDuration(500)
            val fbgDialog = Dialog(requireContext(), R.style.DialogSlideAnim)
            editorActivity = fbgDialog
            fbgDialog.requestWindowFeature(1)
            fbgDialog.setContentView(R.layout.dialog_native_cust)
            fbgDialog.window!!.setBackgroundDrawableResource(R.color.dialogbg)
            fbgDialog.window?.launchWindowTask()
            // Touching outside does not close the dialog, but the back key can still cancel it.
            fbgDialog.setCanceledOnTouchOutside(false)
            fbgDialog.setCancelable(true)

            val textView = fbgDialog.findViewById<AppCompatTextView>(R.id.txtDialog)

            textView.text = " If You Exit The Editor , You will Lose All the Changes You Have Made"
            val nativeContainer = fbgDialog.findViewById<LinearLayout>(R.id.layout_footer_main)
            val nativeAdLayout =
                fbgDialog.findViewById<NativeAdLayout>(R.id.nativeAdContainerFacebookGift)
            // The cancel and yes listeners are built with 2, the hidden no button's listener with
            // 3, and each one receives this fragment.
            fbgDialog.findViewById<View>(R.id.btn_cancel)
                .setOnClickListener(MultipleCancelExitClickListener(this, 2))
            (fbgDialog.findViewById<View>(R.id.btn_no)).setVisibility(View.GONE)
            (fbgDialog.findViewById<View>(R.id.btn_no))
                .setOnClickListener(MultipleNoExitClickListener(this, 3))
            (fbgDialog.findViewById<View>(R.id.btn_yes))
                .setOnClickListener(MultipleYesExitClickListener(this, 2))
            // Only the free tier gets an ad footer. Sources are tried in this order: a cached
            // native view, a Facebook ad that is loaded and not invalidated, an AdMob ad, then a
            // custom ad if one is enabled for "Native_Back"; if none applies, the footer is
            // hidden.
            if (Utility.proVersion == SnapcialPro.SNAPCIAL_FREE) {
                adBundle = Bundle()
                if (SnapcialBase.cachedNativeView != null) {
                    (SnapcialBase.cachedNativeView!!.getParent() as? ViewGroup)?.removeView(SnapcialBase.cachedNativeView!!)
                    nativeContainer.setVisibility(View.VISIBLE)
                    nativeContainer.removeAllViews()
                    nativeContainer.addView(SnapcialBase.cachedNativeView)
                    SnapcialBase.cachedNativeView!!.bringToFront()
                    nativeContainer.invalidate()
                } else if (SnapcialBase.facebookNativeAd != null && SnapcialBase.facebookNativeAd!!.isAdLoaded && !SnapcialBase.facebookNativeAd!!.isAdInvalidated) {
                    // Unlike the other branches, this one hides the container before
                    // showFacebookNativeAd receives it.
                    nativeContainer.setVisibility(View.GONE)
                    SnapcialBase.showFacebookNativeAd(SnapcialBase.facebookNativeAd!!, nativeContainer)
                } else if (SnapcialBase.admobNativeAd != null) {
                    // Inflated without a parent and filled from the shared AdMob ad before it is
                    // placed in the footer.
                    val nativeAdView = layoutInflater.inflate(R.layout.ad_unified_on_back, null) as NativeAdView
                    SnapcialBase.populateNativeAdView(SnapcialBase.admobNativeAd!!, nativeAdView)
                    nativeContainer.setVisibility(View.VISIBLE)
                    nativeContainer.removeAllViews()
                    nativeContainer.addView(nativeAdView)
                    nativeAdView.bringToFront()
                    // An AdChoicesView is attached only when the ad carries AdChoices info.
                    if (SnapcialBase.admobNativeAd!!.getAdChoicesInfo() != null) {
                        val adChoicesView = AdChoicesView(nativeAdView.getContext())
                        nativeAdView.setAdChoicesView(adChoicesView)
                    }
                    nativeContainer.invalidate()
                } else if (isCustomAdEnabled("Native_Back")) {
                    showCustomNativeAd(nativeContainer)
                } else {
                    nativeContainer.setVisibility(View.GONE)
                }
            } else {
                nativeContainer.setVisibility(View.GONE)
            }
            val display =
                (requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            val metrics = DisplayMetrics()
            display.getMetrics(metrics)
            // MATCH_PARENT in both directions makes the dialog window fill the screen.
            fbgDialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            fbgDialog.show()
        }
    }

    /**
     * Component class for the filter screen. Unlike the multi-tool fragment, it builds its exit
     * dialog once and shows the stored one again on later back or key-up events, and its ad footer
     * adds a game-ad fallback.
     */
    class ExtendFilterFragment : TuEditFilterFragment() {
        var editorActivity: Dialog? = null
        var firebaseAnalytics: FirebaseAnalytics? = null
        var adBundle = Bundle()
        fun showExitDialog() {
            val analytics = FirebaseAnalytics.getInstance(requireContext())
            firebaseAnalytics = analytics
            analytics.setAnalyticsCollectionEnabled(true)
            firebaseAnalytics!!.setSessionTimeoutDuration(500)
            val fbgDialog = Dialog(requireContext(), R.style.DialogSlideAnim)
            editorActivity = fbgDialog
            fbgDialog.requestWindowFeature(1)
            fbgDialog.setContentView(R.layout.dialog_native_cust)
            fbgDialog.window!!.setBackgroundDrawableResource(R.color.dialogbg)
            fbgDialog.window?.launchWindowTask()
            fbgDialog.setCanceledOnTouchOutside(false)
            fbgDialog.setCancelable(true)
            val textView = fbgDialog.findViewById<AppCompatTextView>(R.id.txtDialog)
            textView.text = " If You Exit The Editor , You will Lose All the Changes You Have Made"
            val nativeContainer = fbgDialog.findViewById<LinearLayout>(R.id.layout_footer_main)
            val nativeAdLayout =
                fbgDialog.findViewById<NativeAdLayout>(R.id.nativeAdContainerFacebookGift)
            // The cancel and yes listeners are built with 1, the hidden no button's listener with
            // 3.
            fbgDialog.findViewById<View>(R.id.btn_cancel)
                .setOnClickListener(CancelExitClickListener(this, 1))
            (fbgDialog.findViewById<View>(R.id.btn_no)).setVisibility(View.GONE)
            (fbgDialog.findViewById<View>(R.id.btn_no))
                .setOnClickListener(NoExitClickListener(this, 3))
            (fbgDialog.findViewById<View>(R.id.btn_yes))
                .setOnClickListener(YesExitClickListener(this, 1))
            if (Utility.proVersion == SnapcialPro.SNAPCIAL_FREE) {
                adBundle = Bundle()
                if (SnapcialBase.cachedNativeView != null) {
                    (SnapcialBase.cachedNativeView!!.getParent() as? ViewGroup)?.removeView(SnapcialBase.cachedNativeView!!)
                    nativeContainer.setVisibility(View.VISIBLE)
                    nativeContainer.removeAllViews()
                    nativeContainer.addView(SnapcialBase.cachedNativeView)
                    SnapcialBase.cachedNativeView!!.bringToFront()
                    nativeContainer.invalidate()
                } else if (SnapcialBase.facebookNativeAd != null && SnapcialBase.facebookNativeAd!!.isAdLoaded && !SnapcialBase.facebookNativeAd!!.isAdInvalidated) {
                    SnapcialBase.showFacebookNativeAd(SnapcialBase.facebookNativeAd!!, nativeContainer)
                } else if (SnapcialBase.admobNativeAd != null) {
                    val nativeAdView = layoutInflater.inflate(R.layout.ad_unified_on_back, null) as NativeAdView
                    SnapcialBase.populateNativeAdView(SnapcialBase.admobNativeAd!!, nativeAdView)
                    nativeContainer.setVisibility(View.VISIBLE)
                    nativeContainer.removeAllViews()
                    nativeContainer.addView(nativeAdView)
                    nativeAdView.bringToFront()
                    if (SnapcialBase.admobNativeAd!!.getAdChoicesInfo() != null) {
                        val adChoicesView = AdChoicesView(nativeAdView.getContext())
                        nativeAdView.setAdChoicesView(adChoicesView)
                    }
                    nativeContainer.invalidate()
                } else if (isGameAdEnabled("Native_Back")) {
                    nativeContainer.setVisibility(View.VISIBLE)
                    nativeContainer.removeAllViews()
                    this.requireContext().addGameNative(nativeContainer)
                } else if (isCustomAdEnabled("Native_Back")) {
                    showCustomNativeAd(nativeContainer)
                } else {
                    nativeContainer.setVisibility(View.GONE)
                }
            } else {
                nativeContainer.setVisibility(View.GONE)
            }
            val display =
                (requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            val metrics = DisplayMetrics()
            display.getMetrics(metrics)
            fbgDialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            fbgDialog.show()
        }

        /**
         * Consumes every key-up: the first one builds the dialog and later ones show the same
         * instance again, so its ad footer keeps what was chosen when it was first built.
         */
        override fun onKeyUp(keyCode: Int, keyEvent: KeyEvent): Boolean {
            return if (editorActivity == null) {
                showExitDialog()
                true
            } else if (editorActivity != null) {
                editorActivity!!.show()
                true
            } else {
                super.onKeyUp(keyCode, keyEvent)
            }
        }

        /**
         * The back button follows the same rule as onKeyUp: build the dialog once, then show it
         * again.
         */
        override fun handleBackButton() {
            if (editorActivity == null) {
                showExitDialog()
            } else {
                editorActivity!!.show()
            }
        }
    }
}
