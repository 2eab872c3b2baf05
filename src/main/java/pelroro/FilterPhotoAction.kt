/*
 * Runs one action on a FilterPhotoActivity chosen by type: cancel and finish, create through
 * cquick_FilterArtManager, report the save result, or launch FilterBackCoroutine after a save.
 */
package pelroro

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import com.syneno.SnapGridCollage.cquick_FilterArtManager
import com.syneno.snapcial.activity.FilterPhotoActivity
import kotlinx.coroutines.launch

class FilterPhotoAction(
    val activity: FilterPhotoActivity,
    val type: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (type) {
            0 -> {
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
                return Unit
            }
            1 -> {
                return cquick_FilterArtManager.create(activity)
            }
            2 -> {
                // Types 2 and 3 treat a null outputUri as a failed save. Any type other than 0 to
                // 3 reports success without checking outputUri.
                if (activity.outputUri == null) {
                    activity.onSaveFailed()
                } else {
                    activity.onImageSaved()
                }
                return Unit
            }
            3 -> {
                if (activity.outputUri == null) {
                    activity.onSaveFailed()
                } else {
                    activity.lifecycleScope.launch(block = FilterBackCoroutine(activity))
                }
                return Unit
            }
            else -> {
                activity.onImageSaved()
                return Unit
            }
        }
    }
}
