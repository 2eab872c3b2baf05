/*
 * Applies one touch move to the selected image layer by editing the activity's shared imageMatrix.
 * It acts only while isAnimating is true. It targets the first layer whose visibility entry is
 * true, using that entry's key as the view id. Mode 1 drags by the offset from startPoint. Mode 2
 * rescales from currentMatrix using pointer spacing and rotates by the two-finger angle change.
 * Afterwards the matrix is set on the view and a redraw is posted.
 */
package pelroro

import android.graphics.Matrix
import android.graphics.PointF
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.syneno.snapcial.template.TemplateEditorActivity

internal class TemplateTouchLambda(
    private val activity: TemplateEditorActivity,
    private val point: PointF,
    private val event: MotionEvent
) {
    suspend operator fun invoke() {
        if (activity.isAnimating) {
            val firstEnabled = activity.imageLayerVisibility.entries.firstOrNull { it.value }
            // If no layer is marked visible, nothing happens. A key that does not parse as an int
            // throws.
            val selectedId = firstEnabled?.key?.toInt() ?: return
            val imageView = activity.findViewById<AppCompatImageView?>(selectedId) ?: return

            // 1: drag, 2: pinch zoom and rotate
            when (activity.selectedIndex) {
                1 -> {
                    val dx = point.x - activity.startPoint.x
                    val dy = point.y - activity.startPoint.y
                    activity.imageMatrix.postTranslate(dx, dy)
                    // Resetting startPoint makes each move translate by only the latest step. For
                    // example, start (10,10) and point (15,12) translate by (5,2).
                    activity.startPoint.set(point.x, point.y)
                    imageView.setImageMatrix(activity.imageMatrix)
                }
                2 -> {
                    val distance = TemplateEditorActivity.getPointerSpacing(event)
                    // Scaling restarts from currentMatrix, so the factor is relative to the
                    // gesture start. For example, spacing 200 with currentScale 100 gives 2x about
                    // lastPoint.
                    if (distance > 10.0f) {
                        activity.imageMatrix.set(activity.currentMatrix)
                        val scaleFactor = distance / activity.currentScale
                        activity.imageMatrix.postScale(scaleFactor, scaleFactor, activity.lastPoint.x, activity.lastPoint.y)
                    }
                    if (activity.matrixValues != null && event.pointerCount == 2) {
                        // The rotation is the current finger angle minus pointerAngle. For
                        // example, 30° now against 20° stored rotates by 10°.
                        val angle = Math.toDegrees(
                            Math.atan2(
                                (event.getY(0) - event.getY(1)).toDouble(),
                                (event.getX(0) - event.getX(1)).toDouble()
                            )
                        ).toFloat() - activity.pointerAngle
                        val values = FloatArray(9)
                        activity.imageMatrix.getValues(values)
                        // The pivot is the translation plus half the view size times scale.
                        // width/2 is integer division, so a width of 201 gives 100.
                        activity.imageMatrix.postRotate(
                            angle,
                            values[Matrix.MTRANS_X] + imageView.width / 2 * values[Matrix.MSCALE_X],
                            values[Matrix.MTRANS_Y] + imageView.height / 2 * values[Matrix.MSCALE_Y]
                        )
                    }
                    imageView.setImageMatrix(activity.imageMatrix)
                }
            }
            // Schedules the redraw for the next animation frame.
            imageView.postInvalidateOnAnimation()
        }
    }
}
