package com.syneno

/**
 * One row of the language list: a = flag drawable, b = language code (stored as app setting 115),
 * c = the language's name.
 */
data class LanHome(
    val a: Int,
    val b: String,
    val c: String
)
