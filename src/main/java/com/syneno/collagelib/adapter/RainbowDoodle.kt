/*
 * Supplies a RecyclerView with one swatch per RainBow entry, each drawn at bind time as three
 * vertical colour stripes in a rounded 200×200 bitmap. The adapter holds selectedPosition.
 * onBindViewHolder reads it to choose the selected or unselected ring and inset, and
 * getSelectedRainbow uses it to return the chosen entry. Each bind also reads app setting 133 to
 * decide whether a PRO or ADS badge appears. It then attaches an AdapterClickListener carrying the
 * row's position, the code 10, this adapter and the entry.
 */
package com.syneno.collagelib.adapter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.syneno.db.rooms.RainBow
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.RowDoodleCircleBinding

import pelroro.AdapterClickListener
import pelroro.DoodleViewCallback

class RainbowDoodle(
    val lActivity: FragmentActivity,
    val rainbows: List<RainBow>,
    val onColorSelected: DoodleViewCallback
) : RecyclerView.Adapter<RainbowDoodle.ColorViewHolder>() {

    /**
     * Index into rainbows of the highlighted swatch; it starts at 0, so the first entry counts as
     * selected until something changes it.
     */
    var selectedPosition = 0

    /**
     * Returns a newly constructed RainBow when the list is empty, so callers get an object instead
     * of indexing into an empty list.
     */
    fun getSelectedRainbow(): RainBow {
        if(rainbows.isNotEmpty()){
            return rainbows[selectedPosition]
        }
        return RainBow()
    }

    class ColorViewHolder(val binding: RowDoodleCircleBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = rainbows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val itemBinding =
            RowDoodleCircleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ColorViewHolder(itemBinding)
    }

    /**
     * Every branch below sets both the ring and the margins, and sets both badge visibilities,
     * because recycled holders keep whatever the previous row left on them.
     */
    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val rainbow = rainbows[position]

        /* border */
        if (selectedPosition == position) {
            holder.binding.rowSelection.setBackgroundResource(R.drawable.color_circle_selection)

            // The cast requires the tint view's parent to be a RelativeLayout; the same params
            // object is edited and then set back so the new margins take effect.
            val params = holder.binding.rowColorTint.layoutParams as RelativeLayout.LayoutParams
            // 3 dp converted to pixels and truncated by toInt, for example 6 px at density 2.0,
            // insets the swatch inside the selection ring.
            val margin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 3f,
                holder.itemView.context.resources.displayMetrics
            ).toInt()
            params.setMargins(margin, margin, margin, margin)
            holder.binding.rowColorTint.layoutParams = params
        } else {
            holder.binding.rowSelection.setBackgroundResource(R.drawable.color_circle_un_selection)

            val params = holder.binding.rowColorTint.layoutParams as RelativeLayout.LayoutParams
            // Zero margins undo the 3 dp inset a recycled holder may still carry from a previously
            // selected row.
            params.setMargins(0, 0, 0, 0)
            holder.binding.rowColorTint.layoutParams = params
        }

        // Setting 133 is read as a boolean; when it is true no badge is shown
        val marker = RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false"
        val isPro = marker.toBoolean()

        // The PRO check runs first, so an entry with both premium and free set to 1 shows PRO and
        // not ADS.
        if (!isPro && rainbow.premium == 1) {
            holder.binding.ivPRO.visibility = View.VISIBLE
            holder.binding.ivADS.visibility = View.GONE
        } else if (!(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean() && rainbow.free == 1) {
            holder.binding.ivPRO.visibility = View.GONE
            holder.binding.ivADS.visibility = View.VISIBLE
        } else {
            holder.binding.ivPRO.visibility = View.GONE
            holder.binding.ivADS.visibility = View.GONE
        }



        /* tint color */

        val coverColors = IntArray(3)
        // The three colour codes follow the id. Color.parseColor throws on an unparsable code, which
        // fails the bind.
        val (_, innerCode, middleCode, outerCode) = rainbow
        // Stripes run left to right in the order innerCode, middleCode, outerCode.
        coverColors[0] = Color.parseColor(innerCode)
        coverColors[1] = Color.parseColor(middleCode)
        coverColors[2] = Color.parseColor(outerCode)

        val size = 200
        // With size 200 each stripe is about 66.67 px wide, spanning 0–66.67, 66.67–133.33 and
        // 133.33–200, so together they fill the bitmap exactly.
        val stripeHeight = size / 3f // Divide the width into 3 equal parts
        val radius = 25f             // Corner radius

        // Create a bitmap to hold the final result
        val result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvasRainbow = Canvas(result)

        val paint = Paint().apply {
            isAntiAlias = true // Smoother edges
        }

        // Define the rectangular area for clipping
        val rect = RectF(0f, 0f, size.toFloat(), size.toFloat())
        // The rounded rectangle covers the whole bitmap; clipping to it trims the outer stripes at
        // 25 px corners, leaving those corners transparent.
        val path = Path().apply {
            addRoundRect(
                rect, radius, radius, Path.Direction.CW
            )
        }

        // save comes before clipPath and rotate so that the later restore removes both.
        canvasRainbow.save()
        canvasRainbow.clipPath(path) // Clip the drawing area

        // Rotate the canvas around its center; 0 keeps the stripes vertical
        val angle = 0f
        canvasRainbow.rotate(angle, size / 2f, size / 2f)

        // Draw stripes clipped inside the rounded rectangle
        for (i in 0 until 3) {
            paint.color = coverColors[i]
            val left = i * stripeHeight
            val top = 0f
            val right = left + stripeHeight
            val bottom = size.toFloat()

            canvasRainbow.drawRect(left, top, right, bottom, paint)
        }

        canvasRainbow.restore() // Restore the canvas state

        // A fresh bitmap is drawn on each bind and wrapped with the activity's resources before
        // being set on the tint view.
        val drawable = result.toDrawable(lActivity.resources)
        holder.binding.rowColorTint.setImageDrawable(drawable)

        /**
         * Item Click */
        holder.itemView.setOnClickListener(
            AdapterClickListener(
                position,
                10,
                this,
                rainbow
            )
        )
    }


}
