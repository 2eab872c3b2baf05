/*
 * Shows the bundled asset fonts as RecyclerView rows, each rendering the app name in its typeface,
 * and reports a tapped row's typeface and path to the listener. The constructor loads the
 * typefaces through FontCache once, so binding and the item count only read the loaded list.
 */
package com.syneno.snapcial.glasseffects

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syneno.canvastext.FontCache
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.RowGlassTextBinding

class FontsAdapter(val context: Context, val listener: OnClickFontStyle) : RecyclerView.Adapter<FontsHolder>() {
	/**
	 * Asset-relative paths; on a tap, one is passed to the listener as its text argument.
	 */
	val fontPaths = arrayOf("fonts/bb_cosmopolitan.ttf", "fonts/brittanic_london.ttf", "fonts/courier_prime_regular.ttf", "fonts/kenyan_coffee_regular.ttf", "fonts/mandau_semibold.ttf", "fonts/mita_light.ttf", "fonts/rolleteqakuvector_regular.ttf", "fonts/sf_prodisplay_bold.ttf", "fonts/street_slab_regular.ttf")
	val typefaces: ArrayList<Typeface> = ArrayList()
	
	/**
	 * Fonts that FontCache cannot load are skipped. Positions index typefaces, not fontPaths, and
	 * the count can be below the number of paths.
	 */
	init {
		for (font in fontPaths) {
			val typeface = FontCache.loadTypeface(context, font)
			if (typeface != null) {
				typefaces.add(typeface)
			}
		}
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontsHolder {
		val root = LayoutInflater.from(parent.context).inflate(R.layout.row_glass_text, parent, false)
		val binding = RowGlassTextBinding.bind(root)
		return FontsHolder(binding)
	}
	
	override fun onBindViewHolder(holder: FontsHolder, position: Int) {
		val typeface = typefaces[position]
		holder.previewText.typeface = typeface
		// Every row shows the same string; only the typeface differs.
		holder.previewText.text = context.resources.getString(R.string.app_name)
		holder.itemView.setOnClickListener {
			listener.onFontSelected(typefaces[position], fontPaths[position])
		}
	}
	
	/**
	 * One row per loaded typeface, not per path.
	 */
	override fun getItemCount(): Int {
		return typefaces.size
	}
}
