package com.syneno.imagesavelib

/**
 * Fields not set by the name parse keep "" or 0, so id-style names get count and index 0.
 */
data class FileInfo(
    val id: String = "",
    val frameId: String = "",
    val menu: String = "",

    val count: Int = 0,
    val index: Int = 0
)
