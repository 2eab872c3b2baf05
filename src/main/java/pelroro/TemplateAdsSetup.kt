/*
 * Prepares the template editor. Unless app setting 133 reads true, it loads the editor banner and
 * preloads two native ads, and it shows two interstitials only when setting 118 is also not true.
 * The offline view is then hidden and the tabs and sub-pager are shown in every case.
 */
package pelroro

import android.view.View
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.loadEditorBanner
import com.syneno.loadNativeAd
import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.instance
import com.syneno.snapcial.template.TemplateEditorActivity

class TemplateAdsSetup(
    private val activity: TemplateEditorActivity,
    private val binding: ActivityTemplateBinding,
) {
    suspend fun setup() {
        // A missing DAO or value counts as "false", so ads are set up by default.
        if (!(RoomDatabaseGst.getAppSettingsDao()?.getValue(133)
                ?: "false").toBoolean()
        ) {
            if (!(RoomDatabaseGst.getAppSettingsDao()
                    ?.getValue(118)
                    ?: "false").toBoolean()
            ) {
                instance?.showInterstitialAd("Inter_Back")
                instance?.showInterstitialAd("Inter_Save")
            }
            activity.loadEditorBanner(binding.adsContainer)
            instance?.loadNativeAd("Native_Back", false)
            instance?.loadNativeAd("Native_Save", false)
        }
        binding.offlineView.offlineContent.visibility = View.GONE
        binding.filterTabs.visibility = View.VISIBLE
        binding.subPager.visibility = View.VISIBLE
    }
}
