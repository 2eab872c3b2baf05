/*
 * Shows an array of bitmaps as a selectable row of thumbnails. The selected entry gets the
 * selection colour as its stroke, and every other entry uses a colour resolved from the theme's
 * tab_main_bg attribute. Selection is tracked by position and reset whenever new bitmaps are set.
 * Clicks go through AdapterClickListener with 1 as its second argument.
 */
package com.syneno.collagelib

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.RowBlurListBinding
import pelroro.AdapterClickListener

class BlurImageAdapter(val onItemClick: ((Int) -> Unit)?) :

    RecyclerView.Adapter<BlurImageHolder>() {

    private var bitmaps = arrayOf<Bitmap?>()

    /**
     * Keyed by position. Only an entry holding true draws the selection stroke.
     */
    val selectedItems = HashMap<Int, Boolean>()

    private var strokeColor = -1

    fun setBitmaps(bitmaps: Array<Bitmap?>) {

        // Old selections are cleared before the array is replaced.
        selectedItems.replaceAll { _, _ -> false }

        this.bitmaps = bitmaps

        // A single bitmap is preselected automatically.
        if (bitmaps.size == 1) selectedItems[0] = true

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlurImageHolder {

        val typedValue = TypedValue()

        // Resolved when each holder is created and stored for onBindViewHolder to use for
        // unselected rows.
        parent.context.theme.resolveAttribute(R.attr.tab_main_bg, typedValue, true)

        strokeColor = typedValue.data

        return BlurImageHolder(
            RowBlurListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: BlurImageHolder, position: Int) {

        val isSelected = selectedItems.contains(position)

        val binding = holder.binding

        if (isSelected && selectedItems[position] == true) {

            binding.rowImg.strokeColor = ColorStateList.valueOf(
                binding.rowImg.context.resources.getColor(R.color.selection, null)
            )
        } else {
            binding.rowImg.strokeColor = ColorStateList.valueOf(strokeColor)
        }

        // A null or recycled bitmap is not set, so the view keeps whatever it showed before.
        if (bitmaps[position] != null && !bitmaps[position]!!.isRecycled) {

            binding.rowImg.setImageBitmap(bitmaps[position])

        }
        binding.rowImg.setOnClickListener(AdapterClickListener(position, 1, this@BlurImageAdapter, binding))
    }

    override fun getItemCount(): Int {
        return bitmaps.size
    }
}
