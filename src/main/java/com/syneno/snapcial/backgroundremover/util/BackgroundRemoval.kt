package com.syneno.snapcial.backgroundremover.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.lifecycleScope
import com.syneno.processInBackground
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.effects.DripEffectEditorActivity
import com.syneno.snapcial.backgroundremover.effects.GradientRunnable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The picture at [uri], turned by [orientation] degrees; null when it cannot be read. */
fun getBitmapFromUri(orientation: Int, context: Context, uri: Uri): Bitmap? = try {
    context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        ?.let { if (orientation == 0) it else Bitmap.createBitmap(it, 0, 0, it.width, it.height, Matrix().apply { postRotate(orientation.toFloat()) }, true) }
} catch (e: Exception) {
    null
}

fun startBackgroundRemoval(activity: DripEffectEditorActivity, orientation: Int, uri: Uri) {
    activity.lifecycleScope.launch {
        val picture = withContext(Dispatchers.IO) { getBitmapFromUri(orientation, activity, uri) }
        val cutOut = picture?.let { processInBackground(it) }?.foreground
        if (cutOut == null) {
            Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
            return@launch
        }
        activity.sourceBitmap = cutOut
        // The drip view's first frame reads the backgrounds; the photo is the first (its blur source).
        activity.backgroundBitmaps = arrayOf(picture)
        val view = activity.CollageView(activity)
        activity.collageView = view
        activity.findViewById<MotionLayout>(R.id.motionLayout)
            .addView(view, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The default drip and gradient, once the colour list has built its gradients.
        Handler(Looper.getMainLooper()).let { it.post(GradientRunnable(activity, it)) }
    }
}
