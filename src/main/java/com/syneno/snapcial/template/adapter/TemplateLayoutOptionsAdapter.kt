/*
 * Shows template thumbnails as layout options, sizing each card to its template's aspect ratio and
 * marking premium, highlighted and badged entries. Pages of templates arrive through addItems.
 * selectLast turns on the spinner of the current last item, and the next addItems call turns it
 * off before appending. The global badgeIds and highlightIds maps are read on every bind, so the
 * adapter must be notified before a change to them shows. Taps report the template id, its
 * category id and the holder.
 */
package com.syneno.snapcial.template.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syneno.createShimmerDrawable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.R
import com.syneno.snapcial.instance
import com.syneno.snapcial.databinding.RowLayoutOptionsTemplateListBinding
import com.syneno.snapcial.template.pojo.TemplateData

// Template ids whose progress layout is shown
val badgeIds= hashMapOf<Any,Boolean>()
// Template ids drawn with the selection frame
val highlightIds= hashMapOf<Any,Boolean>()

class TemplateLayoutOptionsAdapter(val onItemClick: (String, String, TemplateLayoutOptionsHolder) -> Unit) : RecyclerView.Adapter<TemplateLayoutOptionsHolder>() {
    val items = arrayListOf<TemplateData>()
    // Keyed by template id. A true value shows that row's moreProgressBar.
    val selections= hashMapOf<Any,Boolean>()
    // Needs at least one item: on an empty list the index is -1, which throws
    // IndexOutOfBoundsException.
    fun selectLast() {
        selections[items[items.size - 1].id] = true
        notifyItemChanged(items.size - 1)
    }

    // Clears the last item's loading flag first. Then it appends only when listTemp is non-empty
    // and holds a template id not already in items. Example: with 10 held, the same 10 given
    // again skips the append, and 5 new given grows the list to 15.
    fun addItems(listTemp: ArrayList<TemplateData>) {
        if (items.size > 0) {
            selections[items[items.size - 1].id] = false
            notifyItemChanged(items.size - 1)
        }
        if (listTemp.count() > 0 && listTemp.any { new -> items.none { it.id == new.id } }) {
            items.addAll(listTemp)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = items.count()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateLayoutOptionsHolder {
        return TemplateLayoutOptionsHolder(RowLayoutOptionsTemplateListBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: TemplateLayoutOptionsHolder, position: Int) {
        holder.binding.apply {
            if (selections.containsKey(items[position].id) && selections[items[position].id]==true) {
                moreProgressBar.visibility = View.VISIBLE
            } else {
                moreProgressBar.visibility = View.GONE
            }
            if (highlightIds.containsKey(items[position].id)&& highlightIds[items[position].id]==true){
                selectionView.setBackgroundResource(R.drawable.bg_selection_template)
                selectionView.visibility=View.VISIBLE
            }else{
                selectionView.visibility=View.GONE
                selectionView.setBackgroundResource(0)
            }
            if (badgeIds.containsKey(items[position].id)&& badgeIds[items[position].id]==true){
                progressLayout.visibility=View.VISIBLE
            }else{
                progressLayout.visibility=View.GONE
            }
            templateLayout.apply {
                setBackgroundColor(
                    Color.parseColor(items[position].templateJson.backgroundColor)
                )
                // Cards are sized in sdp units per ratio. For example, 9:16 gives 60 by 107 and
                // 4:5 gives 72 by 90. Any other ratio sets only the height, to 150, and leaves the
                // width as it was.
                when (items[position].templateJson.ratio) {
                    "9:16" -> {
                        this.layoutParams.width = this.context.resources.getDimension(com.intuit.sdp.R.dimen._60sdp).toInt()
                        this.layoutParams.height = this.context.resources.getDimension(com.intuit.sdp.R.dimen._107sdp).toInt()
                    }
                    "1:1" -> {
                        this.layoutParams.height = this.context.resources.getDimension(com.intuit.sdp.R.dimen._70sdp).toInt()
                        this.layoutParams.width = this.context.resources.getDimension(com.intuit.sdp.R.dimen._70sdp).toInt()
                    }
                    "4:5" -> {
                        this.layoutParams.width = this.context.resources.getDimension(com.intuit.sdp.R.dimen._72sdp).toInt()
                        this.layoutParams.height = this.context.resources.getDimension(com.intuit.sdp.R.dimen._90sdp).toInt()
                    }
                    else -> {

                        this.layoutParams.height = this.context.resources.getDimension(com.intuit.sdp.R.dimen._150sdp).toInt()
                    }
                }
            }
            // The thumbnail URL is the settings value stored under key 5, followed by TEMPLATE/
            // and the thumbnail name. A missing value or DAO leaves only the TEMPLATE/ path.
            Glide.with(templateImage.context)
                .load("${RoomDatabaseGst.getAppSettingsDao()?.getValue(5)?: ""}TEMPLATE/${items[position].thumbnail}")
                .placeholder(instance?.createShimmerDrawable())
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                )
                .into(templateImage)

            // The settings value under key 133 is parsed with toBoolean, which is true only for
            // the text true in any letter case. While it is not true, premium 1 shows the freemium
            // row; otherwise purchasePremium 1 shows the pro row. When it is true, both rows stay
            // hidden.
            if ((RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean()
                    .not() && items[position].premium == 1
            ) {
                proRow.visibility = View.GONE
                freemiumRow.visibility = View.VISIBLE
            } else if ((RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false")
                    .toBoolean().not() && items[position].purchasePremium == 1
            ) {
                proRow.visibility = View.VISIBLE
                freemiumRow.visibility = View.GONE
            } else {
                proRow.visibility = View.GONE
                freemiumRow.visibility = View.GONE
            }
            // The listener reads items at tap time, using the position captured when this row was
            // bound.
            templateLayout.setOnClickListener {
                onItemClick(items[position].id, items[position].categoryId, holder)
            }
        }
    }
}
