/*
 * Shows one title per row from spiralTitles, marking a row selected when the shared selectedTabs
 * map holds true for that title.
 */
package com.syneno.snapcial.backgroundremover.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.R

class SpiralTitleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var spiralTitles: ArrayList<String>? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return SpiralTitleHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.row_spiral_title,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as SpiralTitleHolder
        vh.titleView.text = spiralTitles!![position]
        // A title missing from selectedTabs, or mapped to false, leaves the row unselected;
        // setting it on every bind clears state left by recycling.
        vh.itemView.isSelected = selectedTabs[spiralTitles!![position]] == true
    }

    override fun getItemCount(): Int {
        // No rows while spiralTitles is null, so the !! in binding is reached only after the list
        // is set.
        return spiralTitles?.size ?: 0

    }
}
