/*
 * Renders the shared bgColors list as color circles and marks an entry as selected when
 * selectionMap holds true for its color resource. Three special entries become icons instead:
 * reset or add photo, a color picker and a blocked sign, each tinted to suit the stored theme.
 * Every other entry is a plain circle filled with its own color. Each bind sets padding, image,
 * tint, margins and visibility on every path because holders are recycled.
 */
package com.syneno.snapcial.backgroundremover.adapter

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.syneno.AppTheme
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.util.bgColors
import com.syneno.snapcial.databinding.RowColorCircleBinding

import pelroro.AdapterItemClickListener

/**
 * The three flags only choose icons, padding and whether the selection frame shows for the special
 * entries.
 */
class ColorAdapter(
    private val isEditComponent: Boolean,
    private val isSelect: Boolean,
    private val isExport: Boolean,
    val colorListener: ColorListener
) : RecyclerView.Adapter<ColorHolder>() {
    override fun getItemCount(): Int = bgColors.size

    override fun onBindViewHolder(holder: ColorHolder, position: Int) {
        val selection = holder.selectionView
        val tintView = holder.tintView
        // A missing key counts as unselected, the same as false.
        val isSelected =
            selectionMap.containsKey(bgColors[position]) && selectionMap[bgColors[position]] == true

        if (isSelected) {
            selection.setBackgroundResource(R.drawable.color_circle_selection)
            // The cast requires tintView's parent to be a RelativeLayout; any other parent throws
            // ClassCastException.
            val layoutParams = tintView.layoutParams as RelativeLayout.LayoutParams
            val margin =
                holder.itemView.context.resources.getDimension(com.intuit.sdp.R.dimen._2sdp).toInt()
            layoutParams.setMargins(margin, margin, margin, margin)
            tintView.layoutParams = layoutParams

        } else {
            selection.setBackgroundResource(R.drawable.color_circle_un_selection)
            val layoutParams = tintView.layoutParams as RelativeLayout.LayoutParams
            // The unselected state uses a raw 1 px margin rather than a dimension resource.
            val margin = 1
            layoutParams.setMargins(margin, margin, margin, margin)
            tintView.layoutParams = layoutParams
        }

        if (bgColors[position] == R.color.bg_color_1_1) {
            holder.itemView.context.resources.let {
                val margin =
                    it.getDimension( if (isSelect) com.intuit.sdp.R.dimen._3sdp else com.intuit.sdp.R.dimen._4sdp).toInt()
                tintView.setPadding(margin, margin, margin, margin)
                tintView.setImageResource(if (isSelect || isEditComponent) {
                    R.drawable.ic_block_reset
                } else {
                    R.drawable.ic_rounded_add_photo_alternate
                })


                // The stored setting comes from the app settings DAO. A null DAO or null value
                // maps to -1, and any value with no matching AppTheme falls back to SYSTEM. Only
                // DARK gets the white tint.
                val currentProgress = AppTheme.entries.firstOrNull {
                    it.value == (RoomDatabaseGst.getAppSettingsDao()?.getValue(109)?.toInt() ?: -1)
                } ?: AppTheme.SYSTEM
                if (currentProgress != AppTheme.DARK)
                    tintView.setColorFilter(it.getColor(R.color.ss_colorPrimaryDark), PorterDuff.Mode.SRC_IN)
                else tintView.setColorFilter(it.getColor(R.color.white), PorterDuff.Mode.SRC_IN)

                selection.visibility = View.VISIBLE
            }
        } else if (bgColors[position] == R.color.bg_color_1_2) {
            holder.itemView.context.resources.let {
                val margin = it.getDimension(com.intuit.sdp.R.dimen._4sdp).toInt()
                tintView.setPadding(margin, margin, margin, margin)
                tintView.setImageResource(R.drawable.ic_color_picker)
                val currentProgress = AppTheme.entries.firstOrNull {
                    it.value == (RoomDatabaseGst.getAppSettingsDao()?.getValue(109)?.toInt() ?: -1)
                } ?: AppTheme.SYSTEM
                if (currentProgress != AppTheme.DARK)
                    tintView.setColorFilter(it.getColor(R.color.ss_colorPrimaryDark), PorterDuff.Mode.SRC_IN)
                else tintView.setColorFilter(it.getColor(R.color.white), PorterDuff.Mode.SRC_IN)

                // The picker's selection frame hides while editing or exporting.
                selection.visibility = if (isEditComponent || isExport) View.GONE else View.VISIBLE
            }
        } else if (bgColors[position] == R.color.bg_color_1_3) {
            tintView.setPadding(0, 0, 0, 0)
            tintView.setImageResource(R.drawable.blocked)
            tintView.setColorFilter(
                holder.itemView.context.resources.getColor(R.color.bg_gray),
                PorterDuff.Mode.SRC_IN
            )
            selection.visibility = if (isEditComponent || isExport) View.GONE else View.VISIBLE
        } else {
            selection.visibility = View.VISIBLE
            // Padding resets to zero because a recycled holder may still carry padding from a
            // special entry.
            tintView.setPadding(0, 0, 0, 0)
            tintView.setImageResource(R.drawable.color_circle)
            tintView.setColorFilter(
                holder.itemView.context.resources.getColor(bgColors[position]),
                PorterDuff.Mode.SRC_IN
            )
        }

        // The listener receives this bind's position and this adapter.
        holder.itemView.setOnClickListener(AdapterItemClickListener(position,this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorHolder {
        return ColorHolder(
            RowColorCircleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
