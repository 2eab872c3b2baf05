/*
 * Contract for a view that can be told to close.
 */
package com.syneno.canvastext

interface CloseTextView {
    fun onClose()
}
