/*
 * Closes the re-creation dialog, switches the host MyPhotos window to a fullscreen immersive
 * layout with a light status bar, and passes an empty FileInfo and the gallery's uri to the
 * fragment callback. Both branches do the same work and differ only in the final boolean: false
 * for mode 0, true for any other mode.
 */
package pelroro

import android.view.View
import com.syneno.gallerylib.Gallery
import com.syneno.imagesavelib.DialogReCreationFragment
import com.syneno.imagesavelib.FileInfo
import com.syneno.imagesavelib.MyPhotos

class ReCreationClickListener(private val fragment: DialogReCreationFragment,private val gallery: Gallery,private val mode: Int) : View.OnClickListener {

	override fun onClick(view: View) {
		 when (mode) { 0-> { 
	val fragment = fragment;
				// The dismiss call comes first; a host that is not MyPhotos then makes the cast
				// throw.
				fragment.dismiss()
			(fragment.activity as MyPhotos)
				.window
				.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
					View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
					View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
					View.SYSTEM_UI_FLAG_FULLSCREEN or
					View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
					View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
				// The callback is optional; when it is null, the dialog still closes and the
				// window flags still apply.
				fragment.callback?.invoke(FileInfo(),gallery.uri,false)
					} 
					else -> { 
	val fragment = fragment;
				fragment.dismiss()
			(fragment.activity as MyPhotos)
				.window
				.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
					View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
					View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
					View.SYSTEM_UI_FLAG_FULLSCREEN or
					View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
					View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
				fragment.callback?.invoke(FileInfo(),gallery.uri,true)

			} 
					}
	}
}
