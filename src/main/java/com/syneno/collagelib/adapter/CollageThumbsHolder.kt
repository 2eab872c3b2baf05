/*
 * View holder that exposes a thumbnail row binding so an adapter can reach its views.
 */
package com.syneno.collagelib.adapter

import androidx.recyclerview.widget.RecyclerView

import com.syneno.snapcial.databinding.RowCollageThumbBinding

class CollageThumbsHolder(
    val binding: RowCollageThumbBinding
) :
    RecyclerView.ViewHolder(binding.root)
