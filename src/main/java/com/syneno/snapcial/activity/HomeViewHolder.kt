/*
 * ViewHolder that keeps the inflated tag row binding for its adapter.
 */
package com.syneno.snapcial.activity

import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.databinding.RowViewTagBinding

class HomeViewHolder(val binding: RowViewTagBinding) : RecyclerView.ViewHolder(binding.root)
