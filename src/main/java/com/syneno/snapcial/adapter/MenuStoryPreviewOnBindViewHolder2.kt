/*
 * Momentz callback that, when the story advances, pauses it, loads the adapter's imageList entry
 * at that position into the holder's story layer with Glide, then removes that entry; the listener
 * resumes playback when the load ends.
 */
package com.syneno.snapcial.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.storyview.Momentz
import com.syneno.snapcial.storyview.MomentzCallback

class MenuStoryPreviewOnBindViewHolder2(private val adapter: MenuStoryPreview, private val holder: MenuStoryPreviewHolder) :
    MomentzCallback {

    override fun onNextCalled(view: View, momentz: Momentz, position: Int)
    {
        momentz.pause(true)

        Glide.with(holder.itemView.context)
            .load(RoomDatabaseGst.getAppSettingsDao().getValue(5) + adapter.imageList!![position])
            .listener(
                MenuStoryPreviewOnBindViewHolder2OnNextCalled1(
                    momentz
                )
            )
            .into(holder.ivStoryLayer)
        // The URL string was built before this removal, so the pending load is unaffected; later
        // entries shift down one index.
        adapter.imageList!!.removeAt(position)
    }

    override fun onFinish() {
    }
}
