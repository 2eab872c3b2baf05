/*
 * Shows color swatches as circles tinted with the color resources in colors, with one position
 * marked as selected. A tap records the new position, rebinds every row so only that one shows the
 * selection ring and inset tint, then passes the chosen color resource to onColorClick. The inset
 * is worked out once from the first context seen and shared by all holders.
 */
package com.syneno.snapcial.textmodule.adapter

import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.RowColorCircleBinding

class FontsOpenColorAdapter(
    val colors: ArrayList<Int>, val onColorClick: (Color: Int) -> Unit
) : RecyclerView.Adapter<FontsOpenColorAdapter.TemplateColorHolder>() {

    /**
     * Starts at 0, so the first swatch shows as selected before any tap.
     */
    var selectedPosition = defaultMargin
    /**
     * Inset in pixels for the selected tint, where -1 means not computed yet; 3dp at density 2.0
     * gives 6, and at 1.5 gives 4 because toInt truncates.
     */
    var itemMargin = -1

    companion object {
        private const val defaultMargin = 0
    }

    override fun getItemCount(): Int = colors.size
    override fun onBindViewHolder(holder: TemplateColorHolder, position: Int) {
        val color = colors[position]

        val isSelected = position == selectedPosition
        with(holder.binding) {
            // Both branches set the background and margins because holders are recycled, so a row
            // bound as selected earlier would otherwise keep its ring and inset.
            if (isSelected) {
                selectionLayout.setBackgroundResource(R.drawable.color_circle_selection)
                (rowColorTint.layoutParams as RelativeLayout.LayoutParams).apply {
                    setMargins(itemMargin, itemMargin, itemMargin, itemMargin)
                }.also {
                    // Reassigning the params makes the view request a layout pass so the new
                    // margins are applied.
                    rowColorTint.layoutParams = it
                }
            } else {
                selectionLayout.setBackgroundResource(0)
                (rowColorTint.layoutParams as RelativeLayout.LayoutParams).apply {
                    setMargins(defaultMargin, defaultMargin, defaultMargin, defaultMargin)

                }.also {
                    rowColorTint.layoutParams = it
                }
            }
            rowColorTint.setImageResource(R.drawable.color_circle)
            // Each entry of colors is a resource id resolved here, and SRC_IN keeps the circle's
            // shape while replacing its color.
            rowColorTint.setColorFilter(
                ContextCompat.getColor(
                    holder.itemView.context, color
                ), PorterDuff.Mode.SRC_IN
            )

        }
    }

    inner class TemplateColorHolder(val binding: RowColorCircleBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
        init {
            if (itemMargin == -1) {
                itemMargin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    3F,
                    itemView.context.resources.displayMetrics
                ).toInt()
            }
            binding.selectionLayout.setOnClickListener {
                // Ignores taps on a holder no longer tied to an adapter item, where the colors
                // lookup would fail.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                selectedPosition = adapterPosition
                notifyDataSetChanged()
                onColorClick(colors[selectedPosition])
            }
        }
    }

    // Inflating RecyclerView item xml
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateColorHolder {
        if (itemMargin == -1 && parent.context != null) {

            itemMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 3F, parent.context.resources.displayMetrics
            ).toInt()
        }
        return TemplateColorHolder(
            RowColorCircleBinding.inflate(
                LayoutInflater.from(parent.context), parent
            )
        )
    }
}
