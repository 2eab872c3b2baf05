/*
 * Shows a row of color swatches, one per color resource ID in colors, and draws a selection ring
 * around the swatch at selectedPosition. The selected swatch is inset by itemMargin on every side
 * while the others keep zero margin, so the ring drawn on colorLayout stays visible around the
 * circle. Taps go to ClickDispatcher3 together with the holder and this adapter.
 */
package com.syneno.snapcial.adapter

import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.RowColorBgBinding
import pelroro.ClickDispatcher3

class BackgroundColorAdapter(
    val colors: ArrayList<Int>,
    val onColorClick: (Int) -> Unit
) : RecyclerView.Adapter<BackgroundColorAdapter.BackgroundColorHolder>() {

    /**
     * Starts at the first swatch. A value of -1 selects nothing, because no position matches it.
     */
    var selectedPosition = DEFAULT_INDEX
    /**
     * A value of -1 means not yet computed. The first holder replaces it with 3 dp in pixels, for
     * example 6 px at density 2.0.
     */
    var itemMargin = -1

    companion object {
        private const val DEFAULT_INDEX = 0
        private const val DEFAULT_MARGIN = 0
    }

    fun resetSelection() {
        selectedPosition = -1
        // Rebinds every row so the ring disappears from whichever swatch had it.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return colors.size
    }

    override fun onBindViewHolder(holder: BackgroundColorHolder, position: Int) {
        val color = colors[position]

        val isSelected = position == selectedPosition

        holder.binding.apply {
            if (isSelected) {
                colorLayout.setBackgroundResource(R.drawable.color_circle_selection)
                colorImage.apply {
                    // The margins are set on the existing RelativeLayout params, which are then
                    // assigned back so the new inset takes effect. A parent of any other type
                    // would make this cast fail.
                    layoutParams = (layoutParams as RelativeLayout.LayoutParams)
                        .apply {
                            setMargins(
                                itemMargin, itemMargin, itemMargin, itemMargin
                            )
                        }
                }
            } else {
                colorLayout.setBackgroundResource(0)
                colorImage.apply {
                    layoutParams = (layoutParams as RelativeLayout.LayoutParams)
                        .apply {
                            setMargins(
                                DEFAULT_MARGIN, DEFAULT_MARGIN, DEFAULT_MARGIN, DEFAULT_MARGIN
                            )
                        }
                }
            }
            colorImage.setImageResource(R.drawable.color_circle)
            // colors holds resource IDs, which are resolved here with ContextCompat.getColor.
            // SRC_IN keeps the circle's shape and fills its pixels with that color.
            colorImage.setColorFilter(
                ContextCompat.getColor(holder.itemView.context, color),
                PorterDuff.Mode.SRC_IN
            )
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackgroundColorHolder {
        // Both this check and the holder's init fill itemMargin once. Whichever runs first sets
        // it, and the other then finds it already set.
        if (itemMargin == -1 && parent.context != null) {
            itemMargin = TypedValue.applyDimension(
                /* Simple conversion from dp to pixels */
                TypedValue.COMPLEX_UNIT_DIP, 3f, parent.context.resources.displayMetrics
            ).toInt()
        }
        return BackgroundColorHolder(
            RowColorBgBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    inner class BackgroundColorHolder(
        val binding: RowColorBgBinding
    ) : RecyclerView.ViewHolder(
        binding.root
    ) {

        init {
            if (itemMargin == -1) {
                itemMargin = TypedValue.applyDimension(
                    /* Simple conversion from dp to pixels */
                    TypedValue.COMPLEX_UNIT_DIP, 3f, itemView.context.resources.displayMetrics
                ).toInt()
            }
            // One listener is attached per holder, not per bind, and it carries the holder itself
            // rather than a position.
            binding.colorLayout.setOnClickListener(
                ClickDispatcher3(
                    0,
                    this,
                    this@BackgroundColorAdapter
                )
            )
        }
    }
}
