package com.syneno

/**
 * One row of the language list: flagResId = flag drawable, languageCode = language code (stored as app setting 115),
 * languageName = the language's name.
 */
data class LanHome(
    val flagResId: Int,
    val languageCode: String,
    val languageName: String
)
