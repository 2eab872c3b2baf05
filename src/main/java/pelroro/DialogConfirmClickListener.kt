package pelroro

import android.content.DialogInterface
import android.net.Uri
import com.syneno.deleteGalleryImage
import com.syneno.gallerylib.Gallery
import com.syneno.imagesavelib.MyPhotos

/**
 * Mode 0 expects owner as MyPhotos and value as a uri String. Any other mode passes the click to
 * p0.b with value cast to Uri.
 */
class DialogConfirmClickListener(val owner: Any, val value: Comparable<*>, val mode: Int) : DialogInterface.OnClickListener {
	override fun onClick(dialog: DialogInterface, which: Int) {
		when (mode) {
			0 -> {
				val photos = owner as MyPhotos
				val selectedImageUri = value as String
				try {
					photos.startShimmer()
					photos.deleteGalleryImage(Gallery(uri = selectedImageUri)) { isSuccessful ->
						if (isSuccessful) {
							photos.loadDataForTabLayoutGallery()
						}
					}
				} catch (e: Exception) {
				} finally {
					// This runs in finally, so the shimmer stops even if deletion throws. The
					// gallery reloads only after a successful delete.
					photos.stopShimmer()
				}
				dialog.dismiss()
			}
			else -> com.applovin.impl.p0.b(owner as com.applovin.impl.p0, value as Uri, dialog, which)
		}
	}
}
