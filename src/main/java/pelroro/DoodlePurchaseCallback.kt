package pelroro

import com.syneno.event.trackHomeMenuClick
import com.syneno.snapcial.template.TemplateEditorActivity

/**
 * Kind only picks the analytics event name. The ad is hidden only when status is true; null or
 * false does nothing.
 */
class DoodlePurchaseCallback(
    val activity: TemplateEditorActivity,
    val kind: Int,
) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        // The second argument is cast but not used.
        val status = p1 as Boolean?
        p2 as String?
        TemplateEditorActivity.NO_POSITION
        when (kind) {
            0 -> {
                if (status == true) {
                    activity.trackHomeMenuClick("creative_collage_filter_purchase_success")
                    activity.hideAd()
                }
            }
            else -> {
                if (status == true) {
                    activity.trackHomeMenuClick("creative_collage_back_doodle_purchase_success")
                    activity.hideAd()
                }
            }
        }

        return Unit
    }
}
