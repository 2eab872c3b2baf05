/*
 * Shows a short toast for each capture result for OpenBeautyActivity. On success it also posts a
 * CaptureSuccessRunnable, given 8, the activity and the path, to the UI thread.
 */
package com.syneno.snapcial.activity

import android.widget.Toast

import com.syneno.snapcial.asyctask.OnCapture

import pelroro.CaptureSuccessRunnable

class BeautyCaptureCallback(private val activity: OpenBeautyActivity):OnCapture {
    override fun onCaptureFailed(path: String) {
        Toast.makeText(activity, "onFailed", Toast.LENGTH_SHORT).show()
    }

    override fun onSuccess(path: String) {
        Toast.makeText(activity, "onSuccess", Toast.LENGTH_SHORT).show()
        activity.runOnUiThread(CaptureSuccessRunnable(8 , activity , path))
    }

}
