package pelroro

import com.syneno.snapcial.activity.FilterPhotoActivity

/**
 * Hands a [FilterPhotoAction] for the captured activity to [FilterPhotoActivity.saveFilteredImage].
 */
internal class FilterPhotoInitLambda(private val activity: FilterPhotoActivity) {
    fun invoke() {
        // The same activity is passed both as the target and inside the action.
        activity.saveImage { FilterPhotoAction(activity, 3).invoke() }
    }
}
