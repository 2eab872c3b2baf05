/*
 * Receives a purchase result, reading the first argument as a success flag and ignoring the
 * second. On success it records an analytics event, calls onPurchaseCompleted and updates the
 * editor's UI according to the action code. Actions 0 and 2 reveal the effects scroll view, while
 * 1, 3 and any other code apply the pro state, the others logging a save-photo event.
 */
package pelroro

import android.view.View
import com.syneno.event.trackHomeMenuClick
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding

class BackgroundPurchaseObserver(
  val activity: BackgroundEffectEditorActivity,
  val binding: ActivityBackgroundEffectsBinding,
  val action: Int,
) : (Any?, Any?) -> Unit {
  override fun invoke(p1: Any?, p2: Any?) {
    // A first argument that is neither null nor a Boolean throws ClassCastException here.
    val success = p1 as Boolean?
    when (action) {
      0 -> if (success == true) {
        activity.trackHomeMenuClick("bg_remove_filter_purchase_success")
        activity.onPurchaseCompleted()
        binding.button2.visibility = View.GONE
        binding.button1.visibility = View.VISIBLE
        activity.getEffectsBinding().constraintLayout2.visibility = View.GONE
        activity.getEffectsBinding().horizontalScrollView.visibility = View.VISIBLE
      }
      // Unlike actions 0 and 2, a null result here and in the later branches throws
      // NullPointerException instead of doing nothing.
      1 -> if (success!!) {
        activity
          .apply {
            trackHomeMenuClick("bg_remove_pro_purchase_success")
            onPurchaseCompleted()
            applyProState(binding)
          }
      }
      2 -> if (success == true) {
        activity.apply {
          onPurchaseCompleted()
          trackHomeMenuClick("bg_remove_filter_purchase_success")
          binding.button2.visibility = View.GONE
          binding.button1.visibility = View.VISIBLE
          getEffectsBinding().constraintLayout2.visibility = View.GONE
          getEffectsBinding().horizontalScrollView.visibility = View.VISIBLE
        }
      }
      3 -> if (success!!) {
        activity.apply {
          trackHomeMenuClick("bg_remove_pro_purchase_success")
          onPurchaseCompleted()
          applyProState(binding)
        }
      }
      else -> if (success!!) {
        activity.apply {
          trackHomeMenuClick("bg_remove_save_photo_purchase_success")
          onPurchaseCompleted()
          applyProState(binding)
        }
      }
    }
  }
}
