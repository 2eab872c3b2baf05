/*
 * Shows a background download's progress in the sticker fragment, both as text such as "45%" and
 * as the bar value. At exactly 100, it hides the progress layout and saves the background's id as
 * "BG" material with the current time.
 */
package pelroro

import android.view.View

import com.syneno.db.rooms.SaveMaterial
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.databinding.FragmentTemplateStickerBinding
import com.syneno.snapcial.template.pojo.TemplateBackground

class TemplateProgressUpdateCoroutine(
    private val binding: FragmentTemplateStickerBinding,
    private val progress: Int,
    private val background: TemplateBackground
) {
    operator fun invoke() {
        binding.txtProgress.text = "$progress%"
        binding.progressDownloading.progress = progress.toFloat()
        if (progress == 100) {
            binding.layoutProgress.setVisibility(View.GONE)
            val saveMaterial = SaveMaterial()
            saveMaterial.id = background.id
            saveMaterial.date = System.currentTimeMillis()
            saveMaterial.type = "BG"
            // If there is no DAO, the insert is skipped without any error.
            RoomDatabaseGst.getSaveMaterialDao()?.insert(saveMaterial)
        }
    }
}
