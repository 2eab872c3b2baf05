/*
 * Shows each string in items as a text row with a tick icon, tinting the icon with iconTint and
 * the text with textColor. Both colour strings are parsed by Color.parseColor on every bind. They
 * must be in a form it accepts, such as #RRGGBB or #AARRGGBB, or the bind throws
 * IllegalArgumentException.
 */
package com.syneno.snapcial.fragment.purchase

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.databinding.ItemBenefitsBinding

class BenefitsAdapter(
    private val context: FragmentActivity,
    private val items: ArrayList<String>,
    private val iconTint: String,
    private val textColor: String,
) : RecyclerView.Adapter<BenefitsAdapter.ImageViewHolder>() {
    class ImageViewHolder(val binding: ItemBenefitsBinding) : RecyclerView.ViewHolder(binding.getRoot())

    override fun getItemCount(): Int {
        return items.size

    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val title = items.get(position)
        holder.binding.tvContantText.text = title


        // ColorStateList.valueOf gives a single colour for every view state, so the tick and the
        // text keep the same tint whether pressed, selected or disabled.
        val colorStateList = ColorStateList.valueOf(Color.parseColor(iconTint))
        holder.binding.ivTick.imageTintList = colorStateList

        val colorStateList2 = ColorStateList.valueOf(Color.parseColor(textColor))
        holder.binding.tvContantText.setTextColor(colorStateList2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            ItemBenefitsBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }
}
