package pelroro

import androidx.core.content.ContextCompat

import android.content.Intent

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.syneno.processInBackground
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.ActivityBackgroundOptionsBinding
import com.syneno.snapcial.backgroundremover.adapter.ColorAdapter
import com.syneno.snapcial.backgroundremover.adapter.ColorPhase
import com.syneno.snapcial.backgroundremover.adapter.GradiantColorAdapter
import com.syneno.snapcial.backgroundremover.effects.AlphaSeekListener
import com.syneno.snapcial.backgroundremover.effects.BackgroundMoreOptionsActivity
import com.syneno.snapcial.backgroundremover.effects.ColorSelectListener
import com.syneno.snapcial.backgroundremover.effects.GradientSelectListener
import com.syneno.snapcial.backgroundremover.effects.RemoveBackgroundListener
import com.syneno.snapcial.backgroundremover.util.getBitmapFromUri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * Listeners and UI-thread steps of the background "more options" screen: the subject is cut out,
 * then shown on a colour or gradient background whose opacity a seek bar sets.
 */

/** Shows the background layer with the subject on top in the preview. */
fun BackgroundMoreOptionsActivity.showComposite() {
    val background = gradientBitmap ?: processedBitmap ?: return
    val subject = overlayBitmap ?: return
    val out = Bitmap.createBitmap(background.width, background.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(out)
    canvas.drawBitmap(background, 0f, 0f, null)
    canvas.drawBitmap(subject, 0f, 0f, null)
    binding.previewOriginal.setImageBitmap(out)
}

/**
 * Loads the picture ("path", or "uri" turned by "orientation") and cuts the subject out; kind is
 * the caller's step number.
 */
class DelayedImageLoader(private val kind: Int, private val activity: BackgroundMoreOptionsActivity, private val extras: Bundle?) : Runnable {
    override fun run() {
        activity.lifecycleScope.launch {
            val picture = withContext(Dispatchers.IO) {
                if (activity.imagePath.isNotEmpty()) BitmapFactory.decodeFile(activity.imagePath)
                else extras?.getString("uri")?.let { getBitmapFromUri(extras.getInt("orientation"), activity, Uri.parse(it)) }
            }
            val cutOut = picture?.let { processInBackground(it) }?.foreground
            if (picture == null || cutOut == null) {
                Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                activity.finish()
                return@launch
            }
            activity.originalBitmap = picture
            activity.processedBitmap = picture
            activity.overlayBitmap = cutOut
            RemoveBackgroundListener(activity).onBackgroundRemoved()
        }
    }
}

/** The cut-out is ready: the scan preview goes, the colour lists and the opacity bar work. */
class RemoveBackgroundRunnable(private val activity: BackgroundMoreOptionsActivity, private val kind: Int) : Runnable {
    override fun run() {
        val binding = activity.binding
        binding.layoutPreview.visibility = View.GONE
        binding.rcvColorList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.rcvColorList.adapter = ColorAdapter(false, false, true, ColorSelectListener(activity))
        binding.rcvGradiantColorList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.rcvGradiantColorList.adapter = GradiantColorAdapter(ColorPhase.TWO, binding.root.width, GradientSelectListener(activity))
        binding.actionBitmapSeek.max = activity.maxAlpha
        binding.actionBitmapSeek.progress = activity.maxAlpha
        binding.actionBitmapSeek.setOnSeekBarChangeListener(AlphaSeekListener(activity))
        // The colour button opens the panel that back closes (giftDialog); its two titles switch lists.
        binding.actionColor.setOnClickListener { showColorList(binding, binding.rcvColorList) }
        binding.actionColorOptions.setOnClickListener { showColorList(binding, binding.rcvColorList) }
        binding.actionGradiantColorOptions.setOnClickListener { showColorList(binding, binding.rcvGradiantColorList) }
        activity.showComposite()
    }

    private fun showColorList(binding: ActivityBackgroundOptionsBinding, list: View) {
        binding.layoutColorOptions.visibility = View.VISIBLE
        binding.rcvColorList.visibility = if (list == binding.rcvColorList) View.VISIBLE else View.GONE
        binding.rcvGradiantColorList.visibility = if (list == binding.rcvGradiantColorList) View.VISIBLE else View.GONE
    }
}

/**
 * The swatch's colour (a colour resource, as ColorAdapter hands it on) becomes the background, at
 * full opacity for the opacity bar to fade; the add-photo swatch picks a picture instead.
 */
class ColorSelectedRunnable(private val color: Int, private val activity: BackgroundMoreOptionsActivity) : Runnable {
    override fun run() {
        if (color == R.color.bg_color_1_1) {
            activity.resultLauncher.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
            return
        }
        val subject = activity.overlayBitmap ?: return
        val background = Bitmap.createBitmap(subject.width, subject.height, Bitmap.Config.ARGB_8888)
        background.eraseColor(ContextCompat.getColor(activity, color))
        activity.gradientBitmap = null
        activity.originalBitmap = background
        activity.processedBitmap = background
        activity.binding.actionBitmapSeek.progress = activity.maxAlpha
        activity.showComposite()
    }
}

/** The picture picked through resultLauncher becomes the background. */
class ImageResultCallback(private val activity: BackgroundMoreOptionsActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val uri = result.data?.data ?: return
        if (result.resultCode != Activity.RESULT_OK) return
        activity.processedBitmap = getBitmapFromUri(0, activity, uri) ?: return
        activity.originalBitmap = activity.processedBitmap
        activity.gradientBitmap = null
        activity.showComposite()
    }
}

/** Exit dialog: cancel closes it, "no" leaves the screen, "yes" saves. */
class ExitDialogCancelListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}

class ExitDialogNoListener(private val activity: BackgroundMoreOptionsActivity, private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        activity.finish()
    }
}

class ExitDialogYesListener(private val activity: BackgroundMoreOptionsActivity, private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        activity.saveImageTask()
    }
}

/** Saving ended: the progress dialog goes. */
class SaveDoneRunnable(private val activity: BackgroundMoreOptionsActivity, private val kind: Int) : Runnable {
    override fun run() {
        activity.progressDialog?.dismiss()
    }
}
