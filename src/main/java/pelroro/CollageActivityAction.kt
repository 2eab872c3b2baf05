package pelroro

import android.graphics.BitmapFactory
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.syneno.collagelib.CollageActivity
import com.syneno.collagelib.extension.hideEditMenus
import com.syneno.snapcial.R
import kotlinx.coroutines.launch

/**
 * What the collage screen does after its interstitial (kinds 5-10) or after the cropper (kind 4,
 * the SpiralRoot crop result: cropped file path and ratio).
 */
class CollageActivityAction(private val activity: CollageActivity, private val kind: Int) :
    () -> Unit, (String, String) -> Unit {

    override fun invoke() {
        val binding = activity.binding ?: return
        when (kind) {
            // Background panel done.
            5 -> {
                activity.doodleView?.drawingEnabled = false
                binding.tvSave.text = activity.resources.getString(R.string.save)
                activity.hideToolbarViews()
                binding.btnBackgroundDone.visibility = View.GONE
            }
            // Tools panel done.
            6 -> {
                activity.hideToolbarViews()
                binding.layoutToolsOptions.visibility = View.GONE
                binding.appBarLayout.visibility = View.VISIBLE
                binding.layoutNewMenu.visibility = View.VISIBLE
            }
            // Frames panel done.
            7 -> {
                activity.hideToolbarViews()
                binding.appBarLayout.visibility = View.VISIBLE
                binding.layoutNewMenu.visibility = View.VISIBLE
                binding.layoutFrames.visibility = View.GONE
                binding.constraintLayout4.visibility = View.GONE
                binding.layoutStickersModule.visibility = View.GONE
                activity.hideEditMenus()
            }
            // Doodle closed: drawing stops, then the collage is saved.
            8, 10 -> {
                activity.doodleView?.drawingEnabled = false
                binding.fragmentContainerDoodle.visibility = View.GONE
                binding.fragmentContainer.visibility = View.GONE
                binding.tvSave.text = activity.resources.getString(R.string.save)
                activity.hideToolbarViews()
                binding.appBarLayout.visibility = View.VISIBLE
                binding.layoutNewMenu.visibility = View.VISIBLE
                if (kind == 8) activity.lifecycleScope.launch(block = SaveCollageBlock(activity, null))
            }
            // Save.
            9 -> activity.lifecycleScope.launch(block = SaveCollageBlock(activity, null))
        }
    }

    /** Crop result: the cropped picture replaces the photo of the selected slot in every layout. */
    override fun invoke(path: String, ratio: String) {
        val view = activity.collageView ?: return
        val index = view.shapeIndex
        val bitmap = BitmapFactory.decodeFile(path) ?: return
        for (layout in activity.shapeLayouts) {
            layout.shapes?.getOrNull(index)?.setBitmap(bitmap, false)
        }
        activity.collageBitmaps?.let { if (index in it.indices) it[index] = bitmap }
        activity.dismissLoadingDialog()
        view.invalidate()
    }
}
