/*
 * Receives activity results for a CollageActivity and dispatches on an integer action type fixed
 * when the callback is built. Each branch casts the untyped result to the shape that launcher
 * delivers (ActivityResult, Uri or a list of Uris) and then updates the activity's fields or calls
 * its methods. The same object also listens for colour changes, which set both the background and
 * the text colour, and for text duplication, which copies a text entry into the text layout. All
 * state lives in the held activity; this class keeps none of its own beyond the activity and
 * action type.
 */
package pelroro

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.DisplayMetrics
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.syneno.aspectRatio
import com.syneno.canvastext.DuplicationTextListener
import com.syneno.canvastext.TextData
import com.syneno.collagelib.CollageActivity
import com.syneno.collagelib.collageShapeApplyCoroutine
import com.syneno.collagelib.Utility
import com.syneno.common_libs.ColorSeekBar
import com.syneno.imagesavelib.FileInfo
import com.syneno.snapcial.backgroundremover.gallerypicker.decodeSampledBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One instance serves one launcher kind. actionType picks the branch in onActivityResult, and any
 * value outside 1 to 7 falls to the else branch.
 */
class CollageCallback2(
    private val activity: CollageActivity,
    private val actionType: Int
) : ActivityResultCallback<Any?>,
    ColorSeekBar.OnColorChangeListener,
    DuplicationTextListener {

    override fun onActivityResult(result: Any?) {

        // Each branch's cast must match what its launcher returns; a mismatched actionType throws
        // ClassCastException at the cast.
        when (actionType) {

            // Passes an open_collage or back flag from the child activity on to this activity's
            // caller and finishes. If both flags are set, open_collage wins; if neither is set,
            // the activity stays open.
            1 -> {
                val result = result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    data?.let { resultData ->
                        val openCollage = resultData.getBooleanExtra("open_collage", false)
                        val goBack = resultData.getBooleanExtra("back", false)

                        when {
                            openCollage -> {
                                activity.setResult(Activity.RESULT_OK, Intent().apply {
                                    putExtra("open_collage", true)
                                })
                                activity.finish()
                            }
                            goBack -> {
                                activity.setResult(Activity.RESULT_OK, Intent().apply {
                                    putExtra("back", true)
                                })
                                activity.finish()
                            }
                        }
                    }
                }
            }

            2 -> {
                val result = result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    // Replays a click on relativeLayout17; a null binding or view means nothing
                    // happens.
                    activity.binding?.relativeLayout17?.performClick()
                }
            }

            3 -> {
                // A null Uri returns before anything is launched.
                val uri = result as Uri? ?: return
                // The shape is applied in lifecycleScope, so the work is cancelled when the
                // activity's lifecycle is destroyed.
                activity.lifecycleScope.launch { activity.collageShapeApplyCoroutine(uri) }
            }

            4 -> {
                val uris = result as List<Uri>
                // An empty list adds nothing.
                if (uris.isNotEmpty()) {
                    activity.addUris(uris)
                }
            }

            5 -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = activityResult.data
                    // Multiple picks arrive in clipData, one Uri per index, and are used first.
                    // The single data Uri is used only when there is no clipData. For example,
                    // three picked images give a list of three, while one image with no clip gives
                    // a one-item list.
                    val uris = data?.clipData?.let { clip ->
                        List(clip.itemCount) { i -> clip.getItemAt(i).uri }
                    } ?: data?.data?.let { listOf(it) }
                    if (!uris.isNullOrEmpty()) {
                        activity.addUris(uris)
                    }
                }
            }

            6 -> {
                val result = result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    // The fileInfo extra is a JSON string parsed by Gson into FileInfo; if the
                    // extra is missing, nothing is restored.
                    val json = result.data?.getStringExtra("fileInfo")
                    json?.let {
                        val fileInfo = Gson().fromJson(it, FileInfo::class.java)
                        fileInfo?.let { info ->
                            val id = info.id
                            // info.menu picks which panel is restored. Unrecognised values do
                            // nothing.
                            when (info.menu) {
                                "frames" -> {
                                    // frameId is stored in lastSavedPath and id in
                                    // lastSavedFrameId; both are set before restoreFrameSelection
                                    // is called.
                                    activity.lastSavedPath = info.frameId
                                    activity.lastSavedFrameId = id
                                    activity.restoreFrameSelection()
                                }

                                "BG" -> {
                                    activity.lastTemplateId = id
                                    // Offline backgrounds are shown only when the background
                                    // adapter already exists; otherwise only lastTemplateId
                                    // changes.
                                    activity.backgroundAdapter?.let {
                                        activity.showOfflineBackgrounds()
                                    }
                                }

                                "stickers" -> {
                                    activity.lastTemplateId = id
                                    activity.scrollToSelectedSticker()
                                }

                                "Filter" -> {
                                    activity.selectFilterById(id)
                                }
                            }
                        }
                    }
                }
            }

            7 -> {
                // Unlike the else branch, this branch receives a Uri directly and has no result
                // code check.
                val uri = result as Uri?
                val path = uri.toString()

                val displayMetrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                // The decode size limit comes from the current screen width in pixels, passed with
                // 3 to calculateMaxCellCount; decodeSampledBitmap then uses it with sample
                // argument 1.
                val maxBmpSize = Utility.calculateMaxCellCount(displayMetrics.widthPixels.toFloat(), 3)

                val bitmap = activity.decodeSampledBitmap(path, 1, maxBmpSize, false)
                bitmap?.let {
                    activity.saveBitmapAsync(it, aspectRatio)
                    // The decoded bitmap is saved asynchronously with the current aspectRatio and
                    // also handed to a CollageRatioSelector kept as purchaseCallback. The selector
                    // gets 0 here and 1 in the else branch.
                    activity.purchaseCallback = CollageRatioSelector(activity, it, 0)
                }
            }

            else -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val uri = activityResult.data?.data
                    // A successful result whose data Uri is null returns early, so nothing is
                    // decoded.
                    val path = uri?.toString() ?: return

                    val displayMetrics = DisplayMetrics()
                    activity.windowManager.defaultDisplay.getMetrics(displayMetrics)

                    val maxBmpSize = Utility.calculateMaxCellCount(displayMetrics.widthPixels.toFloat(), 3)

                    val bitmap = activity.decodeSampledBitmap(path, 1, maxBmpSize, false)
                    bitmap?.let {
                        activity.saveBitmapAsync(it, aspectRatio)
                        activity.purchaseCallback = CollageRatioSelector(activity, it, 1)
                    }
                }
            }
        }
    }

    override fun onColorChanged(color: Int) {
        // One picked colour sets both the stored background colour and the text colour.
        activity.backgroundColor = color
        activity.setTextColor(color)
    }

    override fun onDuplicate(textData: TextData) {
        val textDataList = activity.textDataList
        // With an empty list, duplication does nothing.
        if (!textDataList.isEmpty()) {
            // currentFilterName is cleared and currentFilter holds the text's uuid only while the
            // copy is made. currentFilter is reset to empty afterwards, even when no source is
            // found.
            activity.currentFilterName = ""
            activity.currentFilter = textData.uuid
            // findLast takes the last entry with a matching uuid, so among duplicate uuids the
            // most recent one is copied; with no match, nothing is added.
            val source = textDataList.findLast { it.uuid == textData.uuid }
            if (source != null) {
                // The copy keeps every text property of the source (TextData's copy constructor).
                activity.textLayout?.addTextView(TextData(source))
                // The text layout is detached only after the copy has been added.
                activity.detachTextLayout()
            }
            activity.currentFilter = ""
        }
    }
}
