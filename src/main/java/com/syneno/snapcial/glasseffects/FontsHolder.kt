/*
 * Holds one inflated glass-text row and exposes its preview text view for the adapter to style.
 */
package com.syneno.snapcial.glasseffects

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.syneno.snapcial.databinding.RowGlassTextBinding

class FontsHolder(binding: RowGlassTextBinding) : RecyclerView.ViewHolder(binding.root) {
	val previewText: AppCompatTextView = binding.rowPreviewText
}
