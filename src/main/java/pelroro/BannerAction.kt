package pelroro

import android.content.Intent
import android.widget.FrameLayout
import com.google.android.gms.ads.AdSize
import com.syneno.db.rooms.HomeBanner
import com.syneno.loadAdaptiveBanner
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.instance
import com.syneno.snapcial.snapcialads.adscommon.getSdpDimensionInDp
import com.syneno.snapcial.store.activity.NewStoreActivity

/** Opens the store for the tapped home banner, then loads the home banner ad. */
class BannerAction(
    private val homeActivity: HomeActivity,
    private val banners: ArrayList<HomeBanner>,
    private val id: Int,
    private val kind: Int
) : () -> Unit {
    /**
     * Every kind launches the store with the banner's categoryName as "title". banners[id] throws
     * IndexOutOfBoundsException if id is not a valid index into banners.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                // If pickLauncher is null no store screen opens, but the ad below still loads.
                homeActivity.pickLauncher?.launch(Intent(homeActivity, NewStoreActivity::class.java).putExtra("title", banners[id].categoryName))
                // Reading instance once into a local keeps the null check and the load call on the
                // same object.
                val app = instance
                if (app != null) {
                    // The max height comes from getSdpDimensionInDp, so it scales with the
                    // activity's sdp dimension.
                    val adSize= AdSize.getInlineAdaptiveBannerAdSize(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        homeActivity.getSdpDimensionInDp()
                    )

                    // Every kind loads the ad under the same "Home_Banner" placement name.
                    app.loadAdaptiveBanner(adSize, "Home_Banner")
                }
            }
            1 -> {
                homeActivity.pickLauncher?.launch(Intent(homeActivity, NewStoreActivity::class.java).putExtra("title", banners[id].categoryName))
                val app = instance

                if (app != null) {
                    val adSize= AdSize.getInlineAdaptiveBannerAdSize(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        homeActivity.getSdpDimensionInDp()
                    )
                    app.loadAdaptiveBanner(adSize, "Home_Banner")
                }
            }
            2 -> {
                // Only kind 2 adds the banner's categoryId extra alongside the title.
                homeActivity.pickLauncher?.launch(
                    Intent(homeActivity, NewStoreActivity::class.java)
                        .putExtra("title", banners[id].categoryName)
                        .putExtra("categoryId", banners[id].categoryId)
                )
                val app = instance
                if (app != null) {
                    val adSize= AdSize.getInlineAdaptiveBannerAdSize(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        homeActivity.getSdpDimensionInDp()
                    )
                    app.loadAdaptiveBanner(adSize, "Home_Banner")
                }
            }
            3 -> {
                homeActivity.pickLauncher?.launch(Intent(homeActivity, NewStoreActivity::class.java).putExtra("title", banners[id].categoryName))
                val app = instance
                if (app != null) {
                    val adSize= AdSize.getInlineAdaptiveBannerAdSize(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        homeActivity.getSdpDimensionInDp()
                    )
                    app.loadAdaptiveBanner(adSize, "Home_Banner")
                }
            }
            4 -> {
                homeActivity.pickLauncher?.launch(Intent(homeActivity, NewStoreActivity::class.java).putExtra("title", banners[id].categoryName))
                val app = instance
                if (app != null) {
                    val adSize= AdSize.getInlineAdaptiveBannerAdSize(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        homeActivity.getSdpDimensionInDp()
                    )
                    app.loadAdaptiveBanner(adSize, "Home_Banner")
                }
            }
            else -> {
                // Negative kinds and any kind above 4 land here and behave like kinds 0, 1, 3 and
                // 4.
                homeActivity.pickLauncher?.launch(Intent(homeActivity, NewStoreActivity::class.java).putExtra("title", banners[id].categoryName))
                val app = instance
                if (app != null) {
                    val adSize= AdSize.getInlineAdaptiveBannerAdSize(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        homeActivity.getSdpDimensionInDp()
                    )
                    app.loadAdaptiveBanner(adSize, "Home_Banner")
                }
            }
        }
    }
}
