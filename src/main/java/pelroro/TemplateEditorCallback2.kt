/*
 * Handles one result type per caseIndex for the template editor: cases 0 and 4 start saving to a
 * Uri on the lifecycle scope, 1 resizes the selected text sticker, 2 and 3 replace the gallery
 * items or the color list, and any other index opens a suggestion. value must have the type its
 * case casts to.
 */
package pelroro

import com.syneno.snapcial.template.pojo.DataColor
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.intuit.sdp.R
import com.syneno.snapcial.template.TemplateEditorActivity
import com.syneno.snapcial.template.custom.TemplateTextSticker
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

class TemplateEditorCallback2(
    private val caseIndex: Int,
    private val editor: TemplateEditorActivity,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                val uri = value as Uri
                editor.lifecycleScope.launch {
                    SaveTemplateAction(
                        editor,
                        uri,
                    ).run()
                }
            }

            1 -> {
                val progress = value as Int
                // The first id whose flag is true is taken as the selected text; with none, the
                // slider change is ignored.
                val id = editor.addedTextIds.entries
                    .find { it.value }?.key ?: return
                val data = editor.templateData ?: return
                val textIndex = data.templateJson.layoutText.indexOfFirst { it.idParent == id }
                if (textIndex == -1) return
                val textSticker = editor.findViewById<TemplateTextSticker>(id)
                val params = textSticker.layoutParams
                val widthPixels = textSticker.resources.getDimension(R.dimen._30sdp).toInt()
                val texWidthMax = (data.templateJson.width - widthPixels)
                // Width scales linearly with progress: template width 1080 with _30sdp resolving
                // to 90 px gives a 990 px maximum, so progress 50 gives 495.
                val calculatedWidth = (texWidthMax * progress / 100.0f).roundToInt()
                params.width = calculatedWidth
                textSticker.layoutParams = params
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                editor.templateItems = ArrayList(value as ArrayList<GalleryData>)
                editor.lifecycleScope.launch {
                    TemplateItemsUpdatedCoroutine(editor).run()
                }
            }

            3 -> {
                val colorAdapter = editor.colorAdapter
                @Suppress("UNCHECKED_CAST")
                colorAdapter.items = ArrayList(value as ArrayList<DataColor>)
                // Position 1 is marked selected in the new list before the full refresh.
                colorAdapter.selections.put(1, true)
                colorAdapter.notifyDataSetChanged()
            }

            4 -> {
                val uri = value as Uri
                editor.lifecycleScope.launch {
                    SaveTemplateCoroutine(editor, uri).invoke(this)
                }
            }

            else -> {
                val uri = value as Uri
                TemplateEditorActivity.openSuggestion(editor, uri)
            }
        }
    }
}
