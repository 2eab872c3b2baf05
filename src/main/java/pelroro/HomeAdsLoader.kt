/*
 * Finishes home-screen startup. It reveals the content and navigation, then shows or hides the
 * discover section based on a fetch done on the IO dispatcher. It refreshes the current fragment
 * and, unless setting 133 is true, loads banner and native ads. It ends by calling
 * startBannerLoad.
 */
package pelroro

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdSize
import com.syneno.customTabOpen
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.loadAdaptiveBanner
import com.syneno.loadNativeAd
import com.syneno.showBanner
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.fragment.DiscoverFragment
import com.syneno.snapcial.instance
import com.syneno.snapcial.snapcialads.adscommon.getSdpDimensionInDp
import com.syneno.snapcial.template.menu.fragment.TemplateMenuFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeAdsLoader(val activity: HomeActivity) {
    suspend fun load()
    {
        activity.binding.contentLayout.visibility =View.VISIBLE

        activity.binding.bottomNavigation.visibility =View.VISIBLE
        activity.binding.loadingLayout.visibility =View.GONE
        val customTabOpen = customTabOpen

        // load suspends until CountryGroupFetcher returns on the IO dispatcher; true launches
        // DiscoverTabsLoader in the activity's lifecycle scope without waiting for it, while false
        // hides the discover layout.
        val IDFetch = withContext(Dispatchers.IO) {
            pelroro.CountryGroupFetcher()
        }
        if (IDFetch) {
            activity.lifecycleScope.launch { DiscoverTabsLoader() }
        }else{
            activity.binding.discoverLayout.visibility= View.GONE
        }

        // Only a DiscoverFragment or a TemplateMenuFragment is updated, and any other fragment is
        // left as it is.
        when (val currentFragment = activity.currentFragment) {
            is DiscoverFragment -> {
                currentFragment.binding?.apply {
                    loadingLayout.progressBar.visibility = View.GONE
                    placeholderLayout.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                    tabLayout.visibility = View.VISIBLE
                }
            }
            is TemplateMenuFragment -> {
                currentFragment.loadTemplates()
            }
        }

        // setting 133 decides whether ads are shown
        if (!(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean())
        {
            // Both instance calls are skipped when instance is null, while showBanner still runs;
            // the banner uses full width, with a height taken from getSdpDimensionInDp.
            instance?.let {
                val bannerSize = AdSize.getInlineAdaptiveBannerAdSize(AdSize.FULL_WIDTH, getSdpDimensionInDp(activity))
                it.loadAdaptiveBanner(bannerSize, "Banner_All") }
            showBanner(activity, "Home_Banner",activity.binding.adsContainerBottom)
            instance?.let { it.loadNativeAd("Native_Back", false)  }
        }
        // Runs whether or not the ads above were loaded.
        activity.startBannerLoad()

    }
}
