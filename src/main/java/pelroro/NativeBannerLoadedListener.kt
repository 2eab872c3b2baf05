package pelroro

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.syneno.snapcial.R

/**
 * Shows a loaded Google native ad as a banner in container (headline, media, call to action).
 * When the host activity is already finishing, nothing is shown.
 */
class NativeBannerLoadedListener(private val host: Any, private val container: LinearLayout) :
    NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        if (host is Activity && host.isFinishing) { nativeAd.destroy(); return }
        val adView = LayoutInflater.from(container.context)
            .inflate(R.layout.ad_native_rectengle, container, false) as NativeAdView
        adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline).apply { text = nativeAd.headline }
        adView.callToActionView = adView.findViewById<Button>(R.id.ad_call_to_action).apply { text = nativeAd.callToAction }
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.setNativeAd(nativeAd)
        container.removeAllViews()
        container.visibility = View.VISIBLE
        container.addView(adView)
    }
}
