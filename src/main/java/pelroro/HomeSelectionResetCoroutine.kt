/*
 * Returns the home screen to its idle state: no image selection, loader hidden, Next enabled with
 * its label restored, and GONE passed to updateToolbarVisibility.
 */
package pelroro

import android.view.View
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.backgroundremover.gallerypicker.ImageSelection
import com.syneno.snapcial.backgroundremover.gallerypicker.selection
import com.syneno.snapcial.fragment.HomePhotoSelectionFragment

/**
 * Resets selection state and updates UI visibility in HomeActivity.
 */
suspend fun HomeActivity.resetHomeSelection() {
    selection = ImageSelection.NON
    getBinding().loaderView.visibility = View.GONE
    getBinding().btnNext.isEnabled = true
    getBinding().btnNext.text = "Next"
    val fragment = currentFragment
    // Other fragment types are left untouched; only a HomePhotoSelectionFragment has its selection
    // reset.
    if (fragment is HomePhotoSelectionFragment) {
        HomePhotoSelectionFragment.resetSelection(fragment)
    }
    updateToolbarVisibility(getBinding(), View.GONE)
}
