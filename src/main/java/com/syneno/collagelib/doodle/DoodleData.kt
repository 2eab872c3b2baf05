package com.syneno.collagelib.doodle

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Path

/**
 * One doodle stroke: its path, the paints it was drawn with (copies, so later brush changes do not
 * restyle it), the brush bitmap of bitmap brushes, its brush type and whether the brush is premium
 * (1).
 */
class DoodleData {
    var path: Path = Path()
    var paint: Paint = Paint()
    var glow: Paint = Paint()
    var eraser: Paint = Paint()
    var color1: Paint = Paint()
    var color2: Paint = Paint()
    var color3: Paint = Paint()
    var bitmap: Bitmap? = null
    var type = 0
    var premium = 0
    var startX = 0f
    var startY = 0f
    var endX = 0f
    var endY = 0f
}
