/*
 * Downloads each image of a pack into targetDir in turn through RemoteBackgroundDownloader, on the
 * IO dispatcher. After every successful image it reports the cumulative percentage done through
 * callback.
 */
@file:JvmName("BackgroundAdapterKt")

package com.syneno.collagelib

import android.content.Context
import com.syneno.model.Data
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import pelroro.RemoteBackgroundDownloader

suspend fun downloadWithProgress(context: Context, targetDir: String, images: ArrayList<Data>, callback: (Int) -> Unit){
    val imageUris: List<String> = images.map { it.image_url }
    val totalImages = imageUris.size
    var downloadedImages = 0

    imageUris.forEach {
        // Each image gets up to 3 attempts with a 1-second pause between them. An image that fails
        // all 3 produces no callback, so the last reported percentage then stays below 100.
        val maxRetries = 3
        var currentRetry = 0
        var downloadSuccess = false
        while (!downloadSuccess && currentRetry < maxRetries) {
            currentRetry++
            downloadSuccess = withContext(Dispatchers.IO) {
                RemoteBackgroundDownloader(it, targetDir).download()
            }

            if (downloadSuccess) {
                downloadedImages++
                val progressPercentage = (downloadedImages.toFloat() / totalImages * 100).toInt()
                callback.invoke(progressPercentage)
            } else {
                // Wait before retrying
                delay(1000)
            }
        }
    }
}
