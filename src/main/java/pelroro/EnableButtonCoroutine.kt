/*
 * Switches the background effects screen to its offline state: retry enabled, offline view shown,
 * progress indicator hidden.
 */
package pelroro

import android.view.View
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding

suspend fun enableButtonCoroutine(binding: ActivityBackgroundEffectsBinding) {
        binding.includeOffline.retryButton.isEnabled = true
        binding.includeOffline.offlineView.visibility = View.VISIBLE
        binding.progressIndicator1.visibility = View.GONE
}
