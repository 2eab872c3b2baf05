/*
 * Receives a download job's progress percentages and its completion signal.
 */
package com.syneno.jobs

interface DownloadingListener {
    fun onSuccess()
    fun onProgressUpdate(new_progress:Int)
}
