package pelroro

import android.app.Activity
import android.content.Intent
import com.syneno.snapcial.activity.FilterPhotoActivity
import kotlinx.coroutines.CoroutineScope

/** Saved from the leave dialog: the picture goes back to the opener and the filter screen closes. */
class FilterBackCoroutine(val activity: FilterPhotoActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.setResult(Activity.RESULT_OK, Intent().setData(activity.outputUri))
        activity.finish()
    }
}
