/*
 * Picks whether a template shows its primary or tertiary button, then starts loading its layers.
 * App setting 133, when true, overrides the template's premium flags.
 */
package pelroro

import android.view.View
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import com.syneno.snapcial.template.pojo.TemplateData

suspend fun TemplateEditorActivity.templatePremiumVisibilityCoroutine(
    binding: ActivityTemplateBinding,
    item:  TemplateData
) {
    binding.apply {
        // A null DAO or value counts as false, as does any text other than "true" in any case.
        val remoteConfig = RoomDatabaseGst.getAppSettingsDao()?.getValue(
            133
        ) ?: "false"
        when {
            java.lang.Boolean.parseBoolean(remoteConfig) -> {
                primaryButton.visibility = View.GONE
                tertiaryButton.visibility = View.VISIBLE
            }
            else -> {
                when {
                    // Either flag at 1 shows the primary button, and the tertiary button goes
                    // INVISIBLE so that it keeps its layout space.
                    item.premium == 1 || item.purchasePremium == 1 -> {

                        tertiaryButton.visibility = View.INVISIBLE
                        primaryButton.visibility = View.VISIBLE
                    }
                    else -> {
                        tertiaryButton.visibility = View.VISIBLE
                        primaryButton.visibility = View.GONE
                    }
                }
            }
        }
        loadLayersAsync(binding)
    }
}
