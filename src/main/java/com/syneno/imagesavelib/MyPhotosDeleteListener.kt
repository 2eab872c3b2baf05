/*
 * Shows a short toast after a delete succeeds, unless the MyPhotos activity is already finishing.
 */
package com.syneno.imagesavelib

import android.widget.Toast
import com.syneno.DeleteListener

class MyPhotosDeleteListener(val photos: MyPhotos) : DeleteListener {
    override fun onSuccess() {
        if (!photos.isFinishing) {
            Toast.makeText(photos, "File deleted successfully", Toast.LENGTH_SHORT).show()
        }
    }
}
