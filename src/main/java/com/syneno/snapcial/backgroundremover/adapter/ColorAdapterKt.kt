/*
 * Holds package-level state and data for the color adapters: the selection map read by
 * ColorAdapter, an untyped color map and a builder for the fixed gradient presets. Each preset
 * pairs a thumbnail drawable and an angle with parallel lists of colors and stops.
 */
@file:JvmName("ColorAdapterKt")

package com.syneno.snapcial.backgroundremover.adapter

import android.graphics.Color

import com.syneno.snapcial.R

/**
 * Global and mutable; keys are color resource ids, and a true value marks that color as selected.
 * Entries stay until removed, so a selection carries across adapter instances.
 */
val selectionMap = HashMap<Int,Boolean>()

/**
 * Returns a fresh list on each call, holding twelve presets in order with thumbnails 37 to 48.
 * Every preset uses angle 45 and the same color at stops 0 and 1, so each one renders as a flat
 * fill.
 */
fun buildGradientColors(): ArrayList<GradiantColor> {
    val gradientColors: ArrayList<GradiantColor> = ArrayList()

    // A new GradiantColor per block makes each entry a distinct object.
    var gradiantColor = GradiantColor()
    gradiantColor.thumbnail = R.drawable.color_gradient_thumbnail_37
    gradiantColor.angle = 45
    // parseColor accepts #RRGGBB; a malformed string would throw IllegalArgumentException.
    gradiantColor.colors.add(Color.parseColor("#BCD5EE"))
    gradiantColor.colors.add(Color.parseColor("#BCD5EE"))
    // Stops line up with colors by index: 0 is the start and 1 is the end.
    gradiantColor.stops.add(0f)
    gradiantColor.stops.add(1f)
    gradientColors.add(gradiantColor)

    gradiantColor = GradiantColor()
    gradiantColor.thumbnail = R.drawable.color_gradient_thumbnail_38
    gradiantColor.angle = 45
    gradiantColor.colors.add(Color.parseColor("#3F3F3F"))
    gradiantColor.colors.add(Color.parseColor("#3F3F3F"))
    gradiantColor.stops.add(0f)
    gradiantColor.stops.add(1f)
    gradientColors.add(gradiantColor)

    gradiantColor = GradiantColor()
    gradiantColor.thumbnail = R.drawable.color_gradient_thumbnail_39
    gradiantColor.angle = 45
    gradiantColor.colors.add(Color.parseColor("#063A60"))
    gradiantColor.colors.add(Color.parseColor("#063A60"))
    gradiantColor.stops.add(0f)
    gradiantColor.stops.add(1f)
    gradientColors.add(gradiantColor)

    gradiantColor = GradiantColor()
    gradiantColor.thumbnail = R.drawable.color_gradient_thumbnail_40
    gradiantColor.angle = 45
    gradiantColor.colors.add(Color.parseColor("#29BBCF"))
    gradiantColor.colors.add(Color.parseColor("#29BBCF"))
    gradiantColor.stops.add(0f)
    gradiantColor.stops.add(1f)
    gradientColors.add(gradiantColor)

    gradiantColor = GradiantColor()
    gradiantColor.thumbnail = R.drawable.color_gradient_thumbnail_41
    gradiantColor.angle = 45
    gradiantColor.colors.add(Color.parseColor("#B062EE"))
    gradiantColor.colors.add(Color.parseColor("#B062EE"))
    gradiantColor.stops.add(0f)
    gradiantColor.stops.add(1f)
    gradientColors.add(gradiantColor)

    gradiantColor = GradiantColor()
    gradiantColor.thumbnail = R.drawable.color_gradient_thumbnail_42
    gradiantColor.angle = 45
    gradiantColor.colors.add(Color.parseColor("#FF5B5E"))
    gradiantColor.colors.add(Color.parseColor("#FF5B5E"))
    gradiantColor.stops.add(0f)
    gradiantColor.stops.add(1f)
    gradientColors.add(gradiantColor)

    gradiantColor = GradiantColor()
    gradiantColor.thumbnail = R.drawable.color_gradient_thumbnail_43
    gradiantColor.angle = 45
    gradiantColor.colors.add(Color.parseColor("#FA764D"))
    gradiantColor.colors.add(Color.parseColor("#FA764D"))
    gradiantColor.stops.add(0f)
    gradiantColor.stops.add(1f)
    gradientColors.add(gradiantColor)

    gradiantColor = GradiantColor()
    gradiantColor.thumbnail = R.drawable.color_gradient_thumbnail_44
    gradiantColor.angle = 45
    gradiantColor.colors.add(Color.parseColor("#F6C84E"))
    gradiantColor.colors.add(Color.parseColor("#F6C84E"))
    gradiantColor.stops.add(0f)
    gradiantColor.stops.add(1f)
    gradientColors.add(gradiantColor)

    gradiantColor = GradiantColor()
    gradiantColor.thumbnail = R.drawable.color_gradient_thumbnail_45
    gradiantColor.angle = 45
    gradiantColor.colors.add(Color.parseColor("#04C57F"))
    gradiantColor.colors.add(Color.parseColor("#04C57F"))
    gradiantColor.stops.add(0f)
    gradiantColor.stops.add(1f)
    gradientColors.add(gradiantColor)

    gradiantColor = GradiantColor()
    gradiantColor.thumbnail = R.drawable.color_gradient_thumbnail_46
    gradiantColor.angle = 45
    gradiantColor.colors.add(Color.parseColor("#45A6FF"))
    gradiantColor.colors.add(Color.parseColor("#45A6FF"))
    gradiantColor.stops.add(0f)
    gradiantColor.stops.add(1f)
    gradientColors.add(gradiantColor)

    gradiantColor = GradiantColor()
    gradiantColor.thumbnail = R.drawable.color_gradient_thumbnail_47
    gradiantColor.angle = 45
    gradiantColor.colors.add(Color.parseColor("#FF7092"))
    gradiantColor.colors.add(Color.parseColor("#FF7092"))
    gradiantColor.stops.add(0f)
    gradiantColor.stops.add(1f)
    gradientColors.add(gradiantColor)

    gradiantColor = GradiantColor()
    gradiantColor.thumbnail = R.drawable.color_gradient_thumbnail_48
    gradiantColor.angle = 45
    gradiantColor.colors.add(Color.parseColor("#ACB4FF"))
    gradiantColor.colors.add(Color.parseColor("#ACB4FF"))
    gradiantColor.stops.add(0f)
    gradiantColor.stops.add(1f)
    gradientColors.add(gradiantColor)

    // Callers get their own list and may change it without affecting later results.
    return gradientColors
}

/**
 * Keys and values are untyped, so any reader must cast what it takes out.
 */
val colorMap: HashMap<Any, Any> = HashMap()
