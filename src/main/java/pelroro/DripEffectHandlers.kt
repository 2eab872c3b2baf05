package pelroro

import android.app.Dialog
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.effects.DripEffectEditorActivity
import com.syneno.snapcial.backgroundremover.effects.WatermarkListener
import com.syneno.snapcial.backgroundremover.util.getFileInFolder

/*
 * Listeners and UI-thread steps of the drip editor.
 */

/** Exit dialog: kind 0 leaves the editor, kind 1 saves first. */
class ExitDialogClickListener(private val activity: DripEffectEditorActivity, private val dialog: Dialog, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        if (kind == 1) activity.exportWithReward() else activity.finish()
    }
}

/** Closes the save preview. */
class PreviewCloseListener(private val activity: DripEffectEditorActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.hidePreviewSave()
    }
}

/** The rendered preview is ready: it is shown in the preview panel. */
class PreviewReadyRunnable(private val activity: DripEffectEditorActivity) : Runnable {
    override fun run() {
        activity.findViewById<AppCompatImageView>(R.id.previewMainImg).apply {
            visibility = View.VISIBLE
            setImageBitmap(activity.previewBitmap)
        }
    }
}

/**
 * After a render: with a placement the free user chooses how to save (watermark dialog); with a
 * saved file's uri the large-image screen opens it.
 */
class ExportResultRunnable private constructor(
    private val activity: DripEffectEditorActivity,
    private val placementId: String?,
    private val uri: Uri?
) : Runnable {
    constructor(activity: DripEffectEditorActivity, placementId: String) : this(activity, placementId, null)
    constructor(uri: Uri?, activity: DripEffectEditorActivity) : this(activity, null, uri)

    override fun run() {
        if (placementId != null) {
            activity.dismissLoadingDialog()
            activity.showRemoveWatermarkDialog(
                placementId == "Reward_Premium", "Save Photo", activity.previewBitmap,
                WatermarkListener(activity, placementId)
            )
        } else if (uri != null) {
            activity.savedImagePath = uri.toString()
            activity.openLargeImage()
        } else {
            activity.dismissLoadingDialog()
        }
    }
}

/** A one-finger drag moves the subject by the distance since the last event. */
class TouchMoveRunnable(
    private val view: DripEffectEditorActivity.CollageView,
    private val event: MotionEvent,
    private val activity: DripEffectEditorActivity
) : Runnable {
    override fun run() {
        activity.bitmapMatrix?.postTranslate(event.x - view.mLastTouchX, event.y - view.mLastTouchY)
        view.mLastTouchX = event.x
        view.mLastTouchY = event.y
        view.invalidate()
    }
}

/** A tap on a drip background row: it becomes the chosen row and its listener applies it (from DRIPBG when on disk). */
class DripClickListener(
    private val adapter: com.syneno.snapcial.backgroundremover.adapter.DripBackground,
    private val position: Int,
    private val holder: androidx.recyclerview.widget.RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        val item = adapter.items[position]
        com.syneno.snapcial.backgroundremover.adapter.selectedIds.clear()
        com.syneno.snapcial.backgroundremover.adapter.selectedIds[item.id] = true
        adapter.notifyDataSetChanged()
        val isLocal = position != 0 && holder.itemView.context.getFileInFolder("DRIPBG", item.dripImage).exists()
        adapter.listener.onSelected(item, isLocal, true, false)
    }
}

/** The offset that centres [size] on the rect's height (divided by [divisor]: 2 centres). */
object VerticalCenterHelper {
    fun get(rect: android.graphics.RectF, size: Float, divisor: Float): Float = (size - rect.height()) / divisor
}

/** The offset that centres [size] on the rect's width (divided by [divisor]: 2 centres). */
object HorizontalCenterHelper {
    fun get(rect: android.graphics.RectF, size: Float, divisor: Float): Float = (size - rect.width()) / divisor
}
