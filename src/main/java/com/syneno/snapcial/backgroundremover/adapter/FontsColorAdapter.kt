/*
 * Shows a row of color swatches built from color resource ids and marks the selected one with an
 * icon. The selection lives in the selected map, which is seeded with the first id; a tap resets
 * it to the tapped id, notifies the listener and rebinds all rows.
 */
package com.syneno.snapcial.backgroundremover.adapter

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.RowFontsColorBinding

class FontsColorAdapter (val list: ArrayList<Int>, val listener: OnClickFontsColor?) :
    RecyclerView.Adapter<HolderFontsColor>() {
    val selected:HashMap<Int,Boolean> = HashMap()
    init {
        // An empty list fails here, since list[0] is read at construction.
        selected.put(list[0],true)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: HolderFontsColor, position: Int) {
        if(selected.containsKey(list[position]) && selected.get(list[position])==true){
            holder.selectedIcon.visibility = View.VISIBLE
        }else{
            holder.selectionLayout.setBackgroundResource(0)
            holder.selectedIcon.visibility = View.GONE
        }

        holder.colorImage.setImageResource(R.drawable.color_item)
        // Entries are resource ids passed to getColor; SRC_IN paints the opaque pixels of
        // color_item in that color.
        holder.colorImage.setColorFilter(holder.itemView.context.resources.getColor(list.get(position)), PorterDuff.Mode.SRC_IN)
        holder.itemView.setOnClickListener{
            selected.clear()
            selected.put(list[position],true)
            listener?.onColorClick(list[position])
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderFontsColor {
       return HolderFontsColor(RowFontsColorBinding.inflate(
           LayoutInflater.from(parent.context),parent,false))
    }

}
