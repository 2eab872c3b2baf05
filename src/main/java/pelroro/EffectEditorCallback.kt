/*
 * Reacts to a string result from the background effect editor, with kind choosing one of three
 * handlers. Kinds 0 and 1 close a doodle session. They restore the toolbar and layouts, copy the
 * doodle view's premium flag onto the activity, and then show either button2 or button1. That
 * choice depends on the Reward_Premium ad setting, stored setting 133 and the activity's premium
 * flags. With kind 0 and "pro", a purchase starts instead. Other kinds either start a purchase or
 * finish the back press.
 */
package pelroro

import android.view.View
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.isLiveAdsEnabled
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding

class EffectEditorCallback(
    val activity: BackgroundEffectEditorActivity,
    val binding: ActivityBackgroundEffectsBinding,
    val kind: Int
) : (String) -> Unit {

    override fun invoke(value: String) {
        when (kind) {
            // "pro" leaves the editor state untouched and starts a purchase whose callback is
            // built with kind 2.
            0 -> if (value == "pro") {
                activity.launchPurchase(
                    BackgroundEffectEditorActivity::class.java.name,
                    BackgroundPurchaseCallback(activity, 2)
                )
            } else {
                // Any value other than "pro" ends the session: "cancel" removes the session's
                // paints, while any other value keeps them and only disables undo and redo.
                if (value == "cancel") {
                    activity.doodleView!!.removeSessionPaints()
                } else {
                    activity.setActionEnabled(activity.binding.actionUndo, false)
                    activity.setActionEnabled(activity.binding.actionRedo, false)
                }
                activity.doodleDialog?.setOverlayVisible(false)
                activity.binding.button1.text = activity.resources.getString(R.string.save)
                activity.binding.frameLayout2.visibility = View.GONE
                activity.binding.linearLayout2.visibility = View.VISIBLE
                binding.imageView1.visibility = View.VISIBLE
                // Both premium flags are read from the doodle view after any paints were removed
                // above.
                activity.hasPremiumDoodle = activity.doodleView!!.premiums
                activity.usedPremiumDoodle = activity.doodleView!!.premiums
                activity.binding.frameLayout2.visibility = View.GONE
                activity.binding.actionRedo.visibility = View.GONE
                activity.binding.actionUndo.visibility = View.GONE
                activity.binding.imageView4.visibility = View.GONE
                activity.doodleView!!.drawingEnabled = false
                activity.binding.appBarLayout.visibility = View.VISIBLE
                activity.supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back_white)
                // When Reward_Premium is live, setting 133 is not true and the activity is
                // reward-premium, button2 shows and the return skips the locked-premium check
                // below.
                if (isLiveAdsEnabled("Reward_Premium")) {
                    // A missing DAO or value falls back to "false", and toBoolean is true only for
                    // "true" in any letter case, so any other stored text counts as not purchased.
                    val purches = RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false"
                    if (!purches.toBoolean() && activity.isRewardPremium) {
                        binding.button2.visibility = View.VISIBLE
                        binding.button1.visibility = View.GONE
                        return
                    }
                }
                if (!activity.isPremiumLocked) {
                    val purches = RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false"
                    // Here && binds tighter than ||, so isPremiumFilter alone shows button2 even
                    // when setting 133 is true; for example, purchased with the filter on gives
                    // false && x || true, which is true.
                    if (!purches.toBoolean() && activity.isPremiumSelected || activity.isPremiumFilter) {
                        binding.button2.visibility = View.VISIBLE
                        binding.button1.visibility = View.GONE
                    } else {
                        binding.button2.visibility = View.GONE
                        binding.button1.visibility = View.VISIBLE
                    }
                } else {
                    // A locked premium state shows button2 no matter what setting 133 holds.
                    binding.button2.visibility = View.VISIBLE
                    binding.button1.visibility = View.GONE
                }
            }

            // In kind 1, "cancel" clears the whole drawing and resets both premium flags before
            // the same restore steps as kind 0, and any other value does nothing.
            1 -> if (value == "cancel") {
                activity.doodleView!!.clearAll()
                activity.usedPremiumDoodle = false
                activity.hasPremiumDoodle = false
                activity.setActionEnabled(activity.binding.actionUndo, false)
                activity.setActionEnabled(activity.binding.actionRedo, false)
                activity.doodleDialog?.setOverlayVisible(false)
                activity.binding.linearLayout2.visibility = View.VISIBLE
                binding.imageView1.visibility = View.VISIBLE
                // These reassign the flags that were just reset, now reading the doodle view after
                // clearAll.
                activity.hasPremiumDoodle = activity.doodleView!!.premiums
                activity.usedPremiumDoodle = activity.doodleView!!.premiums
                activity.binding.frameLayout2.visibility = View.GONE
                activity.binding.actionRedo.visibility = View.GONE
                activity.binding.actionUndo.visibility = View.GONE
                activity.binding.imageView4.visibility = View.GONE
                activity.doodleView!!.drawingEnabled = false
                activity.binding.appBarLayout.visibility = View.VISIBLE
                activity.supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back_white)
                if (isLiveAdsEnabled("Reward_Premium")) {
                    val purches = RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false"
                    if (!purches.toBoolean() && activity.isRewardPremium) {
                        binding.button2.visibility = View.VISIBLE
                        binding.button1.visibility = View.GONE
                        return
                    }
                }
                // Same button choice as kind 0: button2 shows when the state is locked, when the
                // filter is premium, or when a premium item is selected and setting 133 is not
                // true.
                if (!activity.isPremiumLocked) {
                    val purches = RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false"
                    if (!purches.toBoolean() && activity.isPremiumSelected || activity.isPremiumFilter) {
                        binding.button2.visibility = View.VISIBLE
                        binding.button1.visibility = View.GONE
                    } else {
                        binding.button2.visibility = View.GONE
                        binding.button1.visibility = View.VISIBLE
                    }
                } else {
                    binding.button2.visibility = View.VISIBLE
                    binding.button1.visibility = View.GONE
                }
            }

            else -> if (value == "purchase") {
                // "purchase" starts a purchase observed by BackgroundPurchaseObserver with kind 4,
                // and any other value finishes the back press.
                activity.launchPurchase(
                    activity.javaClass.name,
                    BackgroundPurchaseObserver(activity, binding, 4)
                )
            } else {
                BackgroundEffectEditorActivity.finishBackPress(activity, binding)
            }
        }
    }
}
