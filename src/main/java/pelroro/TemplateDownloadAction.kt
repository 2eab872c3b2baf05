/*
 * Downloads the assets of the template at position. On success it stores a "template" save entry,
 * calls updateTemplateDownloadCount with false, and clears every true flag in the id-keyed
 * highlightIds and badgeIds maps. It then highlights the chosen item, fires onItemClick and
 * redraws that row. On failure it clears only true badge flags and shows a long "Downloading fail"
 * toast.
 */
package pelroro

import android.widget.Toast
import com.syneno.db.rooms.SaveMaterial
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.template.adapter.TemplateLayoutOptionsHolder
import com.syneno.snapcial.template.adapter.TemplateSuggestionAdapter
import com.syneno.snapcial.template.fetchAssets

suspend fun templateDownloadAction(
    holder: TemplateLayoutOptionsHolder,
    adapter: TemplateSuggestionAdapter,
    position: Int
) {
    val context = holder.binding.root.context
    // Items are read again by index after fetchAssets suspends, so position must still point at
    // the same item then.
    val id=adapter.items[position].id
    val templateJson=adapter.items[position].templateJson
    // download assets locally before showing the template
    val success = context.fetchAssets(id,templateJson)
    if (success) {
        // mark as saved
        val saveMaterial = SaveMaterial().apply {
            this.id = adapter.items[position].id
            this.date = System.currentTimeMillis()
            this.type = "template"
        }
        RoomDatabaseGst.getSaveMaterialDao()?.insert(saveMaterial)

        // refresh UI
        com.syneno.snapcial.template.updateTemplateDownloadCount(adapter.items[position].id,false)
        // Only flags set to true are flipped and redrawn. For example, items A, B, C with
        // highlightIds {B: true} and badgeIds {B: true, C: false} give two notifyItemChanged(1)
        // calls and none for 0 or 2.
        for (i in 0..<adapter.items.size) {
            if (com.syneno.snapcial.template.adapter.highlightIds.containsKey(adapter.items[i].id)) {
                if (com.syneno.snapcial.template.adapter.highlightIds[adapter.items[i].id] == true) {
                    com.syneno.snapcial.template.adapter.highlightIds[adapter.items[i].id] = false
                    adapter.notifyItemChanged(i)
                }
            }
            if (com.syneno.snapcial.template.adapter.badgeIds.containsKey(adapter.items[i].id)) {
                if (com.syneno.snapcial.template.adapter.badgeIds[adapter.items[i].id] == true) {
                    com.syneno.snapcial.template.adapter.badgeIds[adapter.items[i].id] = false
                    adapter.notifyItemChanged(i)
                }
            }
        }
        // This is set after the loop, so the chosen item is the only highlighted one in the list
        // even if the loop just cleared it.
        com.syneno.snapcial.template.adapter.highlightIds[adapter.items[position].id] =
            true
        adapter.onItemClick(adapter.items[position].id, adapter.items[position], holder)
        adapter.notifyItemChanged(position)

    } else {
        for (i in 0..<adapter.items.size) {
            if (com.syneno.snapcial.template.adapter.badgeIds.containsKey(adapter.items[i].id)) {
                if (com.syneno.snapcial.template.adapter.badgeIds[adapter.items[i].id] == true) {
                    com.syneno.snapcial.template.adapter.badgeIds[adapter.items[i].id] = false
                    adapter.notifyItemChanged(i)

                }
            }

        }
        Toast.makeText(holder.binding.root.context, "Downloading fail", Toast.LENGTH_LONG).show()
    }
}
