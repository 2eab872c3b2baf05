/*
 * Applies the typed text to the sticker when the keyboard's Done action fires.
 */
package pelroro

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.syneno.snapcial.glasseffects.GlassCustomTextStickerActivity

class TextStickerEditorListener(private val activity: GlassCustomTextStickerActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.applyText(v as TextView)
            return true
        }
        // Other actions return false so the text view handles them as usual.
        return false
    }
}
