/*
 * Holds a sticker's mutable state: image source, size, position, rotation and a deletion flag,
 * with no JSON key mapping.
 */
package com.syneno.snapcial.template.pojo

data class StickerModel(
    val id: Int = 0,
    val image: String = "",
    var width: Float = 0f,
    var height: Float = 0f,
    var x: Float = 0f,
    var y: Float = 0f,
    var isDelete: Boolean = false,
    var rotation: Float = 0f
)
