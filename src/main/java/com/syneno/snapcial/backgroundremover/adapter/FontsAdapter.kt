/*
 * Lists font file names as rows, each drawn in its own asset typeface, and highlights the selected
 * name. The selected map starts with the first name; a tap replaces its contents with the tapped
 * name, tells the listener and then rebinds every row so the highlight moves.
 */
package com.syneno.snapcial.backgroundremover.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.RowFontsBinding

class FontsAdapter (val list: Array<String>, val listener: OnClickFonts?) :
    RecyclerView.Adapter<HolderFonts>() {
    val selected:HashMap<String,Boolean> = HashMap()
    init {
        // The list must not be empty, because list[0] is read here at construction.
        selected.put(list[0],true)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: HolderFonts, position: Int) {
        if(selected.containsKey(list[position]) && selected.get(list[position])==true){
            holder.colorText.setBackgroundResource(R.drawable.font_item_white)
            holder.text.setTextColor(holder.colorText.context.resources.getColor(R.color.btn_gallery_next))
        }else{
            holder.colorText.setBackgroundResource(R.drawable.font_item)
            holder.text.setTextColor(holder.colorText.context.resources.getColor(R.color.white))
        }

        // Loaded from assets/fonts/<name> on every bind, so each name in list has to match a file
        // in that folder.
        val font = Typeface.createFromAsset(holder.itemView.context.assets, "fonts/"+list[position])
        holder.text.typeface = font

        holder.text.setOnClickListener{
            selected.clear()
            selected.put(list[position],true)
            listener?.onFontClick(list[position])
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderFonts {
       return HolderFonts(RowFontsBinding.inflate(
           LayoutInflater.from(parent.context),parent,false))
    }

}
