package com.syneno.snapcial.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.syneno.OfflineAds
import com.syneno.SpiralRoot
import com.syneno.event.trackHomeMenuClick
import com.syneno.isOfflineAdEnabled
import com.syneno.nativeOnboardingAds
import com.syneno.onboardingBannerAds
import com.syneno.saveAppSetting
import com.syneno.snapcial.R
import com.syneno.snapcial.adapter.OnBoardingAdapter
import com.syneno.snapcial.adapter.OnBoardingListItem
import com.syneno.snapcial.databinding.ActivityOnBoardingBinding
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener
import pelroro.OnBoardingCallback
import pelroro.OnBoardingRunnable
import pelroro.SystemUiVisibilityListener

/**
 * The first-run pages shown after the language choice. The last page's button shows the splash
 * ad (if one is loaded) and then opens home; reaching home marks the first run as done (app
 * setting 130).
 */
class OnBoardingActivity : SpiralRoot(), LevelPlayInterstitialAdListener {
    val binding: ActivityOnBoardingBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOnBoardingBinding.inflate(layoutInflater)
    }

    var listItems: List<OnBoardingListItem>? = null

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        val decorView = window.decorView
        @Suppress("DEPRECATION")
        decorView.setOnSystemUiVisibilityChangeListener(SystemUiVisibilityListener(0, decorView))
        setContentView(binding.root)

        val pages = listOf(
            OnBoardingItem(R.drawable.onb_1, R.string.title_1),
            OnBoardingItem(R.drawable.onb_2, R.string.title_2),
            OnBoardingItem(R.drawable.onb_3, R.string.title_3),
            OnBoardingItem(R.drawable.onb_4, R.string.title_4)
        )
        val items = ArrayList<OnBoardingListItem>()
        pages.forEach { items.add(OnBoardingListItem.ContentItem(it)) }
        // Slot 4 holds the full-screen onboarding ad; it becomes the third page when loaded.
        val fullScreenAd = nativeOnboardingAds[4]
        if (fullScreenAd != null && OfflineAds.OFFLINE_NATIVE_ONBOARDING_FULL.isOfflineAdEnabled()) {
            items.add(2, OnBoardingListItem.FullScreenAdItem)
        }
        listItems = items

        // The adapter looks ads up by position: content page k takes slot k (ONBOARDING_1..4).
        val nativeAds = ArrayList<NativeAd?>()
        val adViews = ArrayList<AdView?>()
        var page = 0
        items.forEach { item ->
            if (item is OnBoardingListItem.ContentItem) {
                nativeAds.add(nativeOnboardingAds[page])
                adViews.add(onboardingBannerAds[page])
                page++
            } else {
                nativeAds.add(null)
                adViews.add(null)
            }
        }

        binding.onboardingList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(binding.onboardingList)
        binding.onboardingList.adapter = OnBoardingAdapter(
            this,
            items,
            fullScreenAd,
            nativeAds,
            adViews,
            ::showNextPage
        )
    }

    /**
     * The page button: scrolls to the next page, and on the last page opens the main app. With no
     * list the last index counts as 0, so any position ends the onboarding.
     */
    fun showNextPage(position: Int) {
        if (position < (listItems?.lastIndex ?: 0)) {
            binding.onboardingList.smoothScrollToPosition(position + 1)
        } else {
            // runOnUiThread runs at once on the UI thread and posts otherwise.
            runOnUiThread { openMainApp() }
            trackHomeMenuClick(this, "onboarding_complete")
        }
    }

    /**
     * The last page's button: shows the first-session splash ad, then goes home.
     */
    fun openMainApp() {
        OnBoardingRunnable(this, 0).run()
    }

    fun completeOnboarding() {
        saveAppSetting(130, true.toString())
        OnBoardingRunnable(this, 1).run()
    }

    override fun onAdLoaded(adInfo: LevelPlayAdInfo) {}
    override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {}
    override fun onAdLoadFailed(error: LevelPlayAdError) {}
    override fun onAdDisplayFailed(error: LevelPlayAdError, adInfo: LevelPlayAdInfo) { OnBoardingCallback(this, 0).invoke() }
    override fun onAdClosed(adInfo: LevelPlayAdInfo) {
        OnBoardingCallback(this, 0).invoke()
    }
}
