package pelroro

import android.view.View

import com.syneno.hasPermissions
import com.syneno.imagesavelib.MyPhotos
import com.syneno.storagePermissions
import com.syneno.snapcial.databinding.ActivityMyPhotosBinding

class MyPhotosPermissionCheck(private val photos: MyPhotos, private val binding: ActivityMyPhotosBinding) {

    fun check() {
        // The same storagePermissions set decides which of the two views is shown.
        if (hasPermissions(photos, storagePermissions)) {
            // Load photos only when we have the permissions
            photos.loadPhotos(binding)
        } else {
            // Without permission the content is hidden, the permission view shown, and no photos
            // loaded.
            binding.contentView.visibility = View.GONE
            binding.permissionView.visibility = View.VISIBLE
        }
    }
}
