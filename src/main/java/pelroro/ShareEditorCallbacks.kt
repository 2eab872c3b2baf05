package pelroro

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.syneno.snapcial.activity.BeautyCaptureCallback
import com.syneno.snapcial.activity.FilterCaptureCallback
import com.syneno.snapcial.activity.OnFilterApply
import com.syneno.snapcial.activity.OpenBeautyActivity
import com.syneno.snapcial.activity.OpenFilterActivity
import com.syneno.snapcial.asyctask.CaptureImages
import org.lasque.tusdk.core.TuSdkResult
import org.lasque.tusdk.impl.activity.TuFragment
import org.lasque.tusdk.modules.components.TuSdkComponent

/** End of the beauty share target's multi-edit: the picture is saved, BeautyCaptureCallback reports. */
class EditMultipleCallback(val activity: OpenBeautyActivity) : TuSdkComponent.TuSdkComponentDelegate {
    override fun onComponentFinished(result: TuSdkResult?, error: Error?, lastFragment: TuFragment?) {
        lastFragment?.dismissActivityWithAnim()
        val image = result?.image ?: return
        CaptureImages(activity, BeautyCaptureCallback(activity)).execute(image)
    }
}

/** End of the filter share target's multi-edit: the picture is saved, FilterCaptureCallback reports. */
class EditMultipleResultHandler(val activity: OpenFilterActivity, val kind: Int) : TuSdkComponent.TuSdkComponentDelegate {
    override fun onComponentFinished(result: TuSdkResult?, error: Error?, lastFragment: TuFragment?) {
        lastFragment?.dismissActivityWithAnim()
        val image = result?.image ?: return
        CaptureImages(activity, FilterCaptureCallback(activity)).execute(image)
    }
}

/** FilterActivity's multi-edit result goes to the caller's OnFilterApply. */
class FilterEditListener(val filterApply: OnFilterApply) : TuSdkComponent.TuSdkComponentDelegate {
    override fun onComponentFinished(result: TuSdkResult?, error: Error?, lastFragment: TuFragment?) {
        val image = result?.image ?: return
        filterApply.onFilterApplied(image.copy(image.config ?: android.graphics.Bitmap.Config.ARGB_8888, false))
    }
}

/** Returns the saved picture to whoever opened the share target, and closes it. */
private fun returnSavedPicture(activity: Activity, path: String?) {
    activity.setResult(Activity.RESULT_OK, Intent().setData(path?.let { Uri.parse(it) }))
    activity.finish()
}

/**
 * A capture was saved. Kind 8: the beauty share target (owner OpenBeautyActivity, arg the path)
 * returns it; kind 7: the camera (arg its TuCameraFragment) closes its screen.
 */
class CaptureSuccessRunnable(val kind: Int, val owner: Any, val arg: Any?) : Runnable {
    override fun run() {
        when (kind) {
            8 -> returnSavedPicture(owner as Activity, arg as String?)
            7 -> (arg as TuFragment).dismissActivityWithAnim()
        }
    }
}

/** The camera's capture could not be saved: its screen closes. */
class CaptureFailedRunnable(val kind: Int, val owner: Any, val fragment: TuFragment) : Runnable {
    override fun run() {
        fragment.context?.let { Toast.makeText(it, "onFailed", Toast.LENGTH_SHORT).show() }
        fragment.dismissActivityWithAnim()
    }
}

/** The filter share target's picture was saved: it is returned to the caller. */
class FilterCaptureRunnable(val kind: Int, val activity: OpenFilterActivity, val path: String?) : Runnable {
    override fun run() {
        returnSavedPicture(activity, path)
    }
}
