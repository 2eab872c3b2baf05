/*
 * Shows the image named by the "path" intent extra, wires four share buttons and a back button,
 * and fills the ad container with one kind of banner. onCreate logs an analytics event and loads
 * the image with Glide. All ShareClickListener instances get the same bundle reference. Unless app
 * setting 133 reads "true", onCreate starts OpenPreviewAdsLoader on the main thread. loadBanner
 * chooses the banner by the first entry of its list. When a native ad fails,
 * OpenPreviewActivityAdListener calls loadBanner again with a fresh list, and an empty list falls
 * back to the offline banner.
 */
package com.syneno.snapcial.activity

import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.syneno.OfflineAds
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.getOfflineAdUnitId
import com.syneno.isOfflineAdEnabled
import com.syneno.jobs.syncPlacement
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.ActivityOpenPreviewBinding
import com.syneno.snapcial.snapcialads.adscommon.loadInlineAdaptiveBanner
import com.syneno.snapcial.snapcialads.adscommon.showCustomBanner
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pelroro.BannerAdStatusCallback
import pelroro.MultiCallback
import pelroro.OpenPreviewAdsLoader
import pelroro.ShareClickListener

class OpenPreviewActivity : ActivityRoots() {

    private lateinit var binding: ActivityOpenPreviewBinding
    lateinit var firebaseAnalytics: FirebaseAnalytics
    companion object {
        const val DEFAULT_VALUE = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These flags hide the status bar and lay the content out full screen, and the sticky
        // immersive mode hides the bars again after the user swipes them in.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN

        binding = ActivityOpenPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Shared with the click listeners, which may replace the bundle
        val bundle = Ref.ObjectRef<Bundle?>()
        // The first bundle carries name "share_screen", and the same object is logged once here
        // before any listener can swap it.
        bundle.element = Bundle()
        bundle.element?.putString("name", "share_screen")
        firebaseAnalytics.logEvent("IntentLauncher", bundle.element)
        // "Banner_All" is the same placement name the ad listener reloads when a native ad fails.
        syncPlacement("Banner_All")
        // With no "path" extra nothing is loaded, so neither the image nor the placeholder
        // appears.
        if (intent.getStringExtra("path") != null) {
            // The image is cached on disk for all sizes but kept out of Glide's memory cache.
            Glide.with(this)
                .load(Uri.parse(intent.getStringExtra("path")))
                .apply(RequestOptions().placeholder(R.drawable.ic_loading).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true))
                .into(binding.showPreview)
        }

        binding.imgBack.setOnClickListener { finish() }
        // The last argument (0 to 3) is what tells the four share buttons apart; they all share
        // one bundle reference.
        binding.imgWhatsapp.setOnClickListener(ShareClickListener(bundle, this, 0))
        binding.imgFacebook.setOnClickListener(ShareClickListener(bundle, this, 1))
        binding.imgInsta.setOnClickListener(ShareClickListener(bundle, this, 2))
        binding.imgShare.setOnClickListener(ShareClickListener(bundle, this, 3))
        // A missing DAO or value becomes "false", and toBoolean is true only for "true" in any
        // case, so ads load unless that exact setting is stored.
        if ((RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean().not()
        ) {
            CoroutineScope(Dispatchers.Main).launch {
                OpenPreviewAdsLoader(this@OpenPreviewActivity)
            }
        }
    }

    /**
     * ads[0] names the banner kind and ads[1] holds the ad unit id for the Google and native
     * kinds; an unknown kind leaves the container untouched.
     */
    fun loadBanner(ads: ArrayList<String>) {
        if (ads.size > 0) {
            when (
                ads[0]
            ) {
                "Google_Banner", "OpenBiding" -> {
                    loadInlineAdaptiveBanner(
                        this,
                        ads[1],
                        BannerAdStatusCallback(binding.nativeAdContainer, this, 1)
                    )
                }
                "Native_Banner" -> {
                    // The container is made visible before the request, so it stays shown while
                    // the native ad loads.
                    val container = binding.nativeAdContainer
                    try {
                        container.visibility = View.VISIBLE
                        // A failed load reaches OpenPreviewActivityAdListener, which calls this
                        // method again with a freshly built list.
                        AdLoader.Builder(this, ads[1])
                            .forNativeAd(MultiCallback(14, this@OpenPreviewActivity, container))
                            .withAdListener(OpenPreviewActivityAdListener(this))
                            .build()
                            .loadAd(AdRequest.Builder().build())
                    } catch (e: Resources.NotFoundException) {
                        // Missing resources and out-of-memory errors are only printed, and the
                        // container keeps its visible state.
                        e.printStackTrace()
                    } catch (e: OutOfMemoryError) {
                        e.printStackTrace()
                    }
                }
                "CUSTOM" -> {
                    binding.nativeAdContainer.showCustomBanner()
                }
            }
        } else {//Offline
            // The offline banner is used only when this placement is enabled; its callback gets 2
            // where the online Google banner gets 1.
            val placement = OfflineAds.OFFLINE_BANNER
            if (placement.isOfflineAdEnabled()) {
                loadInlineAdaptiveBanner(
                    this,
                    placement.getOfflineAdUnitId(),
                    BannerAdStatusCallback(binding.nativeAdContainer, this, 2)
                )
            }
        }
    }
}
