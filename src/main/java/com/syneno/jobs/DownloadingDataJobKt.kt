@file:JvmName("DownloadingDataJobKt")

package com.syneno.jobs

import com.syneno.snapcial.instance
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * True if the file already exists or a download was written. False when instance is null, the
 * name resolves outside the folder, the server does not answer 200 or the body cannot be read.
 */
fun downloadFile(downloadUrl: String,imageName:String,dir:String,from:String): Boolean {
    if (instance != null) {

        val is_gss_gsh:Boolean = from == "GSH"


        var `is`: InputStream? = null
        // Falls back to internal storage when getExternalFilesDir returns null.
        val path: String = instance!!.getExternalFilesDir(null)?.absolutePath ?: instance!!.getFilesDir().absolutePath


        val cachePath = if (is_gss_gsh || from=="GSS")
            // For GSS or GSH, names starting with "THUMB_" go to a separate folder, e.g. dir "x"
            // becomes "THUMB_x".
            File(path, if(imageName.startsWith("THUMB_")) "THUMB_${dir}" else dir)
        else
            File(path, dir)

        val exists: Boolean = cachePath.exists() || cachePath.mkdirs()
        val file = File(cachePath, "${imageName}")
        // Rejects names such as "../a.png". The separator suffix also rejects a sibling folder
        // whose name starts with cachePath's name.
        if (!file.canonicalPath.startsWith(cachePath.canonicalPath + File.separator)) {
            return false
        }

        var success = false

        // An existing file counts as downloaded, and no request is made.
        if(file.exists()){
            success = true
        }
        else {
            val urlObject = URL(downloadUrl)
            var connection = urlObject.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            // An unreachable host counts as no 200 answer.
            val responseCode: Int = try {
                connection.connect()
                connection.responseCode
            } catch (e: IOException) {
                -1
            }
            // A refused file writes nothing, so it is fetched again next time.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                connection.disconnect()
                return false
            }
            val outputStream = FileOutputStream(file)
            val dataBuffer = ByteArray(1024)
            try {
                `is` = connection.inputStream
                var bytesRead:Int
                while (`is`!!.read(dataBuffer).also { bytesRead = it } > 0) {
                    outputStream.write(dataBuffer, 0, bytesRead)
                }
                success = true
            } catch (e: Exception) {
                // a read error leaves no file behind, so it is fetched again next time
            } finally {
                outputStream.close()
                `is`?.close()
                connection.disconnect()
            }
            if (!success) {
                file.delete()
            }
        }
        return success
    } else {
        return false
    }
}
