/*
 * Passes category data to parseCategories with false as the last flag. On failure it first hides
 * the busy and offline views, then parses an empty string, so one parsing path handles both
 * outcomes.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.view.View
import com.syneno.snapcial.backgroundremover.util.DataListener

class SpiralLoadingDataListener(val activity: SpiralEffectEditorActivity) : DataListener {
    override fun onFailure() {
        activity.binding.busyIndicator.visibility = View.GONE
        activity.binding.offlineView.visibility = View.GONE
        SpiralEffectEditorActivity.parseCategories(activity, "", false)
    }

    override fun onSuccess(data: String) {
        SpiralEffectEditorActivity.parseCategories(activity, data, false)
    }
}
