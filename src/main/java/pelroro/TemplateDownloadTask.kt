package pelroro

import android.widget.Toast
import com.syneno.db.rooms.SaveMaterial
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.activity.HomeViewTagTemplate
import com.syneno.snapcial.databinding.FragmentViewHomeTagBinding
import com.syneno.snapcial.fragment.ViewHomeTagFragment
import com.syneno.snapcial.template.fetchAssets
import com.syneno.snapcial.template.pojo.TemplateData

class TemplateDownloadTask(
    private val fragment: ViewHomeTagFragment,
    private val templateData: TemplateData,
    private val template: HomeViewTagTemplate,
    private val binding: FragmentViewHomeTagBinding
) {
    suspend fun download() {
        // If the download throws, it counts as a failed download: nothing is saved and the
        // failure branch below shows the message and dismisses the dialog.
        val isDownloaded = try {
            fragment.requireContext().fetchAssets(
                templateData.id,
                templateData.templateJson
            )

        } catch (e: Exception) {
            false
        }

        try {
            if (isDownloaded) {
                // The download time is stored as the material date, in epoch milliseconds.
                val currentTime = System.currentTimeMillis()

                // Prepare material object
                val material = SaveMaterial().apply {
                    id = templateData.id
                    date = currentTime
                    type = "template"
                }

                // Save material
                RoomDatabaseGst.getSaveMaterialDao()?.insert(material)

                // The dialog is dismissed only after the insert. If the insert throws, the catch
                // below skips this.
                fragment.downloadingDialog?.dismiss()

            } else {
                // Handle unsuccessful item download if needed
                fragment.activity?.let {
                    Toast.makeText(it, "Downloading fail", Toast.LENGTH_LONG).show()
                    fragment.downloadingDialog?.dismiss()
                }

            }

        } catch (e: Exception) {
            // Ignore failures while saving or dismissing
        }
    }
}
