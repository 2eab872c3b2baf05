/*
 * Maps the light and dark themes to lowercase string values.
 */
package com.greedygame.core.models

enum class ThemeData(val value: String) {
    LIGHT("light"),
    DARK("dark")
}
