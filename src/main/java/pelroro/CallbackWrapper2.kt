/*
 * Turns a two-argument callback into one Function2 whose behaviour depends on kind, casting target
 * to the class that branch needs. Kind 0 handles a Boolean result on a SpiralEffectEditorActivity,
 * and every other kind passes a type string and an optional template to a TemplateMenuFragment's
 * listeners.
 */
package pelroro

import com.syneno.event.trackHomeMenuClick
import com.syneno.imagesavelib.FileInfo
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import com.syneno.snapcial.template.menu.fragment.TemplateMenuFragment
import com.syneno.snapcial.template.pojo.TemplateModel

class CallbackWrapper2(val target: Any, val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                // p1 must be a non-null Boolean here or the cast throws; p2 is ignored in this
                // branch.
                val v = p1 as Boolean
                if (v) {
                    val activity = target as SpiralEffectEditorActivity
                    activity.trackHomeMenuClick("spiral_save_photo_purchase_success")
                    activity.refreshDoodleState()
                    activity.showProUpgrade(activity.binding)
                }
            }
            else -> {
                val type = p1 as String
                val template = p2 as TemplateModel?
                val fragment = target as TemplateMenuFragment
                // Both listeners are nullable, so if one is unset it is skipped without error.
                fragment.onTabSelected?.invoke(type, template)
                // The count comes from the template's image layers and falls back to 1 if the
                // template or its layers are null. For example, a template with 3 layers gives
                // count 3 and a null template gives 1; the index always starts at 0.
                fragment.onPageChanged?.invoke(FileInfo(id = type, count = template?.imageLayers?.size ?: 1, index = 0, menu = "template"))
            }
        }
    }
}
