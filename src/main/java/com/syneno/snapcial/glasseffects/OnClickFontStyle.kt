package com.syneno.snapcial.glasseffects

import android.graphics.Typeface

/**
 * Called when a font row is tapped; text is the font's asset path.
 */
interface OnClickFontStyle {
	fun onFontSelected(font: Typeface?, text: String)
}
