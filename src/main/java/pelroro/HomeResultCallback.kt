/*
 * Handles a picker result on the home activity. On RESULT_OK with data, it parses the "fileInfo"
 * extra from JSON into a FileInfo, stores it on the activity and branches on its menu string:
 * templates and categories open directly after their stored data is checked, while store items set
 * fields on the activity and then trigger the collage or freestyle action by a simulated click.
 * Every result, including a cancel, ends by re-enabling the store, drawer, toolbar and action bar
 * controls. Every kind value takes the same branch.
 */
package pelroro

import android.app.Activity
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.imagesavelib.FileInfo
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.gallerypicker.loadFlag
import java.io.File
import java.io.IOException
import kotlinx.coroutines.launch

/**
 * Home's result handler for the store and my photos (pickLauncher): the picked item opens its
 * editor flow. Its other kinds (another home's camera and result lambdas) were dropped.
 */
class HomeResultCallback(val activity: HomeActivity, val kind: Int) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            else -> {
                val data = result.data
                data.toString()
                if (result.resultCode == Activity.RESULT_OK && data != null) {
                    // Set before parsing, so it is already true if the JSON is malformed or the
                    // menu matches nothing.
                    loadFlag = true
                    // Gson returns null for a missing (null) extra, so info can be null here.
                    val info = Gson().fromJson(data.getStringExtra("fileInfo"), FileInfo::class.java) as FileInfo?
                    activity.selectedFileInfo = info
                    // A null FileInfo or a null menu becomes "", which falls into the empty branch
                    // and does nothing beyond the final re-enabling.
                    when (info?.menu ?: "") {
                        "template" -> {
                            // A missing id is looked up as "".
                            val templateData = RoomDatabaseGst.getTemplateDataDao()
                                ?.getData(activity.selectedFileInfo?.id ?: "")
                            // Saved material is queried only after a template row is found, and
                            // both must exist for the template to open; otherwise the user gets
                            // the data_not_found toast.
                            val savedMaterial = if (templateData != null) {
                                RoomDatabaseGst.getSaveMaterialDao()?.getData(activity.selectedFileInfo?.id ?: "")
                            } else {
                                null
                            }
                            if (templateData != null && savedMaterial != null) {
                                activity.openTemplate(templateData.id, templateData.templateJson)
                            } else {
                                Toast.makeText(
                                    activity,
                                    activity.getString(R.string.data_not_found),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        "frames", "BG", "stickers" -> {
                            val selected = activity.selectedFileInfo
                            // The store fields are filled and selectedFileInfo cleared before
                            // performClick, which runs the click handler synchronously, so the
                            // handler already sees the new values.
                            activity.itemId = selected?.id ?: ""
                            activity.itemName = selected?.name ?: ""
                            activity.openedFromStore = true
                            activity.itemType = selected?.menu ?: ""
                            activity.selectedFileInfo = null
                            activity.binding.actionCollage.performClick()
                        }
                        "" -> {
                        }
                        "Font" -> {
                            // Same as the frames, BG and stickers case, except that the id goes to
                            // fontId and itemName is left as it was.
                            val selected = activity.selectedFileInfo
                            activity.fontId = selected?.id ?: ""
                            activity.openedFromStore = true
                            activity.itemType = selected?.menu ?: ""
                            activity.selectedFileInfo = null
                            activity.binding.actionCollage.performClick()
                        }
                        "scrapbook" -> activity.binding.actionFreestyle.performClick()
                        "collage" -> activity.binding.actionCollage.performClick()
                        "Filter" -> {
                            val selected = activity.selectedFileInfo
                            activity.filterId = selected?.id ?: ""
                            activity.openedFromStore = true
                            activity.itemType = selected?.menu ?: ""
                            activity.selectedFileInfo = null
                            activity.binding.actionCollage.performClick()
                        }
                        else -> {
                            val categoryType = activity.selectedFileInfo?.menu
                            if (categoryType != null) {
                                val table = RoomDatabaseGst.getCategoryDataTableDao()
                                    ?.getById(activity.selectedFileInfo?.id ?: "")
                                // For example, menu "background" with backImage "a.png" checks
                                // filesDir/SPIRAL_BACKGROUND/a.png, and any other menu checks
                                // filesDir/SPIRAL instead.
                                val folder = if (categoryType == "background") "SPIRAL_BACKGROUND" else "SPIRAL"
                                // The category opens if either backImage or frontimage is a
                                // non-empty name whose file exists; a missing row or two missing
                                // files shows the toast.
                                if (table?.backImage?.let { it.isNotEmpty() && File(File(activity.filesDir.toString(), folder), it).exists() } == true ||
                                    table?.frontimage?.let { it.isNotEmpty() && File(File(activity.filesDir.toString(), folder), it).exists() } == true
                                ) {
                                    // The row is fetched again by the same id, and the category
                                    // opens only if this second lookup is non-null.
                                    val savedTable = RoomDatabaseGst.getCategoryDataTableDao()
                                        ?.getById(activity.selectedFileInfo?.id ?: "")
                                    if (savedTable != null) {
                                        activity.openCategory(categoryType, savedTable)
                                    }
                                } else {
                                    Toast.makeText(activity, "Image not found", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                }
                // Runs after every result, whatever its code or menu.
                val binding = activity.binding
                binding.actionStore.isEnabled = true
                binding.actionDrawer.isEnabled = true
                binding.toolbar.isEnabled = true
                binding.actionbarHome.isEnabled = true
            }
        }
    }
}
