/*
 * Chooses by kind how a picked gallery item continues. Kinds 0 and 1 open the eraser or the spiral
 * editor in the activity's lifecycleScope. Other kinds start FilterPhotoActivity with the item's
 * uri and the list serialized by Gson, and do nothing when intentLauncher is null.
 */
package pelroro

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.activity.FilterPhotoActivity
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import kotlinx.coroutines.launch

class HomeDispatcher(
  val activity: HomeActivity,
  val galleryData: GalleryData,
  val items: ArrayList<*>,
  val kind: Int,
) : () -> Unit {
  override fun invoke() {
    when (kind) {
      0 -> activity.lifecycleScope.launch { launchEraser(activity, galleryData, items) }
      1 -> activity.lifecycleScope.launch { SpiralEditorLauncher(activity, galleryData, items).launch() }
      else -> activity.intentLauncher?.launch(
        Intent(activity, FilterPhotoActivity::class.java)
          .putExtra("path", galleryData.uri)
          .putExtra("photo", Gson().toJson(items))
      )
    }
  }
}
