package pelroro

import android.view.View
import com.syneno.snapcial.template.custom.TemplateStickerView

/**
 * Forwards a click to the sticker view's listener with a code chosen from eventType. 0 passes 0, 1
 * passes 2, and any other value passes 1. Nothing happens when the listener is null.
 */
internal class StickerEditorClickHandler(
    private val view: TemplateStickerView,
    private val eventType: Int
) : View.OnClickListener {

    override fun onClick(buttonView: View?) {
        when (eventType) {
            0 -> {
                view.listener?.invoke(0)
            }
            1 -> {
                view.listener?.invoke(2)
            }
            else -> {
                view.listener?.invoke(1)
            }
        }
    }
}
