/*
 * Holds the layout option row binding that TemplateLayoutOptionsAdapter fills and hands back on
 * each tap.
 */
package com.syneno.snapcial.template.adapter

import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.databinding.RowLayoutOptionsTemplateListBinding

class TemplateLayoutOptionsHolder(val binding: RowLayoutOptionsTemplateListBinding):RecyclerView.ViewHolder(binding.root) {
}
