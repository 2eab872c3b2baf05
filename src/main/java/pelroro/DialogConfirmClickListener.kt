package pelroro

import android.content.DialogInterface
import android.view.View
import android.widget.Toast
import com.syneno.deleteGalleryImage
import com.syneno.gallerylib.Gallery
import com.syneno.imagesavelib.MyPhotos

/**
 * Mode 0 expects owner as MyPhotos and value as a uri String.
 */
class DialogConfirmClickListener(val owner: Any, val value: Comparable<*>, val mode: Int) : DialogInterface.OnClickListener {
	override fun onClick(dialog: DialogInterface, which: Int) {
		when (mode) {
			0 -> {
				val photos = owner as MyPhotos
				val selectedImageUri = value as String
				try {
					photos.binding?.loadingView?.visibility = View.VISIBLE
					photos.deleteGalleryImage(Gallery(uri = selectedImageUri)) { isSuccessful ->
						if (isSuccessful) {
							photos.binding?.let { photos.loadPhotos(it) }
						}
					}
				} catch (e: Exception) {
					photos.binding?.loadingView?.context?.let {
						Toast.makeText(it, "Could not delete image", Toast.LENGTH_SHORT).show()
					}
				} finally {
					// This runs in finally, so the loading view hides even if deletion throws. The
					// gallery reloads only after a successful delete.
					photos.binding?.loadingView?.visibility = View.GONE
				}
				dialog.dismiss()
			}
		}
	}
}
