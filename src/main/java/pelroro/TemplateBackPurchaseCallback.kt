/*
 * Handles purchase results from TemplateEditorActivity. When a result is true, each path logs its
 * own event name, refreshes the premium views, and rebuilds the template layout with false. A
 * false or null result does nothing. Codes 0 and 1 share one handler, and every other code,
 * including unknown ones, goes to the save handler.
 */
package pelroro

import com.syneno.event.trackHomeMenuClick
import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity

internal class TemplateBackPurchaseCallback(private val activity: TemplateEditorActivity, private val binding: ActivityTemplateBinding, private val type: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p0: Any?, p1: Any?) {
        // The second argument is cast to String? but never read. A non-String value still throws
        // here.
        val purchased = p0 as Boolean?
        p1 as String?
        when (this.type) {
            // Callbacks registered from the back-press flow
            0 -> onBackSavePurchase(purchased)
            1 -> onBackSavePurchase(purchased)
            // Callbacks registered from the save / rewarded-ads flow
            2 -> onSavePurchase(purchased)
            3 -> onSavePurchase(purchased)
            4 -> onSavePurchase(purchased)
            else -> onSavePurchase(purchased)
        }
    }

    private fun onBackSavePurchase(purchased: Boolean?) {
        // Comparing with true makes a null result behave the same as false.
        if (purchased == true) {
            activity.trackHomeMenuClick("creative_collage_back_save_photo_purchase_success")
            // The premium views are refreshed before the template layout is rebuilt from the
            // stored binding.
            activity.refreshPremiumViews()
            activity.refreshTemplateLayout(binding, false)
        }
    }

    private fun onSavePurchase(purchased: Boolean?) {
        if (purchased == true) {
            // This differs from the back-press handler only in the event name it logs.
            activity.trackHomeMenuClick("creative_collage_save_photo_purchase_success")
            activity.refreshPremiumViews()
            activity.refreshTemplateLayout(binding, false)
        }
    }
}
