/*
 * Reports whether background removal succeeded or failed; both callbacks default to doing nothing.
 */
package com.syneno.snapcial.backgroundremover.util

interface RemoveBackground {
    fun onBackgroundRemoved() {}
    fun onFailed() {}
}
