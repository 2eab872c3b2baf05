package com.syneno.snapcial.template

import android.view.ViewTreeObserver
import com.syneno.snapcial.template.custom.TemplateTextSticker
import com.syneno.snapcial.template.pojo.LayoutTextModel

/**
 * One-shot listener that waits for the sticker's first layout pass, so the width and height stored
 * in the model are the measured ones rather than zero.
 */
class AddTextGlobalLayoutListener(
    val sticker: TemplateTextSticker,
    val layoutModel: LayoutTextModel,
    val activity: TemplateEditorActivity
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Remove listener to avoid multiple calls
        sticker.viewTreeObserver.removeOnGlobalLayoutListener(this)

        // Update layoutModel with the actual height and width
        layoutModel.height = sticker.height.toFloat()
        layoutModel.width = sticker.width.toFloat()

        // Add the layoutModel to TemplateData
        activity.templateData?.templateJson?.layoutText?.add(layoutModel)

        // Request layout update
        sticker.requestLayout()
    }
}
