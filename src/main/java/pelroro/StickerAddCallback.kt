/*
 * A callback that adds an image sticker to the template editor; it ignores the index and color
 * arguments.
 */
package pelroro

import com.syneno.snapcial.backgroundremover.adapter.GradiantColor
import com.syneno.snapcial.template.TemplateEditorActivity
import com.syneno.snapcial.template.pojo.StickerModel

class StickerAddCallback(val activity: TemplateEditorActivity) :
    Function3<String, Int, GradiantColor?, Unit> {
    override fun invoke(sticker: String, index: Int, color: GradiantColor?) {

            // nextId++ gives this sticker the current id and then advances it. Width and height
            // both use the _100sdp dimension in pixels.
            activity.addImageSticker(activity.binding, StickerModel(activity.nextId++, sticker, activity.resources.getDimension(
                com.intuit.sdp.R.dimen._100sdp),   activity.resources.getDimension(com.intuit.sdp.R.dimen._100sdp), 240f
            ))

    }
}
