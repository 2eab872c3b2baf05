/*
 * Sets up the background effects editor from its launch arguments. It copies the category and
 * asset ids onto the activity and then takes one of two image paths. Without a uri, when the
 * activity is finishing, or when isFromHome is true, it shows the editor layout, loads the
 * "result" file into the editor on the main thread, and loads any uri into a background target.
 * Otherwise the uri is loaded into a collage target. Both paths then clear the shared selection
 * maps.
 */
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
import com.syneno.snapcial.backgroundremover.effects.CollageImageTarget
import com.syneno.snapcial.backgroundremover.effects.BackgroundImageTarget
import com.syneno.snapcial.backgroundremover.effects.EditorLoadingTask
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Reads the launch arguments and loads the picked image into the background effects editor.
class BackgroundEffectImageLoader(private val args: Bundle?, private val activity: BackgroundEffectEditorActivity, private val binding: ActivityBackgroundEffectsBinding) {

    suspend fun load() {
        // Each id is copied only when its key is present, so an id already on the activity stays
        // when the key is missing.
        if (args?.getString("cid") != null) {
            activity.categoryId = args?.getString("cid") ?: ""
        }
        if (args?.getString("assertId") != null) {
            activity.assetId = args?.getString("assertId") ?: ""
        }
        // A null args bundle makes the first test true, so the else branch always has a non-null
        // bundle.
        if (
            args?.getString("uri") == null || activity.isFinishing() || args.getBoolean("isFromHome")
        ) {
            activity.defaultBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.check3)
            binding.relativeLayout8.setVisibility(View.GONE)
            binding.lottieView.cancelAnimation()
            binding.motionLayout.setVisibility(View.VISIBLE)
            val extractedFilePath = args?.getString("result")
            val bitmap = CommonUtils.loadBitmap(extractedFilePath)
            if (bitmap != null) {
                // The file is decoded in the caller's context and only the editor load moves to
                // the main thread; a file that gives no bitmap skips that load.
                withContext(Dispatchers.Main) { EditorLoadingTask(activity, bitmap, binding).load() }
            }
            // Glide scales the image to fit this square bound, and skipping the memory cache
            // forces a fresh decode.
            val maxSize1 = Utility.calculateMaxCellCount(1500f, 3)
            args?.getString("uri")?.let { uri ->
                Glide.with(activity).asBitmap().load(Uri.parse(uri))
                    .override(maxSize1, maxSize1).skipMemoryCache(true)
                    .into(BackgroundImageTarget(activity))
            }
        } else {
            // Glide throws IllegalArgumentException for a destroyed activity; this and any other
            // error are swallowed, so no image is loaded.
            try {
                val maxSize = Utility.calculateMaxCellCount(1500f, 3)
                Glide.with(activity).asBitmap().load(Uri.parse(args.getString("uri")))
                    .override(maxSize, maxSize).skipMemoryCache(true)
                    .into(CollageImageTarget(activity, binding))
            } catch (e: IllegalArgumentException) {
            } catch (e: Exception) {
            }
        }
        // Glide delivers bitmaps to its targets asynchronously, so these maps are cleared before
        // either target receives its image.
        if (selectionMap.isNotEmpty()) {
            selectionMap.clear()
        }
        if (spiralMapA.isNotEmpty()) {
            spiralMapA.clear()
        }
    }
}
