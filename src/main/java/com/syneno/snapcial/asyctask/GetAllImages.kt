/*
 * AsyncTask that treats its parameters as a string array and raises its worker thread to
 * urgent-display priority; its posted result is cast to a nullable String.
 */
package com.syneno.snapcial.asyctask

import android.os.AsyncTask
import android.os.Process

class GetAllImages : AsyncTask<Any?, Any?, Any?>() {

    override fun doInBackground(vararg params: Any?): Any?
    {
        params as Array<String>?
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_DISPLAY)
        throw NullPointerException()
    }

    override fun onPostExecute(result: Any?) {
        super.onPostExecute(result as String?)
        throw NullPointerException()
    }
}
