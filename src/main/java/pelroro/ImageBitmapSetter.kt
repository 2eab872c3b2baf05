/*
 * Callable action that puts the given bitmap into the given ImageView.
 */
package pelroro

import android.graphics.Bitmap
import android.widget.ImageView

class ImageBitmapSetter(private val imageView: ImageView, private val bitmap: Bitmap) : () -> Unit {
    override fun invoke() {
        imageView.setImageBitmap(bitmap)
    }
}
