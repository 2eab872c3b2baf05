package com.syneno

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * Only contentType returns a value. Reading the length or writing the body always throws
 * NullPointerException.
 */
class ProgressRequestBody : RequestBody() {
    override fun contentType(): MediaType? = "image/*".toMediaTypeOrNull()

    override fun contentLength(): Long {
        throw NullPointerException()
    }

    override fun writeTo(sink: BufferedSink) {
        throw NullPointerException()
    }
}
