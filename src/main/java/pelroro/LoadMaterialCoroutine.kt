/*
 * Makes a category or template available locally and then reports it through the callback. For
 * types other than template, the category is fetched on IO and then read from Room. If its images
 * already exist under filesDir in SPIRAL or SPIRAL_BACKGROUND, the callback fires at once.
 * Otherwise a loader that holds the callback is started in a new IO scope. For templates, the
 * stored template's assets are fetched, a SaveMaterial record is inserted, the callback gets the
 * template, and its download count is updated.
 */
package pelroro

import com.syneno.SpiralRoot
import com.syneno.db.rooms.SaveMaterial
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.backgroundremover.util.fileExists
import com.syneno.snapcial.template.fetchAssets
import com.syneno.snapcial.template.updateTemplateDownloadCount
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun loadMaterial(
    type: String,
    commit: String,
    root: SpiralRoot,
    coroutineCallback: TagHomeDataHandler
) {
    if (type != "template") {
        // Only "spiral" selects the SPIRAL folder. Every other non-template type uses
        // SPIRAL_BACKGROUND.
        val isSpiral = type == "spiral"
        val fetched = withContext(Dispatchers.IO) {
            CategoryFetchLambda(commit, isSpiral)()
        }
        if (fetched) {
            val categoryDataTableDao = RoomDatabaseGst.getCategoryDataTableDao()
            val categoryData = categoryDataTableDao?.getById(commit)
            categoryData?.let { category ->
                val responseType = if (isSpiral) "SPIRAL" else "SPIRAL_BACKGROUND"

                // There are three cases: both images named, only the back image named, or no back
                // image. Each case checks only the files that it names.
                if (!category.backImage.isEmpty() && !category.frontimage.isEmpty()) {
                    if (fileExists(
                            File(root.filesDir.toString(), responseType),
                            category.backImage
                        ) && fileExists(
                            File(root.filesDir.toString(), responseType),
                            category.frontimage
                        )
                    ) {
                        coroutineCallback.invoke(type, category, null)
                    } else {
                        // This scope is not a child of the current coroutine, so the load can
                        // outlive the caller's cancellation, and this function returns before the
                        // load finishes.
                        CoroutineScope(Dispatchers.IO).launch {
                            BackgroundLoadCoroutine(
                                root,
                                type,
                                category,
                                coroutineCallback
                            ).invoke(this)
                        }
                    }
                } else if (!category.backImage.isEmpty()) {
                    if (fileExists(
                            File(root.filesDir.toString(), responseType),
                            category.backImage
                        )
                    ) {
                        coroutineCallback.invoke(type, category, null)
                    } else {
                        CoroutineScope(Dispatchers.IO).launch {
                            CategoryBackgroundLoader(
                                root,
                                type,
                                category,
                                coroutineCallback
                            ).invoke()
                        }
                    }
                } else if (fileExists(
                        File(root.filesDir.toString(), responseType),
                        category.frontimage
                    )
                ) {
                    coroutineCallback.invoke(type, category, null)
                } else {
                    // The wrapped callback throws away the loader's third argument and passes null
                    // instead.
                    CoroutineScope(Dispatchers.IO).launch {
                        SpiralBackgroundLoader(
                            root,
                            type,
                            category,
                            { t, item, _ -> coroutineCallback.invoke(t, item, null) }
                        )
                    }
                }
            }
        }
    } else {
        val fetched = withContext(Dispatchers.IO) {
            templateFetchCoroutine(commit)
        }
        if (fetched) {
            // Nothing is recorded or reported unless the template row exists and its assets are
            // fetched.
            RoomDatabaseGst.getTemplateDataDao()?.getData(commit)
                ?.let { templateData ->
                    if (root.fetchAssets(templateData.id, templateData.templateJson)) {
                        val saveMaterial = SaveMaterial()
                        saveMaterial.id = templateData.id
                        // The record is stamped with the current epoch time in milliseconds.
                        saveMaterial.date = System.currentTimeMillis()
                        saveMaterial.type = "template"
                        val saveMaterialDao = RoomDatabaseGst.getSaveMaterialDao()
                        saveMaterialDao?.insert(saveMaterial)
                        // The category argument is null here because the template travels in the
                        // third argument.
                        coroutineCallback.invoke(type, null, templateData)
                        updateTemplateDownloadCount(templateData.id, false)
                    }
                }
        }
    }
}
