/*
 * Sets up the store screen after a short pause: ad handling from app settings, the page title and
 * toolbar, the pager with one placeholder fragment per tab, the tab strip and page listener, then
 * an initial page chosen from intent extras. The "is_from_page" extra decides whether the full
 * seven-tab store or a single titled page is built, and tab positions follow the fixed list order.
 */
package pelroro

import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import androidx.fragment.app.Fragment
import com.syneno.snapcial.R
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.jobs.isCleverAdsEnabled
import com.syneno.showBanner
import com.syneno.snapcial.databinding.ActivityNewStoreBinding
import com.syneno.snapcial.instance
import com.syneno.snapcial.snapcialads.adscommon.addBannerToLayout
import com.syneno.snapcial.store.activity.NewStoreActivity
import com.syneno.snapcial.store.activity.StorePageChangeListener
import com.syneno.snapcial.store.currentId
import kotlinx.coroutines.delay

suspend fun NewStoreActivity.newStoreSetupCoroutine(binding: ActivityNewStoreBinding) {
    // delay is cancellable, so a cancelled scope skips all setup below.
    delay(250)
    val mSubscribeFlowInProgress = (RoomDatabaseGst.getAppSettingsDao()
        ?.getValue(133) ?: "false").toBoolean()
    if (!mSubscribeFlowInProgress) {
        // The interstitial is shown only when setting 118 is false or missing.
        if (!(RoomDatabaseGst.getAppSettingsDao()?.getValue(118) ?: "false").toBoolean()) {
            instance?.showInterstitialAd("Inter_Back")
        }
        if (isCleverAdsEnabled("Banner_All")) addBannerToLayout(this, binding.adsContainerBottom) else showBanner(this, "Banner_All", binding.adsContainerBottom)
    } else {
        this.binding.adsContainerBottom.visibility = View.GONE
    }

    // Without the extra the title defaults to the store string, which makes isStoreRoot true.
    pageTitle = intent.getStringExtra("is_from_page")
        ?: getString(R.string.store)

    isStoreRoot = pageTitle == getString(R.string.store)
    updateActionBar(true)
    setToolbarTitle(pageTitle)
    val tabs = if (pageTitle == getString(R.string.store)) arrayListOf(
        "Template",
        "Collage",
        "Sticker",
        "Background",
        "Filter",
        "Font",
        "Frame"
    ) else arrayListOf(pageTitle)

    viewPagerAdapter.tabNames.addAll(tabs)
    // Appends one empty Fragment per entry in tabNames, counted after the new names are added.
    viewPagerAdapter.tabNames.indices.forEach { _ ->
        viewPagerAdapter.fragments.add(Fragment())
    }
    binding.viewPager.adapter = viewPagerAdapter

    if (isStoreRoot) {
        binding.tabLayout.visibility = View.VISIBLE
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            TabTitleConfigurator(tabs)
        ).attach()
    }

    binding.viewPager.registerOnPageChangeCallback(StorePageChangeListener(binding, tabs))

    if (intent.hasExtra("title")) {
        // Indices follow the tab list above, e.g. "Filter" is position 4; unmatched titles leave
        // the page unchanged.
        when (intent.getStringExtra("title")) {
            "Sticker" -> binding.viewPager.setCurrentItem(2, false)
            "Background" -> binding.viewPager.setCurrentItem(3, false)
            "Font" -> binding.viewPager.setCurrentItem(5, false)
            "Template" -> {
                binding.viewPager.setCurrentItem(0, false)
                if (intent.hasExtra("categoryId") == true) {
                    // Only a non-empty categoryId is stored in currentId; an empty one keeps the
                    // previous value.
                    if (intent?.getStringExtra("categoryId")?.isNotEmpty()!!)
                        currentId =
                            intent.getStringExtra("categoryId")!!
                }
            }

            "Frame" -> binding.viewPager.setCurrentItem(
                6,
                false
            )

            "Filter" -> binding.viewPager.setCurrentItem(
                4,
                false
            )

            "Collage" -> binding.viewPager.setCurrentItem(
                1,
                false
            )
        }
    }
}
