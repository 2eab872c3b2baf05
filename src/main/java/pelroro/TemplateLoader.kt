/*
 * Delegates to the activity's checkRewardsAds with the binding, true, and a
 * TemplateEditorCallback2 created with 5.
 */
package pelroro

import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity

fun loadTemplate(binding: ActivityTemplateBinding, activity: TemplateEditorActivity) {
    activity.checkRewardsAds(binding, true, TemplateEditorCallback2(5, activity))
}
