/*
 * Returns the gallery screen to its empty state: it clears the collage adapter, hides the story
 * list, shows the action label and clears the shared loading flag.
 */
package com.syneno.snapcial

import android.view.View
import com.syneno.snapcial.backgroundremover.gallerypicker.isGalleryLoading

class GalleryUiReset(private val activity: MainActivity) {
    operator fun invoke() {
        activity.collageAdapter?.truncateFrom(0)
        activity.binding.storyList.visibility = View.GONE
        activity.binding.actionLabel.visibility = View.VISIBLE
        isGalleryLoading = false
    }
}
