package pelroro

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation
import androidx.lifecycle.lifecycleScope
import com.syneno.collagelib.Utility
import com.syneno.proversion.SnapcialPro
import com.syneno.snapcial.backgroundremover.effects.PortraitEffectActivity
import com.syneno.snapcial.backgroundremover.effects.PortraitPreviewSaveBlock
import com.syneno.snapcial.backgroundremover.effects.PortraitWatermarkChoiceListener
import kotlinx.coroutines.launch

/*
 * Listeners and UI-thread steps of the portrait (colour-pop) editor: the subject keeps its colours,
 * the rest of the picture takes the colour adjustment (saturation, channel scales, blur).
 */

/** Redraws the preview: the adjusted picture with the subject in colour on top. */
fun PortraitEffectActivity.showPortraitPreview() {
    val source = sourceBitmap ?: return
    cutoutBitmap = applyColorAdjust(source)
    val subject = resultBitmap ?: run {
        binding.rightIcon.setImageBitmap(cutoutBitmap)
        return
    }
    val preview = Bitmap.createBitmap(cutoutBitmap!!.width, cutoutBitmap!!.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(preview)
    canvas.drawBitmap(cutoutBitmap!!, 0f, 0f, null)
    canvas.drawBitmap(subject, 0f, 0f, null)
    binding.rightIcon.setImageBitmap(preview)
}

/** The segmentation answer: the foreground is the subject kept in colour. */
class SegmentationResultListener(
    private val activity: PortraitEffectActivity,
    private val extras: Bundle
) : OnSuccessListener<MLImageSegmentation>, OnFailureListener {
    override fun onSuccess(result: MLImageSegmentation) {
        activity.resultBitmap = result.foreground
        activity.maskBitmap = result.grayscale
        activity.binding.controlLayout.visibility = View.VISIBLE
        activity.showPortraitPreview()
    }

    override fun onFailure(e: Exception) {
        val toast = Toast.makeText(activity, "Couldn't load images!", Toast.LENGTH_LONG)
        toast.setGravity(Gravity.CENTER, toast.xOffset / 2, toast.yOffset / 2)
        toast.show()
        activity.finish()
    }
}

/** kind 9: the picked picture is shown while it is being segmented. */
class ActivityRunnable(private val activity: PortraitEffectActivity, private val kind: Int) : Runnable {
    override fun run() {
        activity.binding.rightIcon.setImageBitmap(activity.sourceBitmap)
    }
}

/** The seek bars: each shows its value and redraws the preview with the new adjustment. */
class BlueValueRunnable(private val activity: PortraitEffectActivity, private val progress: Int, private val value: Float) : Runnable {
    override fun run() {
        activity.binding.contrastLabel.text = (256 - progress).toString()
        activity.showPortraitPreview()
    }
}

class GreenValueRunnable(private val activity: PortraitEffectActivity, private val progress: Int, private val value: Float) : Runnable {
    override fun run() {
        activity.binding.saturationLabel.text = (256 - progress).toString()
        activity.showPortraitPreview()
    }
}

class RedValueRunnable(private val activity: PortraitEffectActivity, private val progress: Int, private val value: Float) : Runnable {
    override fun run() {
        activity.binding.intensityLabel.text = (256 - progress).toString()
        activity.showPortraitPreview()
    }
}

/** The blur radius (1..25, RenderScript's range) comes from the seek bar. */
class BlurValueRunnable(private val progress: Int, private val kind: Int, private val activity: PortraitEffectActivity) : Runnable {
    override fun run() {
        activity.blurRadius = progress.coerceIn(1, 25)
        activity.binding.brightnessLabel.text = activity.blurRadius.toString()
        activity.showPortraitPreview()
    }
}

class SaturationValueRunnable(private val activity: PortraitEffectActivity, private val progress: Int, private val value: Float) : Runnable {
    override fun run() {
        activity.binding.alphaLabel.text = progress.toString()
        activity.showPortraitPreview()
    }
}

/** Saving ended: [path] is the saved picture, shown in the large-image screen. */
class PortraitSaveSuccessRunnable(private val kind: Int, private val activity: PortraitEffectActivity, private val path: String) : Runnable {
    override fun run() {
        activity.openLargeImage(path)
    }
}

class SaveFailedRunnable(private val activity: PortraitEffectActivity, private val kind: Int) : Runnable {
    override fun run() {
        activity.dismissLoadingDialog()
        Toast.makeText(activity, "Couldn't save the picture", Toast.LENGTH_SHORT).show()
    }
}

/** Exit dialog: cancel closes the dialog, "no"/"yes" leave the editor, save saves first. */
class DialogClickListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}

class ActivityDialogClickListener(private val activity: PortraitEffectActivity, private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        activity.finish()
    }
}

class PortraitDialogClickListener(private val kind: Int, private val activity: PortraitEffectActivity, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        activity.saveFile()
    }
}

/** The preview area: a tap shows or hides the adjustment controls. */
class PreviewClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        view.visibility = View.VISIBLE
    }
}

/** The pro icon opens the purchase offer. */
class ProIconClickListener(private val activity: PortraitEffectActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.showBigPurchaseDialog(PortraitEffectActivity::class.java.name) { purchased, _ ->
            if (purchased) view.visibility = View.GONE
        }
    }
}

/** The caption (save) button starts the save: see PreviewSaveRunnable. */
class PortraitActionClickListener(private val activity: PortraitEffectActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.lifecycleScope.launch(block = PortraitPreviewSaveBlock(activity))
    }
}

/**
 * A pro user saves at once; a free user is offered the watermark choice (save with watermark,
 * remove it with a rewarded ad, or buy pro).
 */
class PreviewSaveRunnable(private val activity: PortraitEffectActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (Utility.proVersion == SnapcialPro.SNAPCIAL_PRO || activity.isRewardEarned) {
            activity.saveFile()
        } else {
            activity.showRemoveWatermarkDialog(false, "Save Photo", activity.resultBitmap, PortraitWatermarkChoiceListener(activity))
        }
    }
}
