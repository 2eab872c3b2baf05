/*
 * Builds the spiral editor from the incoming bitmap. It records the bitmap, keeps a copy as
 * overlayBitmap, and creates a CollageView sized by display width and the longer real-screen side.
 * When a category id is set, its stored record supplies the back and front images and chooses
 * between the save and apply buttons. The view is then added to effectPanel and its image and
 * shapes are refreshed. Finally a TemplateCoroutine is launched and text resolution starts with
 * loadingDataCallback.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.backgroundremover.util.getFileInFolder
import kotlinx.coroutines.launch
import pelroro.TemplateCoroutine
import java.io.File

@SuppressLint("UseKtx", "ClickableViewAccessibility")
suspend fun SpiralEffectEditorActivity.loadingData(bitmap: Bitmap) {

    try {
        bitmapList.add(bitmap)
        // The copy keeps the source's config, falling back to ARGB_8888 when config is null, and
        // keeps the same mutability.
        this.overlayBitmap = bitmap.copy(
            bitmap.config ?: Bitmap.Config.ARGB_8888,
            bitmap.isMutable
        )
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        val poxelStw: Int = dm.widthPixels
        val size = Point()
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(size)
        val poxelSth: Int = if (size.y > size.x) {
            size.y
        } else
            size.x
        this.collageView = CollageView(selfContext, poxelStw, poxelSth)

        if (categoryId.isNotEmpty()) {
            RoomDatabaseGst.getCategoryDataTableDao()?.getById(categoryId)?.let { it ->
                categoryData = it
                // The back image is skipped when its name is empty and also for one fixed template
                // category id.
                if (it.backImage.isNotEmpty() && templateCategoryId != "67517e2658e4b229f92ef84a") {
                    val bgPath: File = this@loadingData.getFileInFolder("SPIRAL", it.backImage)
                    collageView?.spiralBack = BitmapFactory.decodeFile(bgPath.absolutePath)
                }

                if (it.frontimage.isNotEmpty()) {
                    val frontPath = this@loadingData.getFileInFolder("SPIRAL", it.frontimage)
                    collageView?.spiralFront = BitmapFactory.decodeFile(frontPath.absolutePath)
                }

                val purchased =
                    RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false"

                // Example: with premium = 1 and no purchase, save is shown; checkRewardsAds then
                // sees it visible and uses Reward_Premium. Once purchased, apply is shown whatever
                // the flags.
                if (purchased.toBoolean() || (
                        it.premium != 1 && it.proPremium != 1
                                )
                ) {
                    binding.saveButton.visibility = View.GONE
                    binding.applyButton.visibility = View.VISIBLE
                } else {
                    binding.saveButton.visibility = View.VISIBLE
                    binding.applyButton.visibility = View.GONE
                }
            }
        }

        // This is read again because the first read happens only when categoryId is set and its
        // record exists.
        val purchased =
            RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false"

        // The container is only ever made visible here; when purchased, its visibility is left as
        // it was.
        if (!purchased.toBoolean())
            binding.toolContainer.visibility = View.VISIBLE

        binding.effectPanel.addView(collageView)

        updateCollageImage()

        val dm1 = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm1)
        val poxelStw1: Int = dm1.widthPixels
        val size1 = Point()
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(size1)

        // Shapes are recalculated from the display width alone.
        collageView!!.recalculateShapes(poxelStw1)

        lifecycleScope.launch {
            TemplateCoroutine().run()
        }

        resolveTextAsync(loadingDataCallback(this@loadingData), 0)
    } catch (e: Exception) {}
}
