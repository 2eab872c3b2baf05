/*
 * Routes a two-argument callback by variant: variant 0 reads a success flag and a string, variant
 * 1 reads a template id and an optional model, and any other variant reads only a success flag. A
 * successful purchase shows the activity's success dialog. A selected template first reloads the
 * template menu, or shows it offline, and is then opened.
 */
package pelroro

import com.syneno.event.trackHomeMenuClick
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.template.menu.fragment.TemplateMenuFragment
import com.syneno.snapcial.template.pojo.TemplateModel

class HomeActivityCallback(
    val activity: HomeActivity,
    val variant: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p0: Any?, p1: Any?) {
        when (variant) {
            0 -> {
                val isSuccess: Boolean = p0 as Boolean
                handlePurchaseResult(p1 as String, isSuccess)
            }
            1 -> {
                val id: String = p0 as String
                val item: TemplateModel? = p1 as TemplateModel?
                handleTemplateSelected(id, item)
            }
            else -> {
                val isSuccess: Boolean = p0 as Boolean
                if (isSuccess) {
                    activity.showPurchaseSuccessDialog(true)
                }
            }
        }
    }

    /**
     * A null model does nothing. If the current fragment is not a TemplateMenuFragment, the menu
     * is neither reloaded nor marked offline, but it is still toggled and the template is still
     * opened.
     */
    fun handleTemplateSelected(id: String, model: TemplateModel?) {
        if (model != null) {
            if (activity.isNetworkValidated && activity.currentFragment is TemplateMenuFragment) {
                (activity.currentFragment as TemplateMenuFragment).loadTemplates()
            } else if (!activity.isNetworkValidated && activity.currentFragment is TemplateMenuFragment) {
                (activity.currentFragment as TemplateMenuFragment).showOfflineState()
            }
            activity.toggleTemplateMenu(true)
            activity.openTemplate(id, model)
        }
    }

    fun handlePurchaseResult(tag: String, isSuccess: Boolean) {
        if (isSuccess) {
            trackHomeMenuClick(activity, "home_screen_purchase_success")
            activity.showPurchaseSuccessDialog(true)
        }
    }
}
