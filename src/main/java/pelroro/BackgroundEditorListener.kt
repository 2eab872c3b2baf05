/*
 * One listener serves a BackgroundEffectEditorActivity as its text-tap, text-duplication,
 * activity-result and filter-finished callback, and each callback writes its outcome into that
 * activity's fields or UI rather than returning it. The constructor's mode value decides how
 * onActivityResult reads its untyped result and which branch onFiltered takes, so one instance is
 * created per contract or use. The text callbacks share the activity's selectedTextId and
 * duplicateTextId.
 */
package pelroro

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.gson.Gson
import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_listener.OnPostFilteredListener
import com.syneno.canvastext.DuplicationTextListener
import com.syneno.canvastext.SingleTap
import com.syneno.canvastext.TextData
import com.syneno.imagesavelib.FileInfo
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity

class BackgroundEditorListener(
    private val activity: BackgroundEffectEditorActivity,
    private val mode: Int
) : SingleTap, ActivityResultCallback<Any?>, DuplicationTextListener,
    OnPostFilteredListener {

    override fun onDuplicate(textData: TextData) {
        // Nothing happens when there are no copies; otherwise duplicateTextId holds the source
        // uuid only while addText runs and is reset to empty afterwards, even if no copy with that
        // uuid is found.
        if (activity.textDataCopies.isNotEmpty()) {
            activity.selectedTextId = ""
            activity.duplicateTextId = textData.uuid
            activity.textDataCopies.find { it.uuid == textData.uuid }?.let { source ->
                // The copy keeps every text property of the source (TextData's copy constructor).
                activity.addText(activity.getBinding(), TextData(source))
            }
            activity.duplicateTextId = ""
        }
    }

    override fun onActivityResult(result: Any?) {
        // Modes 1, 3 and the default cast the result to ActivityResult, and mode 2 casts it to a
        // nullable Uri, so a listener registered with a contract of another result type throws
        // ClassCastException here.
        when (mode) {
            1 -> {
                result as ActivityResult
                val uri: Uri? = result.data?.data
                if (result.resultCode == Activity.RESULT_OK && uri != null) {
                    activity.loadImage(uri)
                }
            }
            2 -> {
                // The nullable cast accepts a null result, such as a picker closed without a
                // choice, and then nothing is loaded.
                result as Uri?
                val uri: Uri? = result
                if (uri != null) {
                    activity.loadImage(uri)
                }
            }
            3 -> {
                result as ActivityResult
                val resultData: Intent? = result.data
                if (resultData != null && result.resultCode == Activity.RESULT_OK) {
                    // Only the two boolean flags are forwarded, each defaulting to false, before
                    // this activity closes with RESULT_OK.
                    val resultIntent = Intent()
                    resultIntent.putExtra("open_background", resultData.getBooleanExtra("open_background", false))
                    resultIntent.putExtra("back", resultData.getBooleanExtra("back", false))
                    activity.setResult(Activity.RESULT_OK, resultIntent)
                    activity.finish()
                }
            }
            else -> {
                result as ActivityResult
                val resultData = result.data
                if (result.resultCode == Activity.RESULT_OK && resultData != null) {
                    // The "fileInfo" extra is JSON decoded into FileInfo, and only a menu of
                    // "Filter" is acted on.
                    val fileInfo = Gson().fromJson(resultData.getStringExtra("fileInfo"), FileInfo::class.java)
                    if (fileInfo.menu == "Filter") {
                        // Linear search for the first filter whose name equals fileInfo.id, with
                        // -1 meaning no match; for names A, B, C and id B, selectItem becomes 1.
                        var selectItem = -1
                        for (i in 0 until activity.getFilterAdapter().artManager.getCount()) {
                            if (activity.getFilterAdapter().artManager.getRes(i).name == fileInfo.id) {
                                selectItem = i
                                break
                            }
                        }
                        if (selectItem != -1) {
                            activity.getFilterAdapter().setSelectedPosition(selectItem)
                            activity.getBinding().recyclerFilter.scrollToPosition(selectItem)
                            // Calling the adapter's own click listener with null views and id 0
                            // applies the filter the same way a user tap would.
                            activity.getFilterAdapter().onItemClickListener?.onItemClick(null, null, selectItem, 0)
                        }
                    }
                }
            }
        }
    }

    override fun onTap(textData: TextData?) {
        // A null tap clears the selection to an empty id.
        activity.selectedTextId = textData?.uuid ?: ""
    }

    override fun onFiltered(bitmap: Bitmap?) {
        // Both branches copy the bitmap, using ARGB_8888 when its config is null and keeping its
        // mutability, then redraw the preview; the loader is hidden even when the bitmap is null.
        when (mode) {
            6 -> {
                bitmap?.let {
                    activity.filteredBitmap = it.copy(it.config ?: Bitmap.Config.ARGB_8888, it.isMutable)
                    activity.previewView?.invalidate()
                }
                activity.getBinding().fLoader.visibility = View.GONE
            }
            else -> {
                bitmap?.let {
                    activity.filteredBitmap = it.copy(it.config ?: Bitmap.Config.ARGB_8888, it.isMutable)
                    activity.previewView?.invalidate()
                }
                activity.getBinding().fLoader.visibility = View.GONE
            }
        }
    }
}
