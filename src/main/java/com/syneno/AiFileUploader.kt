/*
 * Holds the state of a sequential image upload and the request body that streams each image. The
 * upload callbacks read and advance the file list, currentIndex, uploadedBytes and responses.
 * PRRequestBody feeds one file into the request and posts an UploadProgressTask to the main thread
 * for each chunk it writes.
 */
package com.syneno

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class AiFileUploader {
    var currentIndex = -1
    var uploadedBytes: Long = 0
    val files = ArrayList<File>()
    val orderId: String = ""
    val responses = ArrayList<String>()

    interface FileUploaderCallback

    inner class PRRequestBody(private val file: File) : RequestBody() {
        override fun contentType() = "image/*".toMediaTypeOrNull()

        override fun contentLength() = file.length()

        @Throws(IOException::class)
        override fun writeTo(sink: BufferedSink) {
            val fileLength = file.length()
            val buffer = ByteArray(2048)
            var uploaded: Long = 0
            FileInputStream(file).use { inStream ->
                val handler = Handler(Looper.getMainLooper())
                var read: Int
                // Each progress task is posted before the chunk's size is added, so it carries the
                // bytes sent before that chunk: a 5000-byte file posts offsets 0, 2048 and 4096,
                // giving file percentages 0, 40 and 81 with integer division.
                while (inStream.read(buffer).also { read = it } != -1) {
                    handler.post(UploadProgressTask(uploaded, fileLength))
                    uploaded += read.toLong()
                    sink.write(buffer, 0, read)
                }
            }
        }
    }

    inner class UploadProgressTask(private val offset: Long, private val total: Long) : Runnable {
        override fun run() {
            // Progress is computed but not reported to any callback.
            val progress = 100 * this.offset / this.total
            val totalProgress = 100 * (uploadedBytes + this.offset) / files.sumOf { it.length() }
        }
    }
}
