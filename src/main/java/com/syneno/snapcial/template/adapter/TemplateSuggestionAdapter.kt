package com.syneno.snapcial.template.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.RowLayoutOptionsTemplateListBinding
import com.syneno.snapcial.template.pojo.TemplateData
import pelroro.AdapterClickListener

/**
 * Templates suggested under a collage. A tap (AdapterClickListener's last branch) opens a saved
 * template through onItemClick(id, item, holder), or downloads it first (templateDownloadAction).
 * Badge and highlight state is shared with the other template lists, keyed by template id.
 */
class TemplateSuggestionAdapter(
    list: ArrayList<*>,
    val onItemClick: (String, Any?, Any?) -> Unit
) : RecyclerView.Adapter<TemplateLayoutOptionsHolder>() {
    val items = ArrayList(list.filterIsInstance<TemplateData>())

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TemplateLayoutOptionsHolder(RowLayoutOptionsTemplateListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TemplateLayoutOptionsHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            progressLayout.visibility = if (badgeIds[item.id] == true) View.VISIBLE else View.GONE
            selectionView.visibility = if (highlightIds[item.id] == true) View.VISIBLE else View.GONE
            selectionView.setBackgroundResource(if (highlightIds[item.id] == true) R.drawable.bg_selection_template else 0)
            Glide.with(templateImage.context)
                .load("${RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: ""}TEMPLATE/${item.thumbnail}")
                .into(templateImage)
            templateLayout.setOnClickListener(AdapterClickListener(this@TemplateSuggestionAdapter, holder, position, 13))
        }
    }
}
