package com.syneno

import androidx.appcompat.app.AppCompatDelegate

/**
 * The app's theme choices; value is the night mode handed to AppCompatDelegate and stored in app
 * setting 109.
 */
enum class AppTheme(val value: Int) {
    LIGHT(AppCompatDelegate.MODE_NIGHT_NO),
    DARK(AppCompatDelegate.MODE_NIGHT_YES),
    SYSTEM(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
}
