/*
 * A mutable holder for one glass-text item: text and font strings, a bitmap and a blurred bitmap
 * with their matrices, a rect and a blur flag. Its equals, hashCode and toString cover all eight
 * fields.
 */
package com.syneno.snapcial.glasseffects

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF

class CustomGlassTextModel {
	
	var textData: String? = null
	var textFontData: String? = null
	var bitmap: Bitmap? = null
	var blurBitmap: Bitmap? = null
	var matrix: Matrix? = null
	var blurMatrix: Matrix? = null
	var rect: RectF? = null
	var isBlurSet: Boolean = false
	
	/**
	 * Equal only for the same runtime class with every field equal, each compared by its own
	 * type's equals. Since all fields are var, changing one changes equality and hash, so a model
	 * held in a hash set or map must not be changed.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other == null || javaClass != other.javaClass) return false
		val that = other as CustomGlassTextModel
		if (textData != that.textData) return false
		if (textFontData != that.textFontData) return false
		if (bitmap != that.bitmap) return false
		if (blurBitmap != that.blurBitmap) return false
		if (matrix != that.matrix) return false
		if (blurMatrix != that.blurMatrix) return false
		return rect == that.rect && isBlurSet == that.isBlurSet
	}
	
	/**
	 * Each step multiplies by 31 and adds the field's hash, or 0 for null; with only isBlurSet
	 * true and every other field null, the result is 1.
	 */
	override fun hashCode(): Int {
		var result = if (textData != null) textData.hashCode() else 0
		result = 31 * result + (if (textFontData != null) textFontData.hashCode() else 0)
		result = 31 * result + if (bitmap != null) bitmap.hashCode() else 0
		result = 31 * result + if (blurBitmap != null) blurBitmap.hashCode() else 0
		result = 31 * result + if (matrix != null) matrix.hashCode() else 0
		result = 31 * result + if (blurMatrix != null) blurMatrix.hashCode() else 0
		result = 31 * result + if (rect != null) rect.hashCode() else 0
		result = 31 * result + if (isBlurSet) 1 else 0
		return result
	}
	
	override fun toString(): String {
		return "CustomGlassTextModel(" +
				"textData=$textData, " +
				"textFontData=$textFontData, " +
				"bitmap=$bitmap, " +
				"blurBitmap=$blurBitmap, " +
				"matrix=$matrix, " +
				"blurMatrix=$blurMatrix, " +
				"rect=$rect, " +
				"isBlurSet=$isBlurSet" +
				")"
	}
}
