package pelroro

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.syneno.CommonUtils
import com.syneno.collagelib.Utility
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.adapter.selectionMap
import com.syneno.snapcial.backgroundremover.adapter.spiralMapA
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import com.syneno.snapcial.backgroundremover.effects.`BackgroundEffectEditorActivity$loadAndSetImage$2$1`
import com.syneno.snapcial.backgroundremover.effects.`BackgroundEffectEditorActivity$loadAndSetImage$2$3`
import com.syneno.snapcial.backgroundremover.effects.EditorLoadingTask
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Reads the launch arguments and loads the picked image into the background effects editor.
class BackgroundEffectImageLoader(private val args: Bundle?, private val activity: BackgroundEffectEditorActivity, private val binding: ActivityBackgroundEffectsBinding) {

    suspend fun load() {
        // Each id is overwritten only when its argument is present, so earlier values survive a
        // missing key.
        if (args?.getString("cid") != null) {
            activity.categoryId = args?.getString("cid") ?: ""
        }
        if (args?.getString("assertId") != null) {
            activity.assetId = args?.getString("assertId") ?: ""
        }
        // This branch runs when there is no uri, the activity is finishing, or it was launched
        // from home.
        if (
            args?.getString("uri") == null || activity.isFinishing() || args.getBoolean("isFromHome")
        ) {
            activity.defaultBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.check3)
            binding.relativeLayout8.setVisibility(View.GONE)
            binding.lottieView.c()
            binding.motionLayout.setVisibility(View.VISIBLE)
            // "result" is read as a file path, and the editor is set up on the main thread only if
            // it decodes to a bitmap.
            val extractedFilePath = args?.getString("result")
            val bitmap = CommonUtils.loadBitmap(extractedFilePath)
            if (bitmap != null) {
                withContext(
                    Dispatchers.Main,
                    EditorLoadingTask(activity, bitmap, binding, null) as suspend CoroutineScope.() -> Unit
                )
            }
            val requestBuilder11 = Glide.b(activity).c(activity).c().H(
                Uri.parse(
                    args?.getString("uri")
                )
            )
            // The same size, calculateMaxCellCount(1500f, 3), is passed for both dimensions.
            val maxSize1 = Utility.calculateMaxCellCount(1500f, 3)
            val builder1 = (requestBuilder11.i(maxSize1, maxSize1) as RequestBuilder<Bitmap>).r(true) as RequestBuilder<Bitmap>
            builder1.F(
                `BackgroundEffectEditorActivity$loadAndSetImage$2$3`(activity),
                builder1
            )
        } else {
            // Any load error is swallowed, and the editor stays as it was.
            try {
                val requestBuilder1 = Glide.b(activity).c(activity).c().H(
                    Uri.parse(
                        args.getString("uri")
                    )
                )
                val maxSize = Utility.calculateMaxCellCount(1500f, 3)
                val builder = (requestBuilder1.i(maxSize, maxSize) as RequestBuilder<Bitmap>).r(true) as RequestBuilder<Bitmap>
                builder.F(
                    `BackgroundEffectEditorActivity$loadAndSetImage$2$1`(activity, binding),
                    builder
                )
            } catch (e: IllegalArgumentException) {
            } catch (e2: Exception) {
            }
        }
        // These module-level maps are cleared after every load, so picks from an earlier session
        // do not carry over.
        if (selectionMap.isNotEmpty()) {
            selectionMap.clear()
        }
        if (spiralMapA.isNotEmpty()) {
            spiralMapA.clear()
        }
    }
}
