/*
 * Applies a chosen drip background to the editor's collage view. One fixed item id gets a linear
 * gradient, built on the calling thread. Every other item is turned into an image file on an IO
 * coroutine, decoded, and then set on the UI thread with a matrix that scales and centres it.
 * Local items are read from the DRIPBG folder, and remote ones are first saved there using a base
 * url from the settings table. After the image step, a tracking job is queued and
 * DripBackgroundUiUpdate runs on the UI thread, whether or not an image was loaded.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.Log
import com.syneno.db.rooms.DripBackgrounds
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.jobs.SpiralTrack
import com.syneno.snapcial.VApp
import com.syneno.snapcial.backgroundremover.adapter.SpiralListener
import com.syneno.snapcial.backgroundremover.adapter.GradiantColor
import com.syneno.snapcial.backgroundremover.util.getFileInFolder
import com.syneno.snapcial.backgroundremover.util.saveToFolder
import com.syneno.snapcial.backgroundremover.util.tempList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pelroro.HorizontalCenterHelper
import pelroro.VerticalCenterHelper

class DripBackgroundSpiralListener(val activity: DripEffectEditorActivity) : SpiralListener {

    override fun <T> onSelected(table: T, isLocal: Boolean, isSelected: Boolean, isNew: Boolean) {
        // The item must be a DripBackgrounds, or this cast throws.
        val data: DripBackgrounds = table as DripBackgrounds


        // The built-in gradient item draws a gradient instead of an image
        if (data.id == "2131231693") {
            val gradientItem = tempList[2] as GradiantColor
                activity.collageView?.backgroundMode = 0
                activity.collageView?.backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                val rad = Math.toRadians(gradientItem.angle.toDouble())
                val radius: Double = activity.collageView!!.height.toDouble()
                // The gradient runs from the view's top-right corner (width, 0) to a point at
                // distance height along the item's angle. At 90 degrees that point is about (0,
                // height), giving a top-right to bottom-left gradient.
                val x = (Math.cos(rad) * radius).toFloat()
                val y = (radius * Math.sin(rad)).toFloat()
              val gradient = LinearGradient(
                    activity.collageView!!.width.toFloat(),
                    0.0f,
                    x,
                   y,
                    gradientItem.colors.toIntArray(),
                    gradientItem.stops.toFloatArray(),
                    Shader.TileMode.CLAMP
                )
                activity.collageView?.backgroundPaint?.setShader(gradient)
            // Drops any image layer set by an earlier image selection.
            activity.collageView?.backgroundLayer=null
            activity.collageView?.postInvalidateOnAnimation()



        } else {
            // Database reads and file saving run off the main thread, and every change to the view
            // is posted back through runOnUiThread.
            CoroutineScope(Dispatchers.IO).launch {


                var dripFilePath = ""
                // Set before any download so that the activity holds this id even when no file is
                // found.
                activity.savedFilePath = data.id
                // If the item is not local and its dripImage is empty, dripFilePath stays empty
                // and no layer is decoded below.
                if (isLocal) {
                    dripFilePath =
                        activity.getFileInFolder("DRIPBG", data.dripImage).absolutePath
                } else if (data.dripImage.length > 0) {
                    // A missing settings row leaves url empty, and saveToFolder is still called.
                    val row = RoomDatabaseGst.getAppSettingsDao().getValue(5)
                    var url=""
                    row?.apply {
                        url = this
                    }
                    dripFilePath =
                        saveToFolder(activity,url, "DRIPBG", data.dripImage)
                }

                Log.e(
                    "backMaskFile",
                    "********************************backMaskFile" + dripFilePath + " _________________"
                )


                //set png dripTable
                val layer = if (dripFilePath.length > 0) BitmapFactory.decodeFile(dripFilePath) else null
                // Without a decoded bitmap the view is left unchanged, but the tracking job and UI
                // update below still run.
                if (layer != null) activity.runOnUiThread {
                    activity.collageView?.backgroundMode = 0
                    activity.collageView?.backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                    activity.collageView?.backgroundPaint?.setXfermode(
                        PorterDuffXfermode(
                            PorterDuff.Mode.SRC
                        )
                    )

                    // data.color must be a string that Color.parseColor accepts, or this throws
                    // inside the coroutine.
                    activity.collageView?.backgroundPaint?.setColor(Color.parseColor(data.color))

                    activity.collageView?.backgroundLayer = layer
                    activity.collageView?.apply {
                        activity.backgroundMatrix = Matrix()
                        // Takes the larger of the width and height ratios. For a 1000x600 area and
                        // a 500x200 layer the scale is 3, so the layer becomes 1500x600 and
                        // overflows horizontally.
                        val scale = Math.max(
                            drawingAreaRect.width() / backgroundLayer!!.width,
                            drawingAreaRect.height() / backgroundLayer!!.height
                        )
                        // Despite its name, left holds the vertical offset and is used as the y
                        // translation; right is used as x.
                        val left = drawingAreaRect.top - (VerticalCenterHelper.get(
                            drawingAreaRect,
                            backgroundLayer!!.height * scale,
                            2.0f
                        ))

                        val right = drawingAreaRect.left - (HorizontalCenterHelper.get(
                            drawingAreaRect,
                            backgroundLayer!!.width * scale,
                            2.0f
                        ))

                        activity.backgroundMatrix!!.apply {
                            reset()
                            // The scale is applied first, so the translation moves the
                            // already-scaled layer.
                            postScale(scale, scale)
                            postTranslate(
                                right.toFloat(),
                                left.toFloat()
                            )

                        }
                    }


                    activity.collageView?.postInvalidateOnAnimation()
                }

                // Queued for every non-gradient selection, before the UI update is posted.
                VApp.jobManager
                    .addJobInBackground(SpiralTrack(data.id, 5, false))
                activity.runOnUiThread(DripBackgroundUiUpdate(activity, data))


            }

        }
    }

}
