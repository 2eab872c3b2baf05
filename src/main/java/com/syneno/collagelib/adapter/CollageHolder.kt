/*
 * View holder that exposes a recycler item binding so an adapter can reach its views.
 */
package com.syneno.collagelib.adapter

import androidx.recyclerview.widget.RecyclerView

import com.syneno.snapcial.databinding.RecyclerViewItemBinding

class CollageHolder(
  val binding: RecyclerViewItemBinding
):
    RecyclerView.ViewHolder(binding.root)
