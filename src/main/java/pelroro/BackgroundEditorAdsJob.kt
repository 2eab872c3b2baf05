/*
 * Resets the background-effect editor and then runs its ad setup. The template selection is
 * cleared only if the template list has an adapter, and effects are reloaded only if the effect
 * list has one. After that, when showAds is set, app settings decide between hiding the banner and
 * a full ad pass. A full pass preloads two native ads, fills and shows the banner, and shows two
 * interstitials unless setting 118 is true. Every ad call reads the global instance again and
 * skips itself when it is null.
 */
package pelroro

import android.view.View
import android.widget.LinearLayout
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.loadEditorBanner
import com.syneno.loadNativeAd
import com.syneno.snapcial.VApp
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import com.syneno.snapcial.backgroundremover.effects.LoadingDataListener
import com.syneno.snapcial.backgroundremover.util.DataListener
import com.syneno.snapcial.instance
import com.syneno.snapcial.template.viewModel.TemplateEditorViewModel

/**
 * The run method reads activity.binding on every call, so the activity's binding must already be
 * inflated.
 */
internal class BackgroundEditorAdsJob(private val activity: BackgroundEffectEditorActivity, private val showAds: Boolean) {
    suspend fun run() {
        // A list that has no adapter yet is left alone, so there is no selection to clear.
        if (activity.binding.templateRecyclerView.adapter != null) {
            val viewModel = activity.templateViewModel.value as TemplateEditorViewModel
            viewModel.clearSelection()
        }
        if (activity.binding.effectRecyclerView.adapter != null) {
            // The effects are reloaded through a LoadingDataListener built from the same activity
            // and binding, with 0 passed as the second argument.
            var callback: DataListener = LoadingDataListener(activity, activity.binding)
            activity.loadEffects(callback, 0)
        }
        if (this.showAds) {
            // App setting 133 hides the banner and skips ad preloading when "true"
            var hideAdsSetting: String = RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false"
            if (hideAdsSetting.toBoolean()) {
                var bannerContainer: LinearLayout = activity.binding.adsContainerBanner
                bannerContainer.setVisibility(View.GONE)
            } else {
                var app: VApp? = instance
                if (app != null) {
                    app.loadNativeAd("Native_Back", false)
                }
                var saveApp: VApp? = instance
                if (saveApp != null) {
                    saveApp.loadNativeAd("Native_Save", false)
                }
                var editorActivity: BackgroundEffectEditorActivity = activity
                var bannerContainer: LinearLayout = activity.binding.adsContainerBanner
                // The banner is loaded into the container before the container is made visible.
                // Both steps use the same adsContainerBanner view.
                editorActivity.loadEditorBanner(bannerContainer)
                var visibleContainer: LinearLayout = activity.binding.adsContainerBanner
                visibleContainer.setVisibility(View.VISIBLE)
                // Setting 118 is read the same way. Any value other than "true" lets Inter_Back
                // and then Inter_Save be shown, one after the other.
                var interstitialsDisabled: Boolean =
                    (RoomDatabaseGst.getAppSettingsDao()?.getValue(118) ?: "false").toBoolean()
                if (!interstitialsDisabled) {
                    var backApp: VApp? = instance
                    if (backApp != null) {
                        backApp.showInterstitialAd("Inter_Back")
                    }
                    var interSaveApp: VApp? = instance
                    if (interSaveApp != null) {
                        interSaveApp.showInterstitialAd("Inter_Save")
                    }
                }
            }
        }
        return
    }
}
