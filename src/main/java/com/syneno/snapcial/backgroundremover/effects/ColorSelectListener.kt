/*
 * Forwards each color picked in the list to the activity's UI thread, where ColorSelectedRunnable
 * handles it.
 */
package com.syneno.snapcial.backgroundremover.effects

import com.syneno.snapcial.backgroundremover.adapter.ColorListener

import pelroro.ColorSelectedRunnable

class ColorSelectListener(private val activity: BackgroundMoreOptionsActivity) : ColorListener {
    override fun onColorSelected(color: Int) {
        activity.runOnUiThread(ColorSelectedRunnable(color, activity))
    }
}
