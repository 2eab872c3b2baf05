/*
 * Shows one image per RecyclerView row, loading each imageList entry with Glide after prefixing it
 * with the value the settings DAO returns for key 5.
 */
package com.syneno.snapcial.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.R
import com.syneno.snapcial.VApp

class StoryMenuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var imageList: ArrayList<String>? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return StoryMenuHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.row_story_menu,
                parent, false
            )
        )
    }

    /**
     * Only reached when getItemCount is above zero, which needs imageList to be non-null, so the
     * !! below holds once the list is set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as StoryMenuHolder

        // Glide is given the application context, so the request follows the application's
        // lifecycle rather than the row's or screen's.
        Glide.with(VApp.appContext)
            .load(RoomDatabaseGst.getAppSettingsDao().getValue(5) + imageList!![position])
            .into(vh.rowImage)
    }

    override fun getItemCount(): Int {
      // The adapter reports no items while imageList is null.
      return imageList?.size ?: 0
    }
}
