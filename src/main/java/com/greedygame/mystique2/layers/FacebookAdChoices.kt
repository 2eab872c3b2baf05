/*
 * Defines a layer whose createView returns a new empty LinearLayout subclass built from context.
 * The nested View gives default attrs and style, so it can be built from a Context alone.
 */
package com.greedygame.mystique2.layers

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.greedygame.mystique2.Layer

class FacebookAdChoices(builder: Layer.Builder<*, *>) : Layer(builder) {
    @SuppressLint("ViewConstructor")
    class View @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : LinearLayout(context, attrs, defStyleAttr)

    override fun createView(): android.view.View {
        return View(context)
    }

    companion object
}
