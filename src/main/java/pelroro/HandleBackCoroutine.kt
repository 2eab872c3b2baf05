/*
 * Handles leaving the MyPhotos screen in one of three modes, picked in order. With deleteMode set
 * it asks for confirmation. With a non-empty fileId it hands a SwitchedAction to the
 * interstitial-ad runner. Otherwise fileInfo.menu decides. For spiral and background it fetches
 * category data on IO, checks the entity's image files, then either finishes through
 * saveResultCoroutine or launches a saver on a new IO scope. For template it makes sure template
 * data and assets are present and records a SaveMaterial before returning. Most finishing paths
 * set RESULT_OK with fileInfo as JSON. It creates dialogs and toasts outside any withContext, so
 * it expects to run on the main thread.
 */
package pelroro

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.syneno.launchWindowTask
import com.syneno.db.rooms.SaveMaterial
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.imagesavelib.FileInfo
import com.syneno.imagesavelib.MyPhotos
import com.syneno.snapcial.R
import com.syneno.snapcial.instance
import com.syneno.snapcial.backgroundremover.util.fileExists
import com.syneno.snapcial.template.fetchAssets
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HandleBackCoroutine(
    private val deleteMode: Boolean,
    private val photos: MyPhotos,
    private val fileId: String,
    private val fileInfo: FileInfo,
    private val extras: Bundle
) {
    suspend operator fun invoke() {
        if (deleteMode) {
            // Asks for confirmation before deleting
            val builder = AlertDialog.Builder(photos)
            builder.setTitle("Delete Confirmation")
            builder.setMessage("Are you sure you want to delete?")
            // The deletion itself is left to DialogConfirmClickListener with fileId. This method
            // returns right after show() and does not wait for the user's choice.
            val listener = DialogConfirmClickListener(photos, fileId, 0)
            builder.setPositiveButton("Delete", listener)
            val dismissListener = DismissDialogListener(4)
            builder.setNegativeButton("Cancel", dismissListener)
            builder.setCancelable(true)
            val dialog = builder.create()
            // launchWindowTask is applied to the dialog's window before show(), and only when the
            // dialog has a window.
            val window = dialog.window
            if (window != null) {
                window.launchWindowTask()
            }
            dialog.show()
        } else if (fileId != "") {
            val vApp = instance
            if (vApp != null) {
                val action = SwitchedAction(2, photos, extras, fileId)
                // The action is passed as the callback of runWithInterstitialAds with the
                // "Inter_Back" placement rather than run here, so when it runs depends on that
                // call.
                vApp.runWithInterstitialAds(photos, "Inter_Back", false) { action() }
            }
        } else {
            when (fileInfo.menu) {
                "spiral", "background" -> {
                    photos.showLoadingDialog()
                    // Only "spiral" and "background" reach this line, so isSpiral being false
                    // means background.
                    val isSpiral = fileInfo.menu == "spiral"
                    // CategoryFetchLambda runs on IO. The loading dialog shown above stays up on
                    // success and is dismissed only on the failure path below.
                    val fetched =
                        withContext(Dispatchers.IO) { CategoryFetchLambda(fileInfo.id, isSpiral).invoke() }
                    if (fetched) {
                        val dao = RoomDatabaseGst.getCategoryDataTableDao()
                        val entity = dao?.getById(fileInfo.id)
                        if (entity != null) {
                            // There are three cases, set by which image names are non-empty. If
                            // both are set, both files must be present. If only backImage is set,
                            // that file alone is checked. If backImage is empty, the frontimage
                            // check runs.
                            if (entity.backImage.length <= 0 || entity.frontimage.length <= 0) {
                                if (entity.backImage.length > 0) {
                                    // Example: menu "spiral" resolves to filesDir/SPIRAL, and
                                    // "background" resolves to filesDir/SPIRAL_BACKGROUND. Back
                                    // and front images share that one directory.
                                    val baseDirForBack = File(
                                        photos.filesDir.toString(),
                                        if (fileInfo.menu == "spiral") "SPIRAL" else "SPIRAL_BACKGROUND"
                                    )
                                    // A present file finishes through saveResultCoroutine on Main.
                                    // A missing file is handled by a saver launched on a fresh IO
                                    // scope, and invoke returns without waiting for it.
                                    if (fileExists(baseDirForBack, entity.backImage)) {
                                        withContext(Dispatchers.Main) {
                                            photos.saveResultCoroutine(fileInfo)
                                        }
                                    } else {
                                        // Only this case, where the back image is set but missing,
                                        // calls showDeveloperOptionDialog before its save starts.
                                        photos.showDeveloperOptionDialog()
                                        CoroutineScope(Dispatchers.IO).launch {
                                            spiralBackgroundSaveCoroutine(photos, fileInfo, entity)
                                        }
                                    }
                                } else {
                                    val baseDirForFront = File(
                                        photos.filesDir.toString(),
                                        if (fileInfo.menu == "spiral") "SPIRAL" else "SPIRAL_BACKGROUND"
                                    )
                                    if (fileExists(baseDirForFront, entity.frontimage)) {
                                        withContext(Dispatchers.Main) {
                                            photos.saveResultCoroutine(fileInfo)
                                        }
                                    } else {
                                        CoroutineScope(Dispatchers.IO).launch {
                                            SpiralBackgroundSaver(photos, fileInfo, entity).execute()
                                        }
                                    }
                                }
                            } else {
                                val baseDirForBack = File(
                                    photos.filesDir.toString(),
                                    if (fileInfo.menu == "spiral") "SPIRAL" else "SPIRAL_BACKGROUND"
                                )
                                val baseDirForFront = File(
                                    photos.filesDir.toString(),
                                    if (fileInfo.menu == "spiral") "SPIRAL" else "SPIRAL_BACKGROUND"
                                )
                                // Both files must exist. If either is missing,
                                // BackgroundSaveCoroutine handles the entity as a whole.
                                if (fileExists(baseDirForBack, entity.backImage) &&
                                    fileExists(baseDirForFront, entity.frontimage)
                                ) {
                                    withContext(Dispatchers.Main) {
                                        photos.saveResultCoroutine(fileInfo)
                                    }
                                } else {
                                    // This scope is created here and not tied to the activity's
                                    // lifecycle, so the launched save keeps running after invoke
                                    // returns.
                                    CoroutineScope(Dispatchers.IO).launch {
                                        BackgroundSaveCoroutine(photos, fileInfo, entity).execute()
                                    }
                                }
                            }
                        }
                    } else {
                        photos.dismissLoadingDialog()
                        // Even after a failed fetch the result is RESULT_OK, with fileInfo
                        // serialized as JSON.
                        photos.setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra("fileInfo", Gson().toJson(fileInfo))
                        )
                        photos.finish()
                    }
                }

                "template" -> {
                    val tplDao = RoomDatabaseGst.getTemplateDataDao()
                    // A SaveMaterial row for the id finishes the screen at once. A template row
                    // without a SaveMaterial row, or no template row at all, runs the
                    // fetch-and-download sequence.
                    if (tplDao?.getData(fileInfo.id) != null) {
                        val smDao = RoomDatabaseGst.getSaveMaterialDao()
                        if (smDao?.getData(fileInfo.id) != null) {
                            photos.setResult(
                                Activity.RESULT_OK,
                                Intent().putExtra("fileInfo", Gson().toJson(fileInfo))
                            )
                            photos.finish()
                        } else {
                            photos.showLoadingDialog()
                            val success =
                                withContext(Dispatchers.IO) {
                                    // templateFetchCoroutine runs on IO. A false result dismisses
                                    // the loading dialog, shows data_not_found and leaves the
                                    // screen open.
                                    templateFetchCoroutine(fileInfo.id)
                                }
                            if (!success) {
                                photos.dismissLoadingDialog()
                                val msg = photos.getString(R.string.data_not_found)
                                Toast.makeText(photos, msg, Toast.LENGTH_SHORT).show()
                            } else {
                                // The row is read again after the fetch, and a null still ends in
                                // data_not_found.
                                val templateData =
                                    RoomDatabaseGst.getTemplateDataDao()?.getData(fileInfo.id)
                                if (templateData == null) {
                                    photos.dismissLoadingDialog()
                                    val msg = photos.getString(R.string.data_not_found)
                                    Toast.makeText(photos, msg, Toast.LENGTH_SHORT).show()
                                } else {
                                    // fetchAssets works from the stored templateJson for this id.
                                    // The SaveMaterial record is written only when it succeeds.
                                    val downloaded = photos.fetchAssets(
                                        templateData.id,
                                        templateData.templateJson
                                    )

                                    if (downloaded) {
                                        // The record stores the id, the current time in epoch
                                        // milliseconds and type "template". It is the row the
                                        // smDao getData check above looks up by the same id.
                                        val savedMaterial = SaveMaterial()
                                        savedMaterial.id = fileInfo.id
                                        savedMaterial.date = System.currentTimeMillis()
                                        savedMaterial.type = "template"
                                        val insertDao = RoomDatabaseGst.getSaveMaterialDao()
                                        insertDao?.insert(savedMaterial)

                                        photos.dismissLoadingDialog()
                                        photos.setResult(
                                            Activity.RESULT_OK,
                                            Intent().putExtra("fileInfo", Gson().toJson(fileInfo))
                                        )
                                        photos.finish()
                                    } else {
                                        photos.dismissLoadingDialog()
                                        val msg = photos.getString(R.string.data_not_found)
                                        Toast.makeText(photos, msg, Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                        }
                    } else {
                        // This runs the same fetch, download and record sequence as the inner
                        // branch above, here for an id with no template row yet. Changes to one
                        // copy must be mirrored in the other.
                        photos.showLoadingDialog()
                        val success =
                            withContext(Dispatchers.IO) {
                                templateFetchCoroutine(fileInfo.id)
                            }
                        if (!success) {
                            photos.dismissLoadingDialog()
                            val msg = photos.getString(R.string.data_not_found)
                            Toast.makeText(photos, msg, Toast.LENGTH_SHORT).show()
                        } else {
                            val templateData =
                                RoomDatabaseGst.getTemplateDataDao()?.getData(fileInfo.id)
                            if (templateData == null) {
                                photos.dismissLoadingDialog()
                                val msg = photos.getString(R.string.data_not_found)
                                Toast.makeText(photos, msg, Toast.LENGTH_SHORT).show()
                            } else {
                                val downloaded = photos.fetchAssets(
                                    templateData.id,
                                    templateData.templateJson
                                )

                                if (downloaded) {
                                    val savedMaterial = SaveMaterial()
                                    savedMaterial.id = fileInfo.id
                                    savedMaterial.date = System.currentTimeMillis()
                                    savedMaterial.type = "template"
                                    val insertDao = RoomDatabaseGst.getSaveMaterialDao()
                                    insertDao?.insert(savedMaterial)

                                    photos.dismissLoadingDialog()
                                    photos.setResult(
                                        Activity.RESULT_OK,
                                        Intent().putExtra("fileInfo", Gson().toJson(fileInfo))
                                    )
                                    photos.finish()
                                } else {
                                    photos.dismissLoadingDialog()
                                    val msg = photos.getString(R.string.data_not_found)
                                    Toast.makeText(photos, msg, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                }

                else -> {
                    // Menus other than spiral, background and template return fileInfo straight
                    // away, without any fetching.
                    photos.setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("fileInfo", Gson().toJson(fileInfo))
                    )
                    photos.finish()
                }
            }
        }
    }
}
