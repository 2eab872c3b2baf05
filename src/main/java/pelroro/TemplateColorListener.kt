package pelroro

import com.syneno.snapcial.template.Parameters
import com.syneno.snapcial.template.TemplateEditorActivity
import com.syneno.snapcial.template.adapter.TemplateAssetAdapter
import com.syneno.snapcial.template.adapter.assetStates
import com.syneno.snapcial.template.fragment.TemplateBackgroundFragment
import com.syneno.snapcial.template.pojo.DataColor

/**
 * Color selection listener for TemplateEditorActivity.
 */
class TemplateColorListener(
    private val activity: TemplateEditorActivity
) : (DataColor) -> Unit {
    override fun invoke(color: DataColor) {
        // Without template JSON there is nothing to recolor.
        if (activity.templateData == null || activity.templateData!!.templateJson == null) return
        
        // An id of 0 resets assetStates and reapplies the background with an empty name; any other id
        // copies all four user colors first.
        if (color.id == 0) {
            if (!activity.fontPagerAdapter.isSticker && activity.fontPagerAdapter.fragments.size > 0) {
                // This cast assumes every category page is a TemplateBackgroundFragment; any other
                // type throws ClassCastException.
                val fragment = activity.fontPagerAdapter.fragments[activity.binding.mainPager.currentItem] as TemplateBackgroundFragment
                if (fragment.binding?.rcvAsset?.adapter != null) {
                    // replaceAll rewrites entries in place, so the adapter has to be refreshed
                    // afterwards.
                    assetStates.replaceAll { _, _ -> false }
                    (fragment.binding?.rcvAsset?.adapter as TemplateAssetAdapter).notifyDataSetChanged()
                }
            }
            activity.applyTemplateBackground(activity.binding, "", true)
        } else {
            // Update user colors
            val json = activity.templateData!!.templateJson!!
            json.bgUserPatternTintColor = color.patternTint
            json.bgUserColor = color.background
            json.bgUserTextColor = color.textColor
            json.bgUserFrameColor = color.frameColor
            
            // The flag is cleared before it is written, so the history entry always records
            // is_restore_bg as false.
            if (activity.isSnapEnabled) {
                activity.isSnapEnabled = false
                val parameters = Parameters.LAYERS
                activity.pushHistoryState(activity.binding, "{\"parameters\":5," + "\"is_restore_bg\":" + activity.isSnapEnabled + "}")
            }
            
            // Reapplies the background with currentBackgroundPath and false, which is what the id 0
            // path differs on.
            activity.applyTemplateBackground(activity.binding, activity.currentBackgroundPath, false)
        }
    }
}
