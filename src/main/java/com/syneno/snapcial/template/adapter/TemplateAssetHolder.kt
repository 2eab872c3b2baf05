/*
 * Holds the row_template_sticker binding so TemplateAssetAdapter can reach image, icon and
 * container directly.
 */
package com.syneno.snapcial.template.adapter

import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.databinding.RowTemplateStickerBinding

class TemplateAssetHolder(val binding: RowTemplateStickerBinding) :
    RecyclerView.ViewHolder(binding.root)
