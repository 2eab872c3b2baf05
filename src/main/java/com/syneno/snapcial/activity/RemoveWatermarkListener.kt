/*
 * Callbacks for the start of a watermark removal and its success, failure or cancellation.
 */
package com.syneno.snapcial.activity

interface RemoveWatermarkListener {

    fun onWatermarkRemoveStart()
    fun onWatermarkRemoveSuccess()
    fun onWatermarkRemoveFailed()
    fun onWatermarkRemoveCancel()
}
