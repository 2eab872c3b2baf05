/*
 * Hides the activity's loading view, stores the given Uri as its output Uri, then invokes the
 * callback.
 */
package pelroro

import android.net.Uri
import android.view.View
import com.syneno.snapcial.activity.FilterPhotoActivity

class ActivityUriSetter(private val activity: FilterPhotoActivity, private val uri: Uri, private val callback:() -> Unit) {

	fun run() {
			activity.binding.loadingView.visibility = View.GONE
			activity.outputUri = uri
			callback()
	}
}
