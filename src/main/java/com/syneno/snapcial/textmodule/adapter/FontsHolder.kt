/*
 * Keeps the row's view binding so the adapter reaches views without lookups.
 */
package com.syneno.snapcial.textmodule.adapter

import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.databinding.RowFontsOpenEditorBinding

class FontsHolder(val binding: RowFontsOpenEditorBinding) : RecyclerView.ViewHolder(binding.root)
