/*
 * Gradient preset: index-paired colors and stops, an angle and a thumbnail drawable id.
 */
package com.syneno.snapcial.backgroundremover.adapter

class GradiantColor {

    val colors = ArrayList<Int>()
    val stops = ArrayList<Float>()
    var angle = 0
    var thumbnail = 0
}
