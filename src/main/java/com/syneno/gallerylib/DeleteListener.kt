package com.syneno.gallerylib

import com.syneno.imagesavelib.LargeImageActivity

/** Ends the full-screen view once its picture is deleted, telling the caller "isdelete". */
class DeleteListener(private val activity: LargeImageActivity) : com.syneno.DeleteListener {
    override fun onSuccess() {
        activity.finishWithResult()
    }
}
