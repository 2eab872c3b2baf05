/*
 * File helpers for frames stored under filesDir/FRAME/<folder>/<fileName>, plus launchers that
 * start downloads in Main-dispatcher coroutines. frameExists and getFramePath build the same path;
 * one tests whether the file is there and the other returns its absolute form.
 */
@file:JvmName("FramesAdapterKt")

package com.syneno.frames

import android.content.Context
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pelroro.copyToCacheCoroutine
import pelroro.FramesLoader

/**
 * Only checks existence; an empty folder makes this resolve directly under FRAME.
 */
internal fun Context.frameExists(folder: String, fileName: String): Boolean {
    val frameFolder = File(
        "${this.filesDir}/FRAME", folder
    )
    val frameFile = File(frameFolder, fileName)
    return frameFile.exists()
}

/**
 * Returns the path whether or not the file exists yet.
 */
internal fun Context.getFramePath(folder: String, fileName: String): String {
    val frameFolder = File(
        "${this.filesDir}/FRAME", folder
    )
    val frameFile = File(frameFolder, fileName)
    return frameFile.absolutePath
}

internal fun downloadFrameList(
    context: Context,
    folderName: String,
    frameUrls: ArrayList<String>,
    startPosition: Int
) {
    // A new scope per call, bound to no lifecycle. FramesLoader re-enters here with the next start
    // position.
    CoroutineScope(Dispatchers.Main).launch {
        FramesLoader(frameUrls, startPosition, context, folderName).load()
    }
}

internal fun Context.downloadFrameFile(
    folderName: String,
    fileName: String,
    fileDownloadResponse: (isDownloaded: Boolean) -> Unit
) {
    // Like downloadFrameList, this scope is tied to no lifecycle. The callback receives true only
    // when copyToCacheCoroutine hands back a non-empty path.
    CoroutineScope(Dispatchers.Main).launch {
        copyToCacheCoroutine(this@downloadFrameFile, folderName, fileName) { path -> fileDownloadResponse(path.isNotEmpty()) }
    }
}
