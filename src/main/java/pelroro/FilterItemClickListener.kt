/*
 * Handles taps on a filter list for four host screens, chosen by kind: 0 is the background effect
 * editor, 1 collage, 2 filter photo, and any other value the template editor. In each branch,
 * position 0 opens NewStoreActivity with is_from_page "Filter" instead of applying a filter.
 * Higher positions go to cquick_FilterArtManager or the host's own apply call. host is cast to the
 * screen type that kind names, so a host of another type throws ClassCastException. Lock state
 * comes from the filter DAO row for the resource's name combined with app setting 133.
 */
package pelroro

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.lifecycleScope
import com.syneno.SnapGridCollage.cquick_FilterArtManager
import com.syneno.SnapGridCollage.instaF_GPUFilter
import com.syneno.SnapGridCollage.instaF_GPUFilterRes
import com.syneno.SpiralRoot
import com.syneno.collagelib.CollageActivity
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.event.trackHomeMenuClick
import com.syneno.snapcial.activity.FilterPhotoActivity
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import com.syneno.snapcial.backgroundremover.effects.FilterApplier
import com.syneno.snapcial.store.activity.NewStoreActivity
import com.syneno.snapcial.snapcialads.RewardedListener
import com.syneno.snapcial.template.TemplateEditorActivity
import kotlinx.coroutines.launch

class FilterItemClickListener(
    private val host: SpiralRoot,
    private val kind: Int,
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> run {
                val activity = host as BackgroundEffectEditorActivity
                // Taps count only when filterProgress is GONE; an INVISIBLE progress view blocks
                // them just like a VISIBLE one.
                if (activity.binding.filterProgress.visibility == View.GONE) {

                    if (position == 0) {
                        // With a null storeLauncher the tap does nothing.
                        activity.storeLauncher?.launch(
                            Intent(
                                activity,
                                NewStoreActivity::class.java
                            )
                                .putExtra("is_from_page", "Filter")
                        )
                    } else {
                        try {
                            val cquick_filterArtManager =
                                cquick_FilterArtManager.getInstance(activity.applicationContext)
                            // The filter is applied before its lock state is known. The flags and
                            // views set below only decide what the editor shows afterwards.
                            FilterApplier(activity, cquick_filterArtManager, position).applyFilter()
                            val filterDao = RoomDatabaseGst.getFilterDao()
                            // A null DAO or no row for the resource name leaves assets null, which
                            // makes both lock flags false.
                            val assets = filterDao?.getById(cquick_filterArtManager.getRes(position).name)

                            val purchased =
                                RoomDatabaseGst.getAppSettingsDao()?.getValue(133)?.toBoolean() ?: false
                            val freeLocked = !purchased && assets != null && assets.free == 1
                            val purchasedNow =
                                RoomDatabaseGst.getAppSettingsDao()?.getValue(133)?.toBoolean() ?: false
                            // Premium wins in the chain below. A row with free 1 and premium 1,
                            // when not purchased, sets isPremiumLocked true and isFreeLocked
                            // false.
                            val premiumLocked = !purchasedNow && assets != null && assets.premium == 1

                            activity.binding.filterLockView.visibility = View.GONE
                            activity.binding.filterApplyView.visibility = View.GONE
                            // These two copy the row's flags even after a purchase; only the
                            // locked flags below also depend on setting 133.
                            activity.isFreeFilter = assets != null && assets.free == 1
                            activity.isPremiumFilter = assets != null && assets.premium == 1
                            if (premiumLocked) {
                                activity.binding.filterLockView.visibility = View.VISIBLE
                                activity.binding.filterApplyView.visibility = View.GONE
                                activity.isPremiumLocked = true
                                activity.isFreeLocked = false
                            } else if (freeLocked) {
                                activity.binding.filterLockView.visibility = View.VISIBLE
                                activity.binding.filterApplyView.visibility = View.GONE
                                activity.isPremiumLocked = false
                                activity.isFreeLocked = true
                            } else {
                                activity.isPremiumLocked = false
                                activity.isFreeLocked = false
                                activity.binding.filterApplyView.visibility = View.VISIBLE
                                activity.binding.filterLockView.visibility = View.GONE
                            }
                        } catch (e: Exception) {
                            // Exceptions from the manager, applier or DAO are printed and
                            // swallowed. Views and flags changed before the throw keep their new
                            // values.
                            e.printStackTrace()
                            e.toString()
                        }
                    }
                }
            }

            1 -> run {
                val activity = host as CollageActivity
                // Taps are ignored until filterBarListener is set.
                if (activity.filterBarListener != null) {
                    // send position without subtracting 1
                    if (position == 0) {
                        // Kinds 1 and 2 log a menu click before opening the store, each with its
                        // own event name.
                        activity.trackHomeMenuClick("collage_store_filter")
                        activity.storeLauncher?.launch(
                            Intent(
                                activity,
                                NewStoreActivity::class.java
                            )
                                .putExtra("is_from_page", "Filter")
                        )
                    } else {
                        activity.applyFilterAt(position = position)
                    }
                }
            }

            2 -> run {
                val activity = host as FilterPhotoActivity
                // Stays null unless the cast inside the try succeeds.
                var instaF_GPUFilterRes: instaF_GPUFilterRes? = null
                if (position == 0) {
                    activity.trackHomeMenuClick("filter_store_filter")
                    // This branch opens the store through galleryLauncher, so the store's result
                    // goes to whatever callback that launcher was registered with.
                    activity.galleryLauncher?.launch(
                        Intent(
                            activity,
                            NewStoreActivity::class.java
                        )
                            .putExtra("is_from_page", "Filter")
                    )
                } else {
                    try {
                        val cquick_filterArtManager =
                            cquick_FilterArtManager.getInstance(activity.applicationContext)
                        val cquick_masterFilterRes = cquick_filterArtManager.getRes(position)
                        // A resource that isn't an instaF_GPUFilterRes throws here and is caught
                        // below, so nothing is applied.
                        instaF_GPUFilterRes =
                            cquick_masterFilterRes as instaF_GPUFilterRes
                        // No lock check runs in this branch before the filter is applied to
                        // originalBitmap.
                        instaF_GPUFilter.applyFilter(
                            activity,
                            activity.originalBitmap,
                            instaF_GPUFilterRes.filterType,
                            instaF_GPUFilterRes.name,
                            FilterResultCallback(
                                instaF_GPUFilterRes,
                                activity,
                                cquick_filterArtManager,
                                position
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.toString()
                    }
                }
            }

            else -> run {
                val activity = host as TemplateEditorActivity
                // As in kind 0, taps count only while progressBarFilter is GONE.
                if (activity.binding.progressBarFilter.visibility == View.GONE) {
                    if (position == 0) {
                        // A null galleryLauncher makes the store tap a no-op.
                        activity.galleryLauncher?.let {
                            val intent = Intent(activity, NewStoreActivity::class.java)
                                .putExtra("is_from_page", "Filter")
                            it.launch(intent)
                        }
                    } else {
                        try {
                            val cquick_filterArtManager =
                                cquick_FilterArtManager.getInstance(activity.applicationContext)
                            // apply only defines the work. Each call starts a new coroutine on
                            // lifecycleScope, and none starts until a path below invokes it.
                            val apply = {
                                activity.lifecycleScope.launch(
                                    block = { applyFilter(activity, cquick_filterArtManager, position) }
                                )
                            }
                            // A free user's pro filter opens the purchase screen and an ad filter
                            // plays the rewarded ad first, as the store's rows lock them.
                            val assets = RoomDatabaseGst.getFilterDao()?.getById(cquick_filterArtManager.getRes(position).name)
                            val purchased = RoomDatabaseGst.getAppSettingsDao()?.getValue(133)?.toBoolean() ?: false
                            // A missing row makes both flag checks false, so the filter applies at
                            // once. A row with premium 1 and free 1 goes to the purchase dialog,
                            // because premium is checked first.
                            if (!purchased && assets?.premium == 1) {
                                // The second callback argument is ignored; only bought true
                                // applies the filter.
                                activity.showBigPurchaseDialog(activity.javaClass.name) { bought, _ -> if (bought) apply() }
                            } else if (!purchased && assets?.free == 1) {
                                activity.showRewardedAds("Reward_Premium", object : RewardedListener {
                                    // A dismissal with false, or a failure to show the ad, leaves
                                    // the filter unapplied.
                                    override fun onDismissed(result: Boolean) { if (result) apply() }
                                    override fun onFailedToShow() {}
                                })
                            } else apply()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Unlike the other branches, a failure here also launches
                            // hideOverlay on the lifecycle scope.
                            activity.lifecycleScope.launch { activity.hideOverlay() }
                        }
                    }
                }
            }
        }
    }
}
