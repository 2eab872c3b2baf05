/*
 * Applies a doodle selection to the filter photo screen as a seven-argument function. It shows the
 * doodle panels, attaches doodleView and sets the brush size and color. It then loads a brush
 * bitmap from app storage for doodle type 11, or sets three rainbow colors for type 6. On the way
 * it sets isDialogVisible and isUpgradeRequired, which choose the paint type and, at the end,
 * whether the free or the premium action view is shown.
 */
package pelroro

import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import com.syneno.db.rooms.Doodle
import com.syneno.db.rooms.RainBow
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.activity.FilterPhotoActivity
import com.syneno.snapcial.databinding.ActivityFilterPhotoBinding
import java.io.File

class FilterDoodleUpdater(val binding: ActivityFilterPhotoBinding, val activity: FilterPhotoActivity) :
    (Doodle?, RainBow?, Int?, Float?, Boolean?, Boolean?, Boolean?) -> Unit {
    override fun invoke(
        doodlePhoto: Doodle?,
        rainBow: RainBow?,
        color: Int?,
        size: Float?,
        imagePhoto: Boolean?,
        imagePic: Boolean?,
        isCurrentPremium: Boolean?,
    ) {
        binding.doodleToolbar.visibility = View.VISIBLE
        binding.doodleOptionsLayout.visibility = View.VISIBLE
        binding.doodleActionsLayout.visibility = View.VISIBLE
        activity.binding.freeActionView.visibility = View.VISIBLE
        activity.binding.premiumActionView.visibility = View.GONE
        activity.doodleView?.drawingEnabled = true
        // addView throws for a view that already has a parent, so doodleView is added only while
        // the container is empty.
        if (activity.binding.doodleContainer.childCount <= 0) {
            activity.binding.doodleContainer.addView(activity.doodleView)
            activity.binding.doodleContainer.bringToFront()
        }
        // A null size becomes 0f and a null color becomes 0.
        activity.doodleView?.setDoodleSizeAndColor(size ?: 0f, color ?: 0)
        if (doodlePhoto != null) {
            if (doodlePhoto.doodleType == 11) {
                // For example, id 7 and source "b.png" give <filesDir>/7, and the bitmap is then
                // read from <filesDir>/7/b.png.
                val mainBgPath = "${activity.filesDir}${File.separator}${doodlePhoto.id}"
                val mainBgPathStep = FileExistenceChecker.exists(mainBgPath)
                if (mainBgPathStep) {
                    val stepsFolderPath =
                        mainBgPath + File.separator + doodlePhoto.source
                    // Each flag is true only when app setting 133 does not read as "true" and the
                    // doodle's own flag equals 1. A missing DAO or value counts as false, so then
                    // is_free or is_premium alone decides.
                    activity.isUpgradeRequired =
                        if (!(RoomDatabaseGst.getAppSettingsDao()?.getValue(133)?.toBoolean()
                                ?: false) && doodlePhoto.is_free == 1
                        ) true else false
                    activity.isDialogVisible =
                        if (!(RoomDatabaseGst.getAppSettingsDao()?.getValue(133)?.toBoolean()
                                ?: false) && doodlePhoto.is_premium == 1
                        ) true else false
                    // decodeFile returns null for a missing or undecodable file. The brush then
                    // stays as it was, although both flags are already updated.
                    val bitmap = BitmapFactory.decodeFile(stepsFolderPath)
                    if (bitmap != null) {
                        activity.doodleView?.setBrushBitmap(
                            bitmap,
                            if (!(RoomDatabaseGst.getAppSettingsDao()?.getValue(133)?.toBoolean()
                                    ?: false) && doodlePhoto.is_free == 1
                            ) 1 else 0,
                            if (!(RoomDatabaseGst.getAppSettingsDao()?.getValue(133)?.toBoolean()
                                    ?: false) && doodlePhoto.is_premium == 1
                            ) 1 else 0
                        )
                    }
                }
            }

            if (doodlePhoto.doodleType == 6 && rainBow != null) {
                // Here String?.toBoolean() reads null as false. If setting 133 is "true" or
                // rainBow.free is not 1, the flag copies doodleView.premiums, and the !! throws
                // when doodleView is null; otherwise the flag becomes true.
                activity.isDialogVisible =
                    if (RoomDatabaseGst.getAppSettingsDao()?.getValue(133).toBoolean() || rainBow.free != 1) {
                        activity.doodleView?.premiums!!
                    } else {
                        true
                    }
                activity.isUpgradeRequired =
                    if (RoomDatabaseGst.getAppSettingsDao()?.getValue(133).toBoolean() || rainBow.premium != 1) {
                        activity.doodleView?.premiums!!
                    } else {
                        true
                    }
                // parseColor throws IllegalArgumentException for a code it cannot parse, after
                // both flags have already been set.
                activity.doodleView?.setColors(
                    Color.parseColor(rainBow.innerCode),
                    Color.parseColor(rainBow.middleCode),
                    Color.parseColor(rainBow.outerCode),
                    if (!(RoomDatabaseGst.getAppSettingsDao()?.getValue(133)
                            ?.toBoolean() ?: false) && rainBow.free == 1
                    ) 1 else 0,
                    if (!(RoomDatabaseGst.getAppSettingsDao()?.getValue(133)
                            ?.toBoolean() ?: false) && rainBow.premium == 1
                    ) 1 else 0
                )
            }
            // currentTool is set for every non-null doodle, including types other than 11 and 6.
            // It is the tool passed to setPaintType when isCurrentPremium is true.
            activity.currentTool = doodlePhoto.doodleType
        }
        if (isCurrentPremium == true) {
            val get = if (activity.isDialogVisible) 1 else 0
            val get2 = if (activity.isUpgradeRequired) 1 else 0
            activity.doodleView?.setPaintType(activity.currentTool, get, get2)
        } else {
            // When isCurrentPremium is false or null, both flags are replaced by
            // doodleView.premiums, which discards the values set above.
            activity.doodleView?.let {
                activity.isDialogVisible = it.premiums
                activity.isUpgradeRequired = it.premiums
            }
            activity.doodleView?.setPaintType(12, 0, 0)
        }
        // This check overrides the visibility set at the top, so the action view shown matches the
        // flags as they end up.
        if (activity.isUpgradeRequired || activity.isDialogVisible) {
            activity.binding.freeActionView.visibility = View.GONE
            activity.binding.premiumActionView.visibility = View.VISIBLE
        } else {
            activity.binding.freeActionView.visibility = View.VISIBLE
            activity.binding.premiumActionView.visibility = View.GONE
        }
    }
}
