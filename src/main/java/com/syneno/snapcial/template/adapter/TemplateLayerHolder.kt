/*
 * Holds the layer row binding that TemplateLayerAdapter fills and passes to the drag starter.
 */
package com.syneno.snapcial.template.adapter

import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.databinding.RowTemplateLayersBinding

class TemplateLayerHolder(val binding: RowTemplateLayersBinding) :
    RecyclerView.ViewHolder(binding.root)
