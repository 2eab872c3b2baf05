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
) {
    var type: Int = 0
    var name: String? = null

    /** The store's form: id, count, index, type code, file name, menu. */
    constructor(id: String, count: Int, index: Int, type: Int, name: String?, menu: String) :
        this(id = id, menu = menu, count = count, index = index) {
        this.type = type
        this.name = name
    }
}
