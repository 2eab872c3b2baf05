/*
 * Shares one set of ad state across all editor screens: the companion's fields are process-wide,
 * so an ad cached by one screen is seen by the next. The AdMob view and ad are read live from slot
 * 1 of the shared lists on each access, while the Facebook and MAX slots are plain fields that
 * callers set and clear.
 */
package com.syneno.snapcial.activity

import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.syneno.SpiralRoot
import com.syneno.nativeAdViews
import com.syneno.nativeAds

import org.lasque.tusdk.modules.components.TuSdkHelperComponent

/**
 * Base of the TuSDK editor screens (EditorActivity, BeautyActivity, CameraActivity): the helper
 * that presents the SDK's fragments, analytics, and the "Native_Back" ad their exit dialogs show.
 */
abstract class SnapcialBase : AppCompatActivity() {
    /**
     * Must be assigned before its first read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var helperComponent: TuSdkHelperComponent
    lateinit var firebaseAnalytics: FirebaseAnalytics

    companion object {
        // The "Native_Back" slot (index 1) that Context.loadNativeAd fills.
        val cachedNativeView: View? get() = nativeAdViews[1]
        val admobNativeAd: NativeAd? get() = nativeAds[1]
        var facebookNativeAd: com.facebook.ads.NativeAd? = null
        var preloadedNativeAd: MaxAd? = null
        var preloadedNativeAdView: MaxNativeAdView? = null

        fun showFacebookNativeAd(nativeAd: com.facebook.ads.NativeAd?, container: LinearLayout) {
            // A null ad leaves the container's children and visibility as they were.
            if (nativeAd == null) return
            container.visibility = View.VISIBLE
            container.removeAllViews()
            container.addView(com.facebook.ads.NativeAdView.render(container.context, nativeAd))
        }

        fun populateNativeAdView(nativeAd: NativeAd?, adView: NativeAdView) {
            with(SpiralRoot) { nativeAd?.populateNativeAdView(adView) }
        }
    }
}
