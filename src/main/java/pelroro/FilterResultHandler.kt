/*
 * Serves FilterPhotoActivity as both an activity-result callback and a window-insets listener,
 * with the branch fixed by the kind given at construction. Edited-photo results and bare Uri
 * results start filterImageLoad on the activity's lifecycleScope. Picker results copy two boolean
 * extras into the activity's own result and finish it. Download-editor results parse a JSON
 * FileInfo and select the matching filter in the adapter. Insets handling pads the header views
 * below the top system inset.
 */
package pelroro

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.AdapterView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.syneno.SnapGridCollage.sglib_WBRes
import com.syneno.imagesavelib.FileInfo
import com.syneno.snapcial.activity.FilterPhotoActivity

import kotlinx.coroutines.launch

/**
 * Activity-result and window-insets handling for [FilterPhotoActivity];
 * `kind` selects which result is handled, any other value handles a picked [Uri].
 */
class FilterResultHandler(
    private val activity: FilterPhotoActivity,
    private val kind: Int
) : OnApplyWindowInsetsListener, ActivityResultCallback<Any?> {

    /**
     * Any kind outside these three falls to the Uri branch.
     */
    companion object {
        const val KIND_DOWNLOAD_EDITOR_RESULT = 1
        const val KIND_PICKER_RESULT = 2
        const val KIND_PHOTO_EDITED = 3
    }

    /**
     * The result type depends on kind: the three constants expect an ActivityResult and every
     * other value expects a Uri or null. A mismatch throws ClassCastException.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            KIND_PHOTO_EDITED -> {
                val activityResult = result as ActivityResult
                // -1 is Activity.RESULT_OK; any other code, or missing data or Uri, does nothing.
                if (activityResult.resultCode == -1) {
                    val data = activityResult.data
                    if (data != null) {
                        val uri: Uri? = data.data
                        if (uri != null) {
                            // The load runs in the activity's lifecycleScope, so it is cancelled
                            // when that lifecycle is destroyed.
                            activity.lifecycleScope.launch { filterImageLoad(activity, uri) }
                        }
                    }
                }
            }
            KIND_PICKER_RESULT -> {
                val activityResult2 = result as ActivityResult
                val intent = activityResult2.data
                if (intent != null && activityResult2.resultCode == -1) {
                    val intent2 = Intent()
                    // Missing extras fall back to false before being forwarded.
                    intent2.putExtra("open_filter", intent.getBooleanExtra("open_filter", false))
                    intent2.putExtra("back", intent.getBooleanExtra("back", false))
                    // The result is set before finish so the caller receives these flags.
                    activity.setResult(-1, intent2)
                    activity.finish()
                }
            }
            KIND_DOWNLOAD_EDITOR_RESULT -> {
                val activityResult3 = result as ActivityResult
                if (activityResult3.resultCode == -1) {
                    val intent3 = activityResult3.data
                    if (intent3 != null) {
                        val objFromJson = Gson().fromJson(intent3.getStringExtra("fileInfo"), FileInfo::class.java)
                        val fileInfo = objFromJson as FileInfo
                        // Only entries whose menu is "Filter" are matched; others leave the screen
                        // unchanged.
                        if (fileInfo.menu == "Filter") {
                            val size = activity.filterAdapter.resManager.getCount()
                            var position = 0
                            // Linear scan over the resource manager; the first resource whose name
                            // equals fileInfo.id wins, and no match leaves the selection as it
                            // was.
                            while (position < size) {
                                val res: sglib_WBRes = activity.filterAdapter.resManager.getRes(position)
                                if (res.name == fileInfo.id) {
                                    activity.filterAdapter.setSelectedPos(position)
                                    activity.binding.filterRecyclerView.scrollToPosition(position)
                                    val listener: AdapterView.OnItemClickListener? = activity.filterAdapter.itemClickListener
                                    // Replays a tap on that position with null parent and view and
                                    // id 0, so the listener must not depend on those arguments.
                                    listener?.onItemClick(null, null, position, 0L)
                                    return
                                }
                                position++
                            }
                        }
                    }
                }
            }
            else -> {
                // A null Uri does nothing.
                val uri = result as Uri?
                uri?.let { activity.lifecycleScope.launch { filterImageLoad(activity, it) } }
            }
        }
    }

    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // The top inset becomes top padding on both header views; the other sides are reset to
        // zero.
        val insets: Insets = windowInsets.getInsets(135)
        activity.binding.headerView.setPadding(0, insets.top, 0, 0)
        activity.binding.headerLayout.setPadding(0, insets.top, 0, 0)
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsets
    }
}
