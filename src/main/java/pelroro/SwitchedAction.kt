/*
 * Bundles one of three UI actions into a no-argument function, with kind choosing which one runs.
 * Kind 0 updates a collage screen and starts a save. Kind 1 opens the filter screen from the home
 * screen. Kind 2 opens a large-image view from MyPhotos.
 */
package pelroro

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.syneno.collagelib.CollageActivity
import com.syneno.db.rooms.FramesLatestImages
import com.syneno.frames.getFramePath
import com.syneno.imagesavelib.LargeImageActivity
import com.syneno.imagesavelib.MyPhotos
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.activity.FilterPhotoActivity
import com.syneno.snapcial.databinding.ActivityCollageBinding
import java.util.ArrayList
import kotlin.Unit

// One of several deferred actions; kind selects which branch runs.
class SwitchedAction(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?,
    val extra: Any?
) : () -> Any? {

    @Suppress("CyclomaticComplexMethod", "ReturnCount", "MagicNumber")
    override fun invoke(): Any? = when (kind) {

        0 -> {
            val activity = receiver as CollageActivity
            val image = argument as FramesLatestImages
            val binding = extra as ActivityCollageBinding
            // Visibility is updated first. framePath is assigned before launchSaveTask is called,
            // so that call runs with the frame chosen from frameFolder and the image's imageUrl.
            activity.updateSectionVisibility(image)
            binding.relativeLayout13.visibility = View.VISIBLE
            activity.framePath = activity.getFramePath(activity.frameFolder, image.imageUrl)
            activity.launchSaveTask()
            Unit
        }

        1 -> {
            val activity = receiver as HomeActivity
            val uri = argument as Uri
            val array = extra as ArrayList<*>
            // When intentLauncher is null, the safe call skips the launch without any error. The
            // list is sent as Gson JSON under "photo" and the uri as a string under "path".
            activity.intentLauncher?.launch(
                Intent(activity, FilterPhotoActivity::class.java)
                    .putExtra("path", uri.toString())
                    .putExtra("photo", Gson().toJson(array))
            )
            Unit
        }

        2 -> {
            val myPhotos = receiver as MyPhotos
            val bundle = argument as Bundle
            val fullItemName = extra as String
            // Any Exception thrown while building or starting the intent is printed and swallowed,
            // so this branch never passes a failure to its caller.
            try {
                val intent = Intent(myPhotos, LargeImageActivity::class.java).apply {
                    // FLAG_ACTIVITY_FORWARD_RESULT makes LargeImageActivity's result go to
                    // whichever activity started MyPhotos for a result.
                    flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
                    putExtra("image_list", bundle.getString("image_list"))
                    putExtra("isGallery", true)
                    putExtra("iimage", fullItemName)
                    // position falls back to 0 when the bundle lacks it.
                    putExtra("position", bundle.getInt("position", 0))
                }
                myPhotos.startActivity(intent)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        else -> null
    }
}
