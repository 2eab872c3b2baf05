/*
 * Runs one HomeActivity home-screen action, chosen by kind, each time it is invoked. Some kinds
 * switch fragments and toolbar visibility, while others launch the store, photos or settings
 * screens and load a home banner. Kind 7 returns a new AppUpdateManager, and any kind above 7
 * returns a HomeUpdateListener. Kinds 0 to 6 return Unit.
 */
package pelroro

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.google.android.gms.ads.AdSize
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.event.trackHomeMenuClick
import com.syneno.imagesavelib.MyPhotos
import com.syneno.loadAdaptiveBanner
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.R
import com.syneno.snapcial.activity.HomeFragment
import com.syneno.snapcial.activity.SettingActivity
import com.syneno.snapcial.backgroundremover.gallerypicker.ImageSelection
import com.syneno.snapcial.adapter.cache
import com.syneno.snapcial.backgroundremover.gallerypicker.selection
import com.syneno.snapcial.fragment.HomePhotoSelectionFragment
import com.syneno.snapcial.instance
import com.syneno.snapcial.snapcialads.adscommon.getSdpDimensionInDp
import com.syneno.snapcial.store.activity.NewStoreActivity

class HomeActionTask(
    val activity: HomeActivity,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            // Clears any selected file and resets the photo-selection fragment. This throws
            // ClassCastException if currentFragment is another type.
            0 -> with(activity) {
                if (selectedFileInfo != null) {
                    selectedFileInfo = null
                }
                HomePhotoSelectionFragment.resetSelection(currentFragment as HomePhotoSelectionFragment)
                updateToolbarVisibility(binding, View.GONE)
            }

            1 -> with(activity) {
                // A missing DAO or missing value defaults to "false". toBoolean is true only for
                // "true", ignoring case, so anything else requests the interstitial.
                var isPremium = RoomDatabaseGst.getAppSettingsDao()?.getValue(118) ?: "false"
                if (!(isPremium.toBoolean())) {
                    instance?.showInterstitialAd("Inter_Select")
                }
                // selection is set before building the arguments, so its ordinal passes the
                // TEMPLATE choice to the opened fragment.
                selection = ImageSelection.TEMPLATE
                binding.adsContainerBottom.visibility = View.GONE
                updateToolbarVisibility(binding, View.VISIBLE)
                binding.actionBarTitle.text = getString(R.string.template)
                val fragment = HomeFragment.LIST_TEMPLATE
                val args = Bundle().apply {
                    putInt("imageSelection", selection.ordinal)
                }
                openFragment(fragment, args)

            }

            2 -> with(activity) {
                openFragment(HomeFragment.DISCOVER, Bundle())
                updateToolbarVisibility(binding, View.GONE)
            }

            3 -> with(activity) {
                // The launch is skipped when pickLauncher is null. The banner load still runs when
                // instance is non-null.
                pickLauncher?.launch(Intent(this, NewStoreActivity::class.java))
                instance?.apply {
                    val adSize =
                        AdSize.getInlineAdaptiveBannerAdSize(AdSize.FULL_WIDTH, activity.getSdpDimensionInDp())
                    loadAdaptiveBanner(adSize, "Home_Banner")
                }
            }

            4 -> with(activity) {

                // This matches kind 3, but opens MyPhotos instead of the store.
                pickLauncher?.launch(Intent(this, MyPhotos::class.java))
                instance?.apply {
                    val adSize =
                        AdSize.getInlineAdaptiveBannerAdSize(AdSize.FULL_WIDTH, activity.getSdpDimensionInDp())
                    loadAdaptiveBanner(adSize, "Home_Banner")
                }
            }

            5 -> with(activity) {
                trackHomeMenuClick("setting")
                // Every cached entry is reset to false before the settings screen opens.
                cache.replaceAll { _, _ -> false }
                startActivity(Intent(this, SettingActivity::class.java))
            }

            6 -> with(activity) {
                updateToolbarVisibility(binding, View.GONE)
                refreshHome(true)
            }

            // Kind 7 returns the update manager to the caller instead of Unit.
            7 -> return AppUpdateManagerFactory.create(activity)

            else -> return HomeUpdateListener(activity)
        }
        // Kinds 0 to 6 reach this line and return Unit.
        return Unit
    }
}
