package pelroro

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.syneno.snapcial.R
import com.syneno.snapcial.activity.BeautyActivity
import com.syneno.snapcial.snapcialads.ListenerInterstitialAdsManager

/** Finishes the newest skin editor once the exit ad is over. */
private fun finishBeautyEditor() {
    BeautyActivity.instance?.let { if (!it.isFinishing) it.finish() }
}

private fun leaveBeautyEditor(activity: Activity) {
    showEditorInterstitial(activity, "Inter_Back", object : ListenerInterstitialAdsManager {
        override fun onAdClosed() = finishBeautyEditor()
        override fun onAdFailed() = finishBeautyEditor()
    })
}

/** Exit dialog of the skin editor's multi-edit screen: cancel closes the dialog. */
class ExitCancelClickListener(val fragment: BeautyActivity.ExtendTuEditMultipleFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dialog?.dismiss()
    }
}

class ExitNoClickListener(val fragment: BeautyActivity.ExtendTuEditMultipleFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dialog?.dismiss()
    }
}

/** "Yes" leaves the editor after the "Inter_Back" ad. */
class ExitYesClickListener(val fragment: BeautyActivity.ExtendTuEditMultipleFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dialog?.dismiss()
        leaveBeautyEditor(fragment.requireActivity())
    }
}

/** Exit dialog of the skin screen (owner BeautyActivity.ExtendTuEditSkinFragment): cancel. */
class SkinExitCancelClickListener(val owner: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        (owner as? BeautyActivity.ExtendTuEditSkinFragment)?.dialog?.dismiss()
    }
}

/** The skin screen's hidden "no" button: closes the dialog. */
class SkinExitNoClickListener(val owner: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        (owner as? BeautyActivity.ExtendTuEditSkinFragment)?.dialog?.dismiss()
    }
}

/** The skin screen's "yes": leaves the editor after the "Inter_Back" ad. */
class SkinExitYesClickListener(val owner: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fragment = owner as? BeautyActivity.ExtendTuEditSkinFragment ?: return
        fragment.dialog?.dismiss()
        leaveBeautyEditor(fragment.requireActivity())
    }
}

/**
 * The retouched picture is saved: after the "Inter_Save" ad the editor returns it (RESULT_OK, data
 * = its uri) and closes.
 */
class SaveImageRunnable(val activity: Activity, val uri: Uri?, val beautyActivity: BeautyActivity) : Runnable {
    override fun run() {
        showEditorInterstitial(activity, "Inter_Save", object : ListenerInterstitialAdsManager {
            override fun onAdClosed() = done()
            override fun onAdFailed() = done()
        })
    }

    private fun done() {
        Toast.makeText(activity, "Image has been saved to the " + activity.getString(R.string.directory) + " folder.", Toast.LENGTH_LONG).show()
        beautyActivity.setResult(Activity.RESULT_OK, Intent().setData(uri))
        beautyActivity.finish()
    }
}
