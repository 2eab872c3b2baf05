/*
 * Base for reveal clip shapes: subclasses fill the one shared path, and callers combine it with
 * the canvas by intersection.
 */
package com.syneno.snapcial.animation

import android.graphics.Path
import android.graphics.Region
import android.view.View

abstract class ClipPathProvider {

    val path: Path = Path()

    abstract fun createPath(view: View, percent: Float): Path

    val regionOp: Region.Op = Region.Op.INTERSECT
}
