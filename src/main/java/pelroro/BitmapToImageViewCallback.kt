/*
 * When invoked with a bitmap, posts an ImageBitmapSetter to the UI thread to show it; a null image
 * view drops the bitmap.
 */
package pelroro

import android.graphics.Bitmap
import android.widget.ImageView
import com.vungle.ads.internal.util.ThreadUtil

class BitmapToImageViewCallback(
    private val imageView: ImageView?
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        imageView?.let { view ->
            ThreadUtil.runOnUiThread(ImageBitmapSetter(view, bitmap))
        }
    }
}
