/*
 * Keeps the whole row binding so the adapter reaches every view through it.
 */
package com.syneno.snapcial.backgroundremover.adapter

import androidx.recyclerview.widget.RecyclerView

import com.syneno.snapcial.databinding.RowSpiralBinding

class SpiralHolder (val binding: RowSpiralBinding) : RecyclerView.ViewHolder(binding.root)
