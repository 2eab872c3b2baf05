/*
 * Loads typefaces and memoizes them by path in a process-wide concurrent map. Repeated requests
 * for the same path return the same Typeface instance. Paths starting with "fonts/" are read from
 * the app's assets; any other path is treated as a file-system path.
 */
package com.syneno.canvastext

import android.content.Context
import android.graphics.Typeface
import java.io.File
import java.util.concurrent.ConcurrentHashMap

class FontCache {
    companion object {
        private val typefaceCache = ConcurrentHashMap<String, Typeface>()

        fun loadTypeface(context: Context, fontPath: String?): Typeface? {
            // Null or empty paths return null without touching the cache.
            if (fontPath.isNullOrEmpty()) return null
            var typeface = typefaceCache[fontPath]
            if (typeface != null) return typeface

            return try {
                val tf = if (fontPath.startsWith("fonts/")) {
                    // Opening the asset first makes a missing font fail before the typeface is built
                    context.assets.open(fontPath).use {
                        Typeface.createFromAsset(context.assets, fontPath)
                    }
                } else {
                    val file = File(fontPath)
                    if (file.exists() && file.isFile) {
                        Typeface.createFromFile(file)
                    } else {
                        null
                    }
                }
                // Only successful loads are cached, so a missing font is looked up again on the
                // next call.
                if (tf != null) {
                    typefaceCache[fontPath] = tf
                }
                tf
            } catch (e: Exception) {
                null
            }
        }
    }
}
