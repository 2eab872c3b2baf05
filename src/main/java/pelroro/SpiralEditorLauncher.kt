/*
 * Opens SpiralEffectEditorActivity from HomeActivity through the activity's intent launcher. It
 * passes the selected category and the chosen gallery images as extras, and does nothing when the
 * launcher is null.
 */
package pelroro

import android.content.Intent
import com.google.gson.Gson
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData

internal class SpiralEditorLauncher(
    private val activity: HomeActivity,
    private val galleryData: GalleryData,
    private val items: ArrayList<*>,
) {
    fun launch() {
        val launcher = activity.intentLauncher ?: return
        val intent = Intent(activity, SpiralEffectEditorActivity::class.java)
            .putExtra("cid", activity.selectedCategory?.categoryId ?: "")
            .putExtra("assertId", activity.selectedCategory?.id ?: "")
            .putExtra("id", galleryData.imageIdList)
            .putExtra("uri", galleryData.uri)
            .putExtra("orientation", galleryData.orientationList)
            .putExtra("photo", Gson().toJson(items))
        launcher.launch(intent)
    }
}
