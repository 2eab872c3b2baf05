/*
 * Holds one background row's binding so the adapter can reach its views.
 */
package com.syneno.collagelib

import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.databinding.RowBackgroundItemBinding

class BackgroundHolder(val binding: RowBackgroundItemBinding) :
    RecyclerView.ViewHolder(binding.root)
