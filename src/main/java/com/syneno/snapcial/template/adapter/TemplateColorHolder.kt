/*
 * Holds the color circle row binding so TemplateColorAdapter can reach its views while binding.
 */
package com.syneno.snapcial.template.adapter

import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.databinding.RowColorCircleBinding

class TemplateColorHolder(val binding: RowColorCircleBinding) :
    RecyclerView.ViewHolder(binding.root)
