/*
 * Runs when the text overlay closes. It first commits any open OpenTextEditorFragment through its
 * done button and makes every canvas text view visible again. It then rebuilds the activity's
 * selectedTextData from the layout's text data, refreshing each item's inverse matrix against the
 * collage identity matrix. Next it detaches and clears textLayout and redraws the collage. Last,
 * it sets linearLayout1's visibility from the Banner_Editor live-ads flag and a stored setting.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.view.View
import com.syneno.canvastext.CanvasTextView
import com.syneno.canvastext.CloseTextView
import com.syneno.canvastext.TextData
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.isLiveAdsEnabled
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding
import com.syneno.snapcial.textmodule.OpenTextEditorFragment

class CloseTextCallback(
    val activity: BackgroundEffectEditorActivity,
    val binding: ActivityBackgroundEffectsBinding
) : CloseTextView {
    override fun onClose() {
        // The click happens while textLayout still exists, so whatever the done button does runs
        // before the layout is removed and nulled below.
        if (activity.supportFragmentManager.findFragmentByTag("OpenTextEditorFragment") != null) {
            val f = activity.supportFragmentManager.findFragmentByTag("OpenTextEditorFragment")
            val openTextEditorFragment = f as OpenTextEditorFragment
            val binding1 = openTextEditorFragment.binding
            (binding1?.doneButton)?.performClick()
        }

        activity.textLayout?.textViews?.let { textViews ->
            for (view in textViews) {
                (view as CanvasTextView).visibility = View.VISIBLE
            }
        }

        if (activity.textLayout?.textDataList != null) {
            val list = activity.selectedTextData
            // The list is cleared before refilling, so entries never pile up across closes; an
            // empty textDataList leaves it empty.
            list?.clear()
            val textDataList = activity.textLayout?.textDataList
            if (textDataList != null) {
                if (textDataList.isNotEmpty()) {
                    activity.textLayout?.textDataList?.let { currentList ->
                        for (textData in currentList) {
                            val data = textData as TextData
                            data.updateInverseMatrix(activity.collageView?.identityMatrix)
                            list?.add(data)
                        }
                    }
                }
            }
        }

        activity.collageView?.setActiveTextView(true)

        // The view is removed before the field is nulled, because the reference is needed to find
        // it in relativeLayout7.
        binding.relativeLayout7.removeView(activity.textLayout)
        activity.textLayout = null

        activity.collageView?.postInvalidate()
        if (isLiveAdsEnabled("Banner_Editor")) {
            var adDisabled = "false"
            val dao = RoomDatabaseGst.getAppSettingsDao()
            // The stored string goes through toBoolean, which is true only for "true" in any
            // letter case. A missing dao or value keeps "false", so with no stored value, or a
            // value like "1", linearLayout1 is shown.
            dao?.getValue(133)?.let { adDisabled = it }
            if (!adDisabled.toBoolean()) {
                binding.linearLayout1.visibility = View.VISIBLE
            } else {
                binding.linearLayout1.visibility = View.GONE
            }
        } else {
            binding.linearLayout1.visibility = View.GONE
        }
    }
}
