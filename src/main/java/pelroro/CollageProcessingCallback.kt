package pelroro

import com.syneno.collagelib.CollageActivity

/** After the layouts got their shapes: the collage is drawn again, selection cleared. */
class CollageProcessingCallback(private val activity: CollageActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.collageView?.shapeIndex = -1
        activity.collageView?.invalidate()
    }
}
