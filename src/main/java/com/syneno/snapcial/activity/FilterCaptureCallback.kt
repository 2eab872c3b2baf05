/*
 * Shows a short toast for each capture result for OpenFilterActivity. On success it also posts a
 * FilterCaptureRunnable, given 1, the activity and the path, to the UI thread.
 */
package com.syneno.snapcial.activity

import android.widget.Toast

import com.syneno.snapcial.asyctask.OnCapture

import pelroro.FilterCaptureRunnable

class FilterCaptureCallback(private val activity: OpenFilterActivity):OnCapture {
    override fun onCaptureFailed(path: String) {
        Toast.makeText(activity, "onFailed", Toast.LENGTH_SHORT).show()
    }

    override fun onSuccess(path: String) {
        Toast.makeText(activity, "onSuccess", Toast.LENGTH_SHORT).show()
        activity.runOnUiThread(FilterCaptureRunnable(1 , activity , path))
    }

}
