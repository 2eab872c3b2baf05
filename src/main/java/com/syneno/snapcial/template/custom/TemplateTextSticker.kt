/*
 * Builds and styles the text view shown inside a template sticker. getMainView creates one
 * AutoResizeTextView on its first call and caches it in textView; every later setter works on that
 * cached view and does nothing until it exists. Colour, shadow and border inputs are resolved as a
 * colour resource id first and fall back to the raw value when the lookup throws. The shadow and
 * border setters share state: once setBorder turns isBorder on, setShadow writes into the view's
 * own fields instead of calling setShadowLayer.
 */
package com.syneno.snapcial.template.custom

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

class TemplateTextSticker(context: Context) : TemplateStickerView(context) {

    /**
     * Stays null until getMainView runs, so calls such as setText made before that are silently
     * dropped.
     */
    private var textView: AutoResizeTextView? = null

    override fun getMainView(): View? {
        // Returning the cached view keeps repeated calls from building a second view and orphaning
        // the one already styled.
        textView?.let {return it
        }
        val view = AutoResizeTextView(context)
        view.setTextColor(Color.WHITE)
        view.setPadding(
            view.resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
            view.resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
            view.resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt(),
            view.resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt()
        )
        view.gravity = Gravity.CENTER
        // The large starting size lets the auto-resizing view shrink the text down to fit the
        // bounds that fill the parent.
        view.textSize = 400f
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        layoutParams.gravity = Gravity.CENTER
        view.layoutParams = layoutParams
        textView = view
        return view
    }

    fun getText(): String {
        // If the view was never created, the null text turns into the literal string "null" rather
        // than an empty string.
        return textView?.text.toString()
    }

    fun setText(text: String) {
        textView?.let {
            it.text = text
        }
    }

    fun applyColor(
        alpha: Int = 255, // Default alpha to fully opaque
        @ColorInt tempColor: Int,
        color: String
    ) {
        // Parsing a colour string tries a hex form first, then a numeric colour resource id; if
        // both fail, tempColor stays in use.
        var finalColor = tempColor // Start with a fallback/default color

        // Attempt to parse the color string
        if (color.isNotEmpty()) {
            try {
                // First, try to parse as a hex color string (e.g., "#FF0000")
                finalColor = Color.parseColor(color)
            } catch (e: IllegalArgumentException) {
                // If parsing as hex fails, try to interpret it as a Color resource ID (number)
                try {
                    // Reached only when parseColor rejects the string, so a plain number such as
                    // "2131034" is looked up as a resource id.
                    val resourceId = color.toInt()
                    // Get the integer color value from the resource ID
                    finalColor = ContextCompat.getColor(context, resourceId)
                } catch (nfe: NumberFormatException) {
                    // If it's not a number either, it's invalid input for resource ID
                    StringBuilder("Color string '").append(color)
                        .append(
                            "' is not a number after failing hex parse. Cannot be resource ID. Using default."
                        )
                } catch (nfe: Resources.NotFoundException) {
                    // If it's a number but not a valid resource ID
                    StringBuilder("Color string '").append(color)
                        .append(
                            "' looks like a number but is not a valid resource ID. Using default."
                        )
                } catch (e: Exception) {
                    // Catch other potential exceptions during resource lookup
                    StringBuilder("Unexpected error looking up color resource for '").append(color)
                        .append("'. Using default.")
                }
            } catch (e: Exception) {
                // Catch other potential exceptions during hex parsing
                StringBuilder("Unexpected error parsing color string '").append(color).append("'. Using default.")
            }
        }

        try {
            // Apply the final determined color with the specified alpha
            textView?.let {
                // Only the red, green and blue of finalColor are kept; any alpha it carried is
                // replaced by the clamped alpha, so alpha 300 becomes 255.
                it.setTextColor(
                    Color.argb(
                        alpha.coerceIn(
                            0,
                            255
                        ), // Ensure alpha is within valid range [0, 255]
                        Color.red(finalColor),
                        Color.green(finalColor),
                        Color.blue(finalColor)
                    )
                )

            }

        } catch (e: Exception) {
            // Catch any exceptions during the application of the color (e.g., issues with the view's state)
        }
    }

    fun setTypeface(font: String) {
        // An empty font name leaves the current typeface unchanged.
        if (font.length > 0) {
            textView?.let {
                val typeface: Typeface?
                if (font.startsWith(context.filesDir.toString())) {
                    typeface = try {
                        Typeface.createFromFile(font)
                    } catch (e: Exception) {
                        // The return exits setTypeface entirely, so a font that fails to load
                        // keeps the old typeface.
                        return
                    }
                } else {
                    typeface = try {
                        Typeface.createFromAsset(context.assets, font)
                    } catch (e: Exception) {
                        return
                    }
                }
                it.typeface = typeface
            }
        }
    }

    fun setShadow(radius: Float, dx: Float, dy: Float, tempColor: Int, alpha: Int, alphaIncrease: Int) {
        textView?.let {
            var color = tempColor

            try {
                val parseColor: Int
              // tempColor is first treated as a colour resource id; if the lookup throws, the raw
              // value is used as an ARGB colour.
              parseColor =    ContextCompat.getColor(it.context, tempColor)
                color = parseColor
            } catch (exception: Exception) {
            }
            // While a border is active, the shadow values are only stored on the view and
            // setShadowLayer is not called.
            if (it.isBorder) {
                it.mDx = dx
                it.mDy = dy
                it.mRadius = radius
                // Alpha is capped at alphaIncrease, so alpha 200 with alphaIncrease 120 gives a
                // shadow alpha of 120.
                it.mShadowColor = Color.argb(
                    if (alpha > alphaIncrease) alphaIncrease else alpha,
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color)
                )
                return
            }
            it.setShadowLayer(
                radius, dx,
                dy,
                Color.argb(
                    if (alpha > alphaIncrease) alphaIncrease else alpha,
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color)
                )
            )
        }
    }

    fun setBorder(width: Float, tempColor: Int, alpha: Int) {
        textView?.let {
            var color = tempColor
            try {
                val parseColor: Int = ContextCompat.getColor(it.context, tempColor)
                color = parseColor
            } catch (exception: Exception) {
            }
            it.mBorderColorStroke = Color.argb(
                alpha,
                Color.red(color),
                Color.green(color),
                Color.blue(color)
            )
            // A width of zero turns the border off, and the width is truncated, so 2.7 becomes 2.
            it.isBorder = width != 0.0f
            it.mBorderWidth = width.toInt()

        }
    }

    fun setTextStyle(isBold: Boolean, isItalic: Boolean, isUnderline: Boolean, isStrikeThrough: Boolean) {
        textView?.let {
            // Clears the underline (8) and strike-through (16) paint flags so that earlier choices
            // do not stack; 24 sets both.
            it.paintFlags = it.paintFlags and 24.inv()
            if (isUnderline && isStrikeThrough) {
                it.paintFlags = it.paintFlags or 24
            } else if (isUnderline) {
                it.paintFlags = it.paintFlags or 8
            } else if (isStrikeThrough) {
                it.paintFlags = it.paintFlags or 16
            }
            if (isBold && isItalic) {
                // Style 3 is Typeface.BOLD_ITALIC and style 2 is ITALIC, applied on top of the
                // current typeface.
                it.setTypeface(it.typeface, 3)
            } else if (isBold) {
                // Bold alone uses the normal form of the typeface with fake-bold painting instead
                // of the BOLD style.
                it.setTypeface(Typeface.create(it.typeface, Typeface.NORMAL), 0)
                it.paint.isFakeBoldText = true
            } else if (isItalic) {
                it.paint.isFakeBoldText = false
                it.setTypeface(it.typeface, 2)
            } else {
                it.paint.isFakeBoldText = false
                it.setTypeface(Typeface.create(it.typeface, Typeface.NORMAL), 0)
            }
        }
    }


}
