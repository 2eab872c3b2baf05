/*
 * Wraps a RowTemplateListBinding so an adapter can reach the template list row's views while
 * binding.
 */
package com.syneno.snapcial.template.adapter

import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.databinding.RowTemplateListBinding

class TemplateHolder(val binding: RowTemplateListBinding) :
    RecyclerView.ViewHolder(binding.root)
