/*
 * Downloads a list of ad asset paths into the app's custom_ads folder on a background thread and
 * reports once whether every one of them is usable. Each path is joined to a stored URL prefix and
 * fetched only when the local file is missing or empty. The file is written to the same relative
 * path under custom_ads. doInBackground collects the paths that end up as non-empty files and
 * returns "done" only if they cover the whole list. onPostExecute turns that result into
 * onDataReady or onDataFailed on the listener.
 */
package com.syneno.snapcial.snapcialads

import android.content.Context
import android.os.AsyncTask
import android.os.Process
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.snapcialads.adslistener.AdsDataListener
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class AssertDownloading(
    private val context: Context,
    private val paths: ArrayList<String>,
    private val listener: AdsDataListener
) : AsyncTask<String, Any, String>() {

    override fun doInBackground(vararg params: String): String {
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_DISPLAY)
        val createdPath = ArrayList<String>()
        for (i in paths.indices) {
            var `is`: InputStream? = null
            // The prefix is read again for every path; a null DAO or value leaves the path alone
            // as the URL.
            val json = RoomDatabaseGst.getAppSettingsDao()?.getValue(2) ?: ""
            val downloadedFilePath = json + paths[i]
            val customDirectory = paths[i]
            try {
                val url = URL(downloadedFilePath)
                val rootPath = context.filesDir.toString() + File.separator + CUSTOM_ADS_DIR_NAME
                val file = File(rootPath)
                if (!file.exists()) {
                    file.mkdir()
                }
                val assert = File(file, customDirectory)
                // Entries whose canonical path lands outside custom_ads, such as "../x.png", are
                // skipped and so count against the result.
                if (!assert.canonicalPath.startsWith(file.canonicalPath + File.separator)) continue
                // A path with a folder, such as "a/icon.png", gets that folder under custom_ads.
                assert.parentFile?.mkdirs()
                // A file that already exists with content counts as created without any network
                // request.
                if (!assert.exists() || assert.length() <= 0) {
                    val urlConnection = url.openConnection() as HttpURLConnection
                    try {
                        urlConnection.requestMethod = "GET"
                        urlConnection.connect()
                        val responseCode = urlConnection.responseCode
                        // Any other status leaves the stream null, so an empty file is still
                        // created, and the length check after the finally blocks drops the entry.
                        if (responseCode == 200) {
                            `is` = urlConnection.inputStream
                        }
                        val fileOutPut = FileOutputStream(assert)
                        try {
                            val buffer = ByteArray(64000)
                            `is`?.let {
                                while (true) {
                                    val bufferLength = it.read(buffer)
                                    if (bufferLength <= 0) {
                                        break
                                    }
                                    fileOutPut.write(buffer, 0, bufferLength)
                                }
                            }
                        } finally {
                            fileOutPut.close()
                        }
                    } finally {
                        `is`?.close()
                        urlConnection.disconnect()
                    }
                    // Only a file that has content after the transfer reaches createdPath.
                    if (!assert.exists() || assert.length() <= 0) continue
                }
            } catch (e: IOException) {
                e.printStackTrace()
                continue
            } catch (e: NullPointerException) {
                e.printStackTrace()
                continue
            } catch (e: Exception) {
                e.printStackTrace()
                continue
            }
            createdPath.add(paths[i])
        }
        // For example, three paths with one skipped give 2 against 3 and "failed"; an empty list
        // gives 0 against 0 and "done".
        return if (createdPath.size == paths.size) "done" else "failed"
    }

    override fun onPostExecute(result: String) {
        super.onPostExecute(result)
        if (result.startsWith("done")) {
            listener.onDataReady()
        } else {
            listener.onDataFailed()
        }
    }
}
