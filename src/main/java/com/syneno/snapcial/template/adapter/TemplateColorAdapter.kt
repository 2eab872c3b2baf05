/*
 * Shows a row of color circles, drawing each with its selection state and forwarding taps to the
 * listener. Callers fill items, mark selected positions in selections, then have the adapter
 * rebind. The entry whose id is 0 is drawn as a reset choice with a block icon instead of a tinted
 * circle.
 */
package com.syneno.snapcial.template.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.RowColorCircleBinding
import com.syneno.snapcial.template.pojo.DataColor
import pelroro.TemplateColorListener

class TemplateColorAdapter(val onItemClick: TemplateColorListener):RecyclerView.Adapter<TemplateColorHolder>() {
    var items=ArrayList<DataColor>()
    /**
     * Keyed by adapter position, not by color id, so a flag stays with its position if items are
     * reordered or replaced.
     */
    val selections= hashMapOf<Int,Boolean>()

    override fun getItemCount()= items.count()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateColorHolder {
        return TemplateColorHolder(RowColorCircleBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: TemplateColorHolder, position: Int) {
        holder.binding.apply {
            // A selected circle gets the selection frame and a 2sdp inset on its tint view. An
            // unselected one gets the plain frame and a 1-pixel inset. Id 0 uses the reset
            // variants of both frames.
            if (selections.containsKey(position) && selections[position]==true){
                if (items[position].id==0){
                    selectionLayout.setBackgroundResource(R.drawable.color_circle_selection_reset)
                }else{
                    selectionLayout.setBackgroundResource(R.drawable.color_circle_selection)
                }
                rowColorTint.updateLayoutParams<RelativeLayout.LayoutParams> {
                    val tintView=holder.itemView.context.resources.getDimension(com.intuit.sdp.R.dimen._2sdp).toInt()
                    setMargins(tintView,tintView,tintView,tintView)
                }
            }else{
                if (items[position].id==0){
                    selectionLayout.setBackgroundResource(R.drawable.color_circle_un_selection_reset)
                }else{
                    selectionLayout.setBackgroundResource(R.drawable.color_circle_un_selection)
                }
                rowColorTint.updateLayoutParams<RelativeLayout.LayoutParams> {
                    setMargins(1,1,1,1)
                }
            }

            selectionLayout.visibility= View.VISIBLE
            rowColorTint.apply {
                setPadding(0,0,0,0)
                if (items[position].id==0){
                    this.setImageResource(R.drawable.ic_block_reset)
                    this.clearColorFilter()
                }else{
                    this.setImageResource(R.drawable.color_circle)
                    // Color.parseColor throws IllegalArgumentException on a malformed string, so
                    // every item with a non-zero id needs a valid background such as #FF0000.
                    // SRC_IN tints only the pixels the circle drawable paints.
                    this.setColorFilter(Color.parseColor(items[position].background), PorterDuff.Mode.SRC_IN)
                }
            }

            holder.itemView.setOnClickListener { onItemClick(items[position]) }
        }
    }
}
