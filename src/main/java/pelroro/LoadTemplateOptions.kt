/*
 * Fills the template layout options list for the id passed in the fragment's arguments. When
 * isDataFresh(id) holds, it reads the template list from the Room DAO, binds it to the adapter,
 * scrolls to highlighted entries and reveals the list. Otherwise it calls loadTemplates when the
 * host activity reports a network, or shows the offline view. A null binding returns at once.
 */
package pelroro

import androidx.core.view.isVisible
import com.syneno.SpiralRoot
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.template.adapter.highlightIds
import com.syneno.snapcial.template.fragment.TemplateLayoutOptionsFragment
import com.syneno.snapcial.template.isDataFresh
import com.syneno.snapcial.template.pojo.TemplateData

suspend fun TemplateLayoutOptionsFragment.loadTemplateOptions() {
    val binding = binding ?: return
    // A missing id becomes an empty string; the DAO query below re-reads the same argument the
    // same way.
    val id = arguments?.getString("id").orEmpty()

    if (isDataFresh(id)) {
        val dao = RoomDatabaseGst.getTemplateDataDao()
        val templateDataList =
            dao?.getDataList(arguments?.getString("id").orEmpty())

        if (templateDataList != null) {
            adapter.addItems(templateDataList as ArrayList<TemplateData>)
            binding.rcvLayoutOptionTemplate.also { rv ->
                rv.adapter = adapter
                // Every highlighted index is scrolled to in turn, so the last one wins: highlights
                // at 2 and 5 leave position 5 in view.
                templateDataList.forEachIndexed { index, templateData ->
                    if (highlightIds.getOrDefault(templateData.id, false)) {
                        rv.scrollToPosition(index)
                    }
                }
                rv.isVisible = true
                binding.txtNotFound.isVisible = false
                binding.progressBar.isVisible = false
            }
        } else {
            // A null DAO or a null list shows the not-found text and hides the progress bar.
            binding.txtNotFound.isVisible = true
            binding.progressBar.isVisible = false
        }
    } else {
        // The host activity must be a SpiralRoot, or this cast throws.
        val activity = activity as SpiralRoot
        if (activity.isNetworkAvailable) {
            TemplateLayoutOptionsFragment.loadTemplates(binding, this)
        } else {
            binding.progressBar.isVisible = false
            binding.offlineLayout.offlineView.isVisible = true
        }
    }
}
