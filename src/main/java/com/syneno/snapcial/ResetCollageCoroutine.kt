/*
 * Resets the collage UI: it truncates the thumbnail adapter from index 0, hides storyList, shows
 * actionLabel and clears the shared isLoading flag.
 */
package com.syneno.snapcial

import android.view.View
import com.syneno.snapcial.backgroundremover.gallerypicker.isLoading

fun MainActivity.resetCollage() {
  collageThumbAdapter?.truncateFrom(0)
  binding.storyList.visibility = View.GONE
  binding.actionLabel.visibility = View.VISIBLE
  isLoading = false
}
