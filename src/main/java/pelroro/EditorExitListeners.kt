package pelroro

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.syneno.snapcial.activity.EditorActivity
import com.syneno.snapcial.activity.FilterExitAdListener
import com.syneno.snapcial.activity.FilterSaveCaptureListener
import com.syneno.snapcial.activity.OpenTemplateAdListener
import com.syneno.snapcial.asyctask.CaptureImages
import com.syneno.snapcial.snapcialads.ListenerInterstitialAdsManager
import org.lasque.tusdk.core.TuSdkResult
import org.lasque.tusdk.impl.activity.TuFragment
import org.lasque.tusdk.modules.components.TuSdkComponent

/** Shows the placement's interstitial (none for pro users), then tells listener it closed. */
fun showEditorInterstitial(activity: Activity, placement: String, listener: ListenerInterstitialAdsManager) {
    val app = com.syneno.snapcial.instance
    if (app == null || activity !is AppCompatActivity) listener.onAdFailed()
    else app.runWithInterstitialAds(activity, placement, false) { listener.onAdClosed() }
}

/** Exit dialog of the filter screen: cancel closes the dialog and stays in the editor. */
class CancelExitClickListener(val fragment: EditorActivity.ExtendFilterFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.editorActivity?.dismiss()
    }
}

/** The hidden "no" button of the filter screen's exit dialog: closes the dialog. */
class NoExitClickListener(val fragment: EditorActivity.ExtendFilterFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.editorActivity?.dismiss()
    }
}

/** "Yes" leaves the editor: the "Inter_Back" ad, then FilterExitAdListener finishes it. */
class YesExitClickListener(val fragment: EditorActivity.ExtendFilterFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.editorActivity?.dismiss()
        showEditorInterstitial(fragment.requireActivity(), "Inter_Back", FilterExitAdListener())
    }
}

class MultipleCancelExitClickListener(val fragment: EditorActivity.ExtendTuEditMultipleFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.editorActivity?.dismiss()
    }
}

class MultipleNoExitClickListener(val fragment: EditorActivity.ExtendTuEditMultipleFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.editorActivity?.dismiss()
    }
}

class MultipleYesExitClickListener(val fragment: EditorActivity.ExtendTuEditMultipleFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.editorActivity?.dismiss()
        showEditorInterstitial(fragment.requireActivity(), "Inter_Back", FilterExitAdListener())
    }
}

/**
 * End of the multi-edit component: its image is saved by CaptureImages, and
 * FilterSaveCaptureListener goes on to the result (or cancels the editor on failure). An end with
 * no image (an error) closes the component and cancels the editor.
 */
class MultipleEditCaptureCallback(val kind: Int, val activity: Activity, val editorActivity: EditorActivity) :
    TuSdkComponent.TuSdkComponentDelegate {
    override fun onComponentFinished(result: TuSdkResult?, error: Error?, lastFragment: TuFragment?) {
        val image = result?.image ?: run {
            lastFragment?.dismissActivity()
            editorActivity.setResult(Activity.RESULT_CANCELED, Intent())
            editorActivity.finish()
            return
        }
        CaptureImages(activity, FilterSaveCaptureListener(activity, editorActivity, lastFragment ?: return))
            .execute(image)
    }
}

/** Saved picture: "Inter_Save" ad, then OpenTemplateAdListener opens the suggestions with it. */
class OpenResultRunnable(val kind: Int, val activity: Activity, val editorActivity: EditorActivity, val uri: Uri?) : Runnable {
    override fun run() {
        showEditorInterstitial(activity, "Inter_Save", OpenTemplateAdListener(activity, uri, editorActivity))
    }
}

/** The multi-edit save succeeded: the editor screen goes, then the result opens as above. */
class SaveSuccessRunnable(val activity: Activity, val editorActivity: EditorActivity, val path: String, val fragment: TuFragment) : Runnable {
    override fun run() {
        fragment.dismissActivity()
        OpenResultRunnable(4, activity, editorActivity, Uri.parse(path)).run()
    }
}
