package pelroro

import android.view.View

import com.bramerel.collagelist.pojo.CollageThumb
import com.syneno.collagelib.CollageActivity
import com.syneno.snapcial.databinding.ActivityCollageBinding

/** Hides the frames layout and shows the new menu unless the selected collage is premium. */
class CollageMenuUpdater(
    private val binding: ActivityCollageBinding,
    private val activity: CollageActivity
) {
    fun update() {
        binding.layoutFrames.visibility = View.GONE
        val thumb: CollageThumb? = activity.collageThumb
        // A null selection counts as not premium, so the new menu shows whenever nothing premium
        // is chosen.
        val premium = if (thumb?.premium != true) null else thumb
        if (premium == null) {
            binding.layoutNewMenu.visibility = View.VISIBLE
        }
    }
}
