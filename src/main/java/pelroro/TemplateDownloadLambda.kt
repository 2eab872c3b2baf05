/*
 * Resolves a tapped template into the fragment's action callback, downloading its assets first
 * when no SaveMaterial row exists for the id. Both inputs are copied onto the fragment up front,
 * because every callback call reads fragment.categoryId and fragment.templateModel rather than the
 * constructor values. On success the download is recorded and counted. On failure the progress bar
 * is hidden and a toast is shown.
 */
package pelroro

import android.view.View
import android.widget.Toast
import com.syneno.db.rooms.SaveMaterial
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.instance
import com.syneno.snapcial.template.adapter.TemplateHolder
import com.syneno.snapcial.template.fetchAssets
import com.syneno.snapcial.template.menu.fragment.TemplateListMenuFragment
import com.syneno.snapcial.template.pojo.TemplateData
import com.syneno.snapcial.template.updateTemplateDownloadCount
import kotlinx.coroutines.CoroutineScope

/** Opens a saved template, or downloads it first and records it as saved. */
class TemplateDownloadLambda(
    private val fragment: TemplateListMenuFragment,
    private val materialId: String,
    private val data: TemplateData,
    private val holder: TemplateHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        fragment.categoryId = materialId
        fragment.templateModel = data.templateJson
        // A null DAO gives null here, so the template is treated as not saved and is downloaded.
        val saveMaterial = RoomDatabaseGst.getSaveMaterialDao()?.getData(materialId)
        if (saveMaterial != null) {
            fragment.actionCallback?.invoke(fragment.categoryId, fragment.templateModel)
        } else {
            holder.binding.downloadProgress.visibility = View.VISIBLE
            // A detached fragment with no context counts as a failed download, because the elvis
            // turns the null into false.
            val downloadStatus = fragment.getContext()?.let {
                it.fetchAssets(materialId, data.templateJson)
            } ?: false
            if (downloadStatus) {
                // Keyed by materialId, so a later call with the same id takes the saved branch and
                // skips the download.
                val newMaterial = SaveMaterial().apply {
                    id = materialId
                    date = System.currentTimeMillis()
                    type = "template"
                }
                RoomDatabaseGst.getSaveMaterialDao()?.insert(newMaterial)
                holder.binding.downloadProgress.visibility = View.GONE
                val activity = fragment.getActivity()
                // In HomeActivity the callback runs through the Inter_Select interstitial wrapper;
                // if instance is null, the callback is not invoked.
                if (activity is HomeActivity) {
                    instance?.runWithInterstitialAds(
                        activity,
                        "Inter_Select",
                        false,
                        { fragment.actionCallback?.invoke(fragment.categoryId, fragment.templateModel) }
                    )
                } else {
                    fragment.actionCallback?.invoke(
                        fragment.categoryId,
                        fragment.templateModel
                    )
                }
                // Counted only for fresh downloads, never for templates already saved.
                updateTemplateDownloadCount(materialId, false)
            } else {
                holder.binding.downloadProgress.visibility = View.GONE
                fragment.getActivity()?.let {
                    Toast.makeText(it, "Downloading fail", Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
