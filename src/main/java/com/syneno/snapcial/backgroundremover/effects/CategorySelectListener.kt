/*
 * Applies a category the user picks in the spiral editor. It resets the hue slider and pattern
 * filter, records the category and its premium state on the activity, prepares a font for one
 * particular category, then loads the category's bitmap on an IO coroutine. All state is kept on
 * the shared activity, so later handlers read the fields set here, such as categoryData,
 * templateCategoryId and the font fields.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.view.View
import com.syneno.db.rooms.CategoryDataTable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.backgroundremover.adapter.SpiralListener
import com.syneno.snapcial.backgroundremover.util.hueColorFilter
import com.syneno.snapcial.store.installFont
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pelroro.CommonUtils2
import pelroro.FileExistenceChecker
import pelroro.SpiralBitmapLoader
import pelroro.SpiralEditorCallback

class CategorySelectListener(val activity: SpiralEffectEditorActivity) : SpiralListener {
    override fun onSpiralClick(categoryTable: CategoryDataTable, fromCache: Boolean, forceReload: Boolean, applyDefault: Boolean) {
        val bar = activity.binding.intensitySeekBar
        // Progress goes back to 0 together with the zero hue filter on the next line, so a new
        // pattern starts unshifted and the slider matches it.
        bar.progress = 0
        activity.collageView?.patternPaint?.colorFilter = hueColorFilter(0.0f)
        activity.categoryData = categoryTable
        // Pending edits are flagged only when the category is premium (proPremium == 1) and
        // setting 133 does not read as true. A missing DAO or value counts as not true, so in that
        // case a premium category is flagged.
        activity.hasPendingEdits = RoomDatabaseGst.getAppSettingsDao()?.getValue(133)?.toBoolean() != true && categoryTable.proPremium == 1
        // INVISIBLE rather than GONE keeps the container's space in the layout.
        activity.binding.rightContainer.visibility = if (activity.hasPendingEdits) View.VISIBLE else View.INVISIBLE
        activity.templateCategoryId = categoryTable.categoryId
        val categoryId = categoryTable.categoryId
        // This category needs its font file available locally before it is applied
        if ("67517e2658e4b229f92ef84a" == categoryId) {
            val fontCategory = RoomDatabaseGst.getCategoryDataTableDao()?.getById(categoryTable.id)
            if (fontCategory != null) {
                activity.fontFileKey = CommonUtils2.concatStrings(fontCategory.id, fontCategory.textName)
                activity.fontName = fontCategory.fontName
                activity.textName = fontCategory.textName
                // A saved-material record under the key means the font was stored before.
                // Otherwise installFont is called with SpiralEditorCallback to receive the result.
                val savedMaterial = RoomDatabaseGst.getSaveMaterialDao()?.getData(activity.fontFileKey)
                if (savedMaterial != null) {
                    val fontDirPath = activity.filesDir.toString() + File.separator + activity.fontFileKey
                    val fontDirExists = FileExistenceChecker.exists(fontDirPath)
                    // If the directory is missing, the path is set to empty even though the record
                    // exists.
                    activity.fontFilePath = if (fontDirExists) CommonUtils2.concatThree(fontDirPath, File.separator, activity.fontName) else ""
                    activity.openedFromCache = true
                    activity.binding.presetPanel.performClick()
                } else {
                    activity.installFont(activity.fontFileKey, activity.fontName, SpiralEditorCallback(activity, 6))
                }
            }
        }
        // The bitmap load is started in every case, after the font branch, and runs on the IO
        // dispatcher.
        CoroutineScope(Dispatchers.IO).launch { SpiralBitmapLoader(activity, categoryTable, fromCache, forceReload).load() }
    }
}
