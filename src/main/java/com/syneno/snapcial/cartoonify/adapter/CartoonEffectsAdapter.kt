/*
 * Shows each cartoon effect as a row with a placeholder image, a loading animation that stays
 * until the effect's own bitmap arrives, and a selection mark. The mark reads checkedItems by the
 * effect's index property, not by row position, so selection survives reordering of the list. Taps
 * hand the whole effect model to the listener.
 */
package com.syneno.snapcial.cartoonify.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.R

class CartoonEffectsAdapter(
    val listener: CartoonClick,
    val defaultImage: Bitmap?,
    val effects: ArrayList<CartoonEffects>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keyed by the effect's index in the model list (as CartoonifyActivity reads it).
     */
    var checkedItems: HashMap<Int, Boolean> = HashMap()

    override fun getItemCount() = effects.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myHolder = holder as CartoonEffectsAdapterHolder
        // A missing key and a false value both hide the mark; both branches set visibility because
        // recycled holders keep whatever the last row left.
        if (checkedItems.containsKey(effects[position].index) && checkedItems[effects[position].index] == true) {
            myHolder.selectedMark.visibility = View.VISIBLE
        } else {
            myHolder.selectedMark.visibility = View.GONE
        }
        // The placeholder goes in first, so a recycled row never shows another effect's bitmap
        // while this effect is still loading.
        defaultImage?.let {
            myHolder.effectImage.setImageBitmap(
                it
            )
        }
        if (effects[position].bitmap != null) {
            myHolder.downloadingAnimation.visibility = View.GONE
            myHolder.effectImage.setImageBitmap(effects[position].bitmap)
        } else {
            myHolder.downloadingAnimation.visibility = View.VISIBLE
        }
       // Reports the tapped effect.
       myHolder.itemView.setOnClickListener {
            listener.onEffectClick(effects[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CartoonEffectsAdapterHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_cartoon_effects, parent, false)
        )
    }
}
