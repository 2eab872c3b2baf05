/*
 * Shows a full-screen confirmation dialog when the user backs out of an editing screen, with an
 * optional footer ad, and reports the user's choice through resultCallback. The caller must set
 * resultCallback and the three flags before the view is created, because onViewCreated reads them
 * once to pick the texts and the visible buttons. The ad slot first uses a banner or native ad
 * already held at index 1 of the shared lists, and otherwise fetches one, with the order decided
 * by the "Native_Back" network list. When setting 133 reads true, the ad area and the pro button
 * stay hidden.
 */
package com.syneno.snapcial.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.syneno.SpiralRoot
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.getMediumRectangleBanner
import com.syneno.getNativeAd
import com.syneno.launchWindowTask
import com.syneno.loadNativeAd
import com.syneno.nativeAdViews
import com.syneno.nativeAds
import com.syneno.releaseNativeAd
import com.syneno.resolveAdsList
import com.syneno.snapcial.R
import com.syneno.snapcial.instance
import com.syneno.snapcial.databinding.AdNativeRectengleBinding
import com.syneno.snapcial.databinding.DialogOnKeyBackPressBinding
import kotlin.LazyThreadSafetyMode

class DialogOnKeyBackPress : DialogFragment() {

    /**
     * Inflated with the activity's inflater and no parent; it is null if no activity is attached
     * on first access, and then onCreateView returns no view. NONE skips locking, so it must only
     * be read on one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        activity?.layoutInflater?.let {
            DialogOnKeyBackPressBinding.inflate(it, null, false)
        }
    }

    /**
     * Invoked after dismissing: true only from actionSave, false from the close, cancel and pro
     * buttons.
     */
    var resultCallback: ((Boolean) -> Unit)? = null
    /**
     * Takes effect only while setting 133 reads false; the pro button then replaces save, and
     * INVISIBLE keeps save's space in the layout.
     */
    var showProButton = false
    var isDoodleMode = false
    /**
     * Checked before isDoodleMode, so it wins when both are set.
     */
    var isRemoveAllDoodles = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Half-transparent black backdrop; together with the MATCH_PARENT layout set in onStart,
        // it dims the whole screen behind the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#80000000")))
        dialog?.window?.launchWindowTask()
        return binding?.root
    }

    /**
     * Runs on every dismissal, including the one each button triggers, and calls loadNativeAd for
     * the "Native_Back" slot.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        instance?.let {
            it.loadNativeAd("Native_Back", false)
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog window exists, so the window fills the screen instead
        // of wrapping its content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = activity ?: return
        binding?.run {
            // A null stored value is read as false here through String?.toBoolean, and at the
            // check below through the "false" default, so both reads agree.
            val isPremium = RoomDatabaseGst.getAppSettingsDao()?.getValue(133).toBoolean()
            if ((!isPremium) && showProButton) {
                actionProVersion.visibility = View.VISIBLE
                actionSave.visibility = View.INVISIBLE
            }
            val adsContainer = layoutFooterAdsContainer
            if (!(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean()) {
                val scannerActivity = activity as? SpiralRoot?: return@run

                // A held banner is preferred over a held native ad; releaseNativeAd gets true
                // after a banner is shown and false after a native ad.
                if (nativeAdViews[1] != null) {
                    showBannerAd(nativeAdViews[1]!!, adsContainer)
                    releaseNativeAd("Native_Back",true)
                } else if (nativeAds[1] != null) {
                    showNativeAd(nativeAds[1]!!, adsContainer)
                    releaseNativeAd("Native_Back",false)
                }else {
                    // The first configured network decides whether a banner or a native ad is tried first
                    val adNetworkName = resolveAdsList(scannerActivity, "Native_Back")
                    // Example: a list starting with "Google" or "OpenBiding", or an empty list,
                    // tries a native ad first and falls back to the medium rectangle banner; a
                    // list starting with any other name tries the banner first. If both come back
                    // null, the container keeps its layout default.
                    if (adNetworkName.isNotEmpty() && adNetworkName[0] != "OpenBiding" && adNetworkName[0] != "Google") {
                        val adView = scannerActivity.getMediumRectangleBanner()
                        if (adView != null) {
                            showBannerAd(adView, adsContainer)
                        } else {
                            val nativeAd = getNativeAd()
                            nativeAd?.let {
                                showNativeAd(it, adsContainer)
                            }
                        }
                    }else {
                        val nativeAd = getNativeAd()
                        if (nativeAd != null) {
                            showNativeAd(nativeAd, adsContainer)
                        } else {
                            val adView = scannerActivity.getMediumRectangleBanner()
                            adView?.let {
                                showBannerAd(it, adsContainer)
                            }
                        }
                    }
                }
            } else {
                adsContainer.visibility = View.GONE
            }
            actionClose.setOnClickListener {
                dismissAllowingStateLoss()
                resultCallback?.invoke(false)
            }
            actionCancel.setOnClickListener {
                dismissAllowingStateLoss()
                resultCallback?.invoke(false)
            }
            actionProVersion.setOnClickListener {
                dismissAllowingStateLoss()
                resultCallback?.invoke(false)
            }
            actionSave.setOnClickListener {
                dismissAllowingStateLoss()
                resultCallback?.invoke(true)
            }
            if (isRemoveAllDoodles) {
                // In this mode cancel is labelled reset and save is labelled cancel, so the
                // callback's true now comes from the button shown as cancel.
                txtDialog.text = requireContext().getText(R.string.remove_all_doodles_confirmation)
                actionCancel.text = requireContext().getText(R.string.lsq_reset)
                actionSave.text = requireContext().getText(R.string.cancel)
            } else {
                if (isDoodleMode) {
                    txtDialog.text = requireContext().getText(R.string.would_you_like_to_doodle)
                    actionCancel.text = requireContext().getText(R.string.discard)
                    actionSave.text = requireContext().getText(R.string.save)
                    actionProVersion.text = requireContext().getText(R.string.save)
                } else {
                    txtDialog.text = requireContext().getText(R.string.would_you_like_to_save_image)
                    actionCancel.text = requireContext().getText(R.string.exit)
                    actionSave.text = requireContext().getText(R.string.save_and_exit)
                }
            }
        }
    }

    /**
     * Binds the ad's headline, call to action and icon into a freshly inflated rectangle layout.
     * The callbacks object overrides nothing. A failing cast inside try is swallowed, and the view
     * is still added to the container.
     */
    private fun showNativeAd(nativeAd: NativeAd, container: LinearLayout) {
        val bindNativeAdView = AdNativeRectengleBinding.inflate(layoutInflater)
        val adFrame: MediaView = bindNativeAdView.adMedia
        val nativeAdView: NativeAdView = bindNativeAdView.rootView
        nativeAd.mediaContent?.videoController?.videoLifecycleCallbacks = object: VideoController.VideoLifecycleCallbacks() {
        }
        try {
            nativeAdView.apply {
                mediaView = adFrame
                headlineView = bindNativeAdView.adHeadline
                callToActionView = bindNativeAdView.adCallToAction
                iconView = bindNativeAdView.adAppIcon

                (headlineView as TextView).text = nativeAd.headline
                (callToActionView as AppCompatButton).text =
                    nativeAd.callToAction

                // An ad without an icon hides the icon view so that no empty image space is left.
                if (nativeAd.icon == null) {
                    iconView?.visibility = View.GONE
                } else {
                    (iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                    iconView?.visibility = View.VISIBLE
                }
                // Called after the asset views are assigned, so the ad view is handed its views
                // before it receives the ad.
                setNativeAd(nativeAd)
            }
        } catch (e: Exception) {
        }

        // removeAllViews before addView makes the container hold only this one ad.
        container.run {
            visibility = View.VISIBLE
            removeAllViews()
            addView(nativeAdView)
            nativeAdView.bringToFront()
            invalidate()
        }
    }

    companion object {
        /**
         * A View can have only one parent, and addView throws IllegalStateException for a child
         * that is still attached. A held banner may still sit in an earlier container, so it is
         * detached first.
         */
        private fun showBannerAd(adView: AdView, container: LinearLayout) {
            (adView.parent as? ViewGroup)?.removeView(adView)
            container.run {
                visibility = View.VISIBLE
                removeAllViews()
                addView(adView)
                adView.bringToFront()
            }
        }
    }
}
