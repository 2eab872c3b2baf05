/*
 * Chains the uploader's files so that only one request runs at a time. Each callback stores the
 * reply for its file position in responses, or "null" on an error status or failed call. Then
 * uploadNext adds the finished file's size to uploadedBytes, advances currentIndex and enqueues
 * the next file with a new callback. The chain stops once currentIndex passes the last file.
 */
package com.syneno

import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.retrofit.createApiClient
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import pelroro.StringDecoder

class UploadSingleFileCallback(
    private val uploader: AiFileUploader,
    private val index: Int,
    private val isFree: Int
) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            // ArrayList.add(index, value) inserts and throws when index exceeds the list size, so
            // replies must arrive in file order, which the one-at-a-time chain gives.
            uploader.responses.add(index, response.body()?.string() ?: "null")
        } else {
            uploader.responses.add(index, "null")
        }

        uploadNext()
    }

    private fun uploadNext() {
        val files = uploader.files
        if (files.size > 0) {
            // While currentIndex is -1 no size is added. With files of 100 and 200 bytes,
            // finishing file 0 gives uploadedBytes 100 and currentIndex 1; finishing file 1 gives
            // 300 and 2, which ends the chain.
            if (uploader.currentIndex != -1) {
                uploader.uploadedBytes += files[uploader.currentIndex].length()
            }
            uploader.currentIndex++
            if (uploader.currentIndex < files.size) {
                val requestBody: MultipartBody.Part =
                    MultipartBody.Part.createFormData(
                        "image", files[uploader.currentIndex].name,
                        uploader.PRRequestBody(files[uploader.currentIndex])
                    )
                val builder: MultipartBody.Builder = MultipartBody.Builder()
                builder.setType(MultipartBody.FORM)
                builder.addFormDataPart("event_name", "upload")
                builder.addFormDataPart("order_id", uploader.orderId)
                if (isFree == 1) {
                    builder.addFormDataPart("is_free", "1")
                }
                builder.addPart(requestBody)
                createApiClient(
                    StringDecoder.decode(RoomDatabaseGst.key, 27) ?: ""
                )?.uploadImage(builder.build())?.enqueue(UploadSingleFileCallback(uploader, uploader.currentIndex, isFree))
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // A failed upload stores "null" in its slot and the next file is still uploaded.
        uploader.responses.add(index, "null")
        uploadNext()
    }
}
