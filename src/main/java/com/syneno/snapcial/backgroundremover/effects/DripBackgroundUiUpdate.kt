package com.syneno.snapcial.backgroundremover.effects

import androidx.recyclerview.widget.RecyclerView
import com.syneno.db.rooms.DripBackgrounds
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.adapter.downloadingIds

/** After a drip background is applied: its row is no longer downloading and the list shows the choice. */
class DripBackgroundUiUpdate(private val activity: DripEffectEditorActivity, private val data: DripBackgrounds) : Runnable {
    override fun run() {
        downloadingIds.remove(data.id)
        activity.findViewById<RecyclerView>(R.id.rcvDripBackground).adapter?.notifyDataSetChanged()
    }
}
