/*
 * Holds one blur row's binding so the adapter can reach its views.
 */
package com.syneno.collagelib

import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.databinding.RowBlurListBinding

class BlurImageHolder(val binding: RowBlurListBinding) :

    RecyclerView.ViewHolder(binding.root)
