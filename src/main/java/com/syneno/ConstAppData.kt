/*
 * Shared app state and helpers: mutable top-level settings and timestamps, a settings writer that
 * stores a row through the Room settings DAO and keeps the in-memory pro flag in step, and
 * builders for image placeholders. baseUrl queries its setting on every access, so a saved change
 * shows on the next read. The two shimmer helpers differ: one fades alpha inside Glide request
 * options, and the other uses theme colors chosen from the current night mode.
 */
package com.syneno

import android.app.Activity
import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestOptions
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import com.syneno.collagelib.Utility
import com.syneno.db.rooms.AppSettings
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.proversion.SnapcialPro
import com.syneno.snapcial.R

var aspectRatio: String = "1:1"
/** The display width in pixels, measured by the splash. */
var screenWidth: Int = 0
var launchCount: Int = 0
/**
 * Each of these timestamps holds the clock reading from when these top-level properties were first
 * initialized. Until reassigned, they measure from that moment, not from install or from the named
 * event.
 */
var installTime: Long = System.currentTimeMillis()
var lastOpenTime: Long = System.currentTimeMillis()
var lastAdTime: Long = System.currentTimeMillis()
var lastRateTime: Long = System.currentTimeMillis()
var lastSaveTime: Long = System.currentTimeMillis()
var lastShowTime: Long = System.currentTimeMillis()
var lastSyncTime: Long = System.currentTimeMillis()
var lastCheckTime: Long = System.currentTimeMillis()
var lastPurchaseTime: Long = System.currentTimeMillis()
var lastBackupTime: Long = System.currentTimeMillis()
var lastRefreshTime: Long = System.currentTimeMillis()
var lastUpdateTime: Long = System.currentTimeMillis()
var sessionStartTime: Long = System.currentTimeMillis()
/**
 * This is read-only, so unlike the vars above it keeps the same value for the life of the process.
 */
val appStartTime = System.currentTimeMillis()
/** The content server's asset base (app setting 5); folders such as "BACKGROUND/" follow it. */
val baseUrl: String
    get() = RoomDatabaseGst.getAppSettingsDao().getValue(5) ?: ""
/** The running MainActivity, set in its onCreate and cleared in onDestroy. */
var mainActivity: Activity? = null
/**
 * Forces every load to a square of size by size and asks for RGB_565 decoding, which uses two
 * bytes per pixel instead of four. For example, size 300 gives 300 × 300 × 2 = 180,000 bytes
 * rather than 360,000.
 */
fun createShimmerOptions(size: Int): RequestOptions {
    return RequestOptions().apply {
        placeholder(
            ShimmerDrawable().apply {
                setShimmer(
                    Shimmer.AlphaHighlightBuilder().apply {
                        // The shimmer sweeps left to right once every 1300 ms and starts on its
                        // own. A highlight alpha of 0.9 over a base of 1 gives only a faint pulse.
                        setDuration(1300)
                        setBaseAlpha(1f)
                        setHighlightAlpha(0.9f)
                        setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
                        setAutoStart(true)
                    }.build()
                )
            }
        )
        override(size, size)
        diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        set(
            Downsampler.DECODE_FORMAT,
            DecodeFormat.PREFER_RGB_565
        ).set(
            GifOptions.DECODE_FORMAT,
            DecodeFormat.PREFER_RGB_565
        )
    }
}


/**
 * Inserts a row with the given id and text. If the DAO is null the insert is skipped, but the pro
 * update still runs. For id 133, only text equal to "true", in any case, selects pro, and any
 * other text selects free.
 */
fun saveAppSetting(id : Int,data : String){
    val accountData = AppSettings().apply {
        this.id = id
        this.data = data
    }
    RoomDatabaseGst.getAppSettingsDao()?.insert(accountData)
    // Setting 133 is the pro state (the billing answer); the in-memory copy follows every write.
    if (id == 133) Utility.proVersion = if (data.toBoolean()) SnapcialPro.SNAPCIAL_PRO else SnapcialPro.SNAPCIAL_FREE
}

fun AppCompatTextView.applySelectionColor() {
    setTextColor(ContextCompat.getColor(context, R.color.selection))
}
fun Context.isDarkMode(): Boolean {
    // Keeps only the night bits of uiMode, so an undefined night mode counts as light.
    val darkModeFlag = resources.configuration.uiMode and
            android.content.res.Configuration.UI_MODE_NIGHT_MASK
    return darkModeFlag == android.content.res.Configuration.UI_MODE_NIGHT_YES
}
/**
 * The colors are fixed when the drawable is created. A drawable built before a theme switch keeps
 * the old palette.
 */
fun Context.createShimmerDrawable(): ShimmerDrawable {
    return ShimmerDrawable().apply {
        setShimmer(
            Shimmer.ColorHighlightBuilder()
                .apply {
                    setBaseColor(
                        ContextCompat.getColor(
                            this@createShimmerDrawable,
                            if (isDarkMode()) R.color.placeholder_dark else R.color.placeholder_light
                        )
                    )
                    setHighlightColor(
                        ContextCompat.getColor(
                            this@createShimmerDrawable,
                            if (isDarkMode()) R.color.placeholder_highlight_dark else R.color.placeholder_highlight_light
                        )
                    )
                    setDuration(1300L)
                    setBaseAlpha(0.95f)
                    setTilt(0.02f)
                    setDropoff(0.5f)
                    setHighlightAlpha(1.0f)
                }
                .build()
        )
    }
}
