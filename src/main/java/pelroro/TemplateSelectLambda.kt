/*
 * Handles a tap on the template at a given adapter position. It first fetches the template's
 * assets. On success it records the template as saved material and updates its download count,
 * clears every highlight and badge flag, and then highlights and opens the chosen template. On
 * failure it only clears the badge flags and shows a toast. highlightIds and badgeIds are shared
 * maps keyed by template id, and each flag change is followed by notifyItemChanged so that row
 * redraws.
 */
package pelroro

import android.widget.Toast
import com.syneno.db.rooms.SaveMaterial
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.template.adapter.TemplateLayoutOptionsAdapter
import com.syneno.snapcial.template.adapter.TemplateLayoutOptionsHolder
import com.syneno.snapcial.template.adapter.badgeIds
import com.syneno.snapcial.template.adapter.highlightIds
import com.syneno.snapcial.template.fetchAssets
import com.syneno.snapcial.template.updateTemplateDownloadCount
import kotlinx.coroutines.CoroutineScope

class TemplateSelectLambda(private val holder: TemplateLayoutOptionsHolder,
                                      private val adapter: TemplateLayoutOptionsAdapter ,
                                      private val position: Int) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val context =  holder.binding.root.context
        val template = adapter.items.get(position)
        val templateId = template.id
        val templateJson = template.templateJson


        // Suspends until the fetch finishes, and the returned boolean picks the branch below.
        val isDownloadComplete =context.fetchAssets(templateId,templateJson)
        if(isDownloadComplete)
        {
            val material = SaveMaterial()
            material.id = adapter.items.get(position).id
            material.date = System.currentTimeMillis()
            material.type = "template"
            // If the DAO is null, nothing is recorded and the rest still runs.
            RoomDatabaseGst.getSaveMaterialDao()?.insert(material)
            val currentItems = adapter.items


            updateTemplateDownloadCount(currentItems[position].id, false)
            currentItems.indices.forEach {
                if (highlightIds.containsKey(currentItems[it].id) && highlightIds.get(
                        currentItems[it].id
                    ) == true
                ) {
                    // Only rows whose flag was true are redrawn, so unchanged rows are not
                    // rebound.
                    highlightIds[currentItems[it].id] = false
                    adapter.notifyItemChanged(it)
                }
                if (badgeIds.containsKey(currentItems[it].id) && badgeIds.get(currentItems[it].id) == true) {
                    badgeIds[currentItems[it].id] = false
                    adapter.notifyItemChanged(it)
                }
            }
            // Set after the loop has cleared all flags, so the chosen item ends up as the only
            // highlighted one.
            highlightIds [currentItems[position].id] = true
            adapter.onItemClick(currentItems[position].id,currentItems[position].categoryId,holder)
            adapter.notifyItemChanged(position)
        }
        else
        {
            // On failure highlights are kept, and only the badges are cleared.
            adapter.items.indices.forEach {
                    if (badgeIds.containsKey(adapter.items.get(it).id) && badgeIds.get(
                            adapter.items.get(it).id
                        ) == true) {
                        badgeIds[adapter.items.get(it).id] = false
                        adapter.notifyItemChanged(it)
                    }
                }

            Toast.makeText(holder.binding.root.context,
                "Downloading fail", Toast.LENGTH_LONG
            ).show()

        }


    }
}
