package pelroro

import android.graphics.Bitmap
import com.syneno.SnapGridCollage.instaF_GPUFilterRes
import com.syneno.SnapGridCollage.sglib_WBAsyncPostIconListener
import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_listener.OnPostFilteredListener

/**
 * A filtered picture arrives. Kind 6: a filter row's icon was rendered (owner the row, target
 * the row view's icon listener); it is kept on the row and shown.
 */
class FilterCallback(val owner: Any, val arg: Any?, val target: Any?, val kind: Int) : OnPostFilteredListener {
    override fun onFiltered(bitmap: Bitmap?) {
        when (kind) {
            6 -> {
                (owner as instaF_GPUFilterRes).iconBitmap = bitmap
                (target as sglib_WBAsyncPostIconListener).postIcon(bitmap)
            }
        }
    }
}
