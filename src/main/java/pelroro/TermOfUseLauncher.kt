/*
 * launch returns right after starting termsLoadCoroutine in the activity's lifecycle scope,
 * without waiting for it to finish.
 */
package pelroro

import androidx.lifecycle.lifecycleScope
import com.syneno.snapcial.activity.TermOfUseActivity
import kotlinx.coroutines.launch

class TermOfUseLauncher(private val activity: TermOfUseActivity) {
    suspend fun launch() {
        activity.lifecycleScope.launch {
            termsLoadCoroutine(activity)
        }
    }
}
