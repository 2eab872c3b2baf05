/*
 * Immutable value holding a crop flag, a uri and a crop path.
 */
package com.syneno.snapcial.activity

data class CropAiPhoto(
    val isCrop :Boolean = false,
    val uri : String = "",
    val cropPath : String = ""
)
