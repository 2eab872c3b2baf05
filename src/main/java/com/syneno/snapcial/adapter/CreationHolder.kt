/*
 * ViewHolder keeping a GridItem2Binding, with its rootLayout as the item view.
 */
package com.syneno.snapcial.adapter

import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.databinding.GridItem2Binding

class CreationHolder(val binding: GridItem2Binding) :
    RecyclerView.ViewHolder(binding.rootLayout)
