/*
 * Handles one callback value according to the kind fixed at construction: kind 0 turns a color
 * resource id into the collage background and text color, kind 1 starts loading when the Boolean
 * is true and processing otherwise, and any other kind sends a FileInfo back as the store screen's
 * OK result.
 */
package pelroro

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.syneno.SpiralRoot
import com.syneno.collagelib.CollageActivity
import com.syneno.imagesavelib.FileInfo
import com.syneno.snapcial.store.activity.NewStoreActivity

class CollageCallback4(
    val host: SpiralRoot,
    val kind: Int
) : Function1<Any, Any> {

    /**
     * The casts assume that host and p1 match kind: a CollageActivity for kinds 0 and 1 and a
     * NewStoreActivity otherwise. A mismatch throws ClassCastException.
     */
    public override operator fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                val colorRes = (p1 as Number).toInt()
                val collage = host as CollageActivity
                collage.backgroundColor = collage.resources.getColor(colorRes, null)
                collage.setTextColor(collage.backgroundColor)
            }
            1 -> {
                val loaded = p1 as Boolean
                val collage = host as CollageActivity
                if (loaded) {
                    collage.launchLoadTask()
                } else {
                    collage.launchProcessingTask(collage.collageStyle, collage.collageBitmaps, CollageProcessingCallback(collage, 0))
                }
            }
            else -> {
                val info = p1 as FileInfo
                val intent: Intent = Intent()
                val fileInfo = Gson().toJson(info)
                val returnIntent = intent.putExtra("fileInfo", fileInfo)
                val store = host as NewStoreActivity
                store.setResult(Activity.RESULT_OK, returnIntent)
                store.finishActivity(true)
            }
        }
        return Unit
    }
}
