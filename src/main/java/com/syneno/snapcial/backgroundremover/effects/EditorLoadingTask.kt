/*
 * Sets up the background effects editor from the input bitmap. It keeps two copies of the bitmap,
 * builds a collage view sized to the screen and adds it to the layout. When a template id is set,
 * it reads the template record to pick the aspect ratio and the front and back images. It then
 * starts template loading, swaps the loading animation for the editor layout and hands off to the
 * activity's loading step. Any exception along the way shows the load failure instead, and the
 * steps that already ran stay in place.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.util.getFileInFolder
import com.syneno.snapcial.backgroundremover.util.textColors
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding
import kotlinx.coroutines.launch
import pelroro.TemplateCoroutine

class EditorLoadingTask(
    private val activity: BackgroundEffectEditorActivity,
    private val bitmap: Bitmap,
    private val binding: ActivityBackgroundEffectsBinding
) {

    suspend fun load() {
        try {
            activity.loadedBitmaps.add(bitmap)


            val thumb = BitmapFactory.decodeResource(
                activity.resources,
                R.drawable.ic_thums_filter
            )
            if (thumb != null) {
                BackgroundEffectEditorActivity.addThumbnail(activity, thumb)
            }

            // The working and export bitmaps are separate copies, so each is independent of the
            // other and of the original, which stays in the loaded list. A bitmap with no config
            // is copied as ARGB_8888.
            activity.workingBitmap =
                bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, bitmap.isMutable)
            activity.exportBitmap =
                bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, bitmap.isMutable)

            //  add collage view: screen width by the longer real screen side
            val host = activity.host

            val collageWidth =
                DisplayMetrics().also {
                    activity.windowManager.defaultDisplay.getMetrics(it)
                }.widthPixels

            val size = Point()
            (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay
                .getRealSize(size)
            // This takes the longer real side, so a 1080x2400 portrait screen gives 2400, while
            // the collage width comes from the display metrics width.
            val maxDimension = if (size.y <= size.x) size.x else size.y

            val collageView = activity.CollageView(
                host,
                collageWidth,
                maxDimension
            )
            // The view is stored before the template block because the images below are set
            // through activity.collageView.
            activity.collageView = collageView

            binding.relativeLayout7.addView(collageView)

            //  template handling
            if (activity.templateId.isNotEmpty()) {

                // The DAO may be null, which leaves categoryData null. In that case the ratio
                // falls back to 1 by 1 and no images load.
                activity.categoryData =
                    RoomDatabaseGst.getCategoryDataTableDao()
                        ?.getById(activity.templateId)

                // Only the ratio value 916 gives 9 by 16. Any other value, or a missing record,
                // gives 1 by 1.
                activity.ratioWidth =
                    if (activity.categoryData?.ratio == "916") 9f else 1f
                activity.ratioHeight =
                    if (activity.categoryData?.ratio == "916") 16f else 1f

                activity.categoryData?.backImage?.let {

                    // The back and front images are read from the SPIRAL_BACKGROUND folder.
                    // decodeFile returns null for a file it cannot read, which leaves that layer
                    // empty.
                    activity.collageView?.backgroundBack = (
                        BitmapFactory.decodeFile(
                            activity.getFileInFolder("SPIRAL_BACKGROUND", it)
                                .absolutePath
                        )
                    )
                }

                activity.categoryData?.frontimage?.let {

                    activity.collageView?.backgroundFront = (
                        BitmapFactory.decodeFile(
                            activity.getFileInFolder("SPIRAL_BACKGROUND", it.toString())
                                .absolutePath
                        )
                    )
                }
            }

            //  UI start
            activity.effectsBinding.textView5.isSelected = true
            BackgroundEffectEditorActivity.refreshLayout(activity)

            //  canvas width
            activity.collageView?.let { view ->

                val canvasWidth =
                    DisplayMetrics().also {
                        activity.windowManager.defaultDisplay.getMetrics(it)
                    }.widthPixels

                (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    .defaultDisplay
                    .getRealSize(Point())

                // canvasWidth is set to the display metrics width, the same value used as the
                // collage width.
                view.canvasWidth = canvasWidth
            }

            //  templates loading
            activity.lifecycleScope.launch {
                TemplateCoroutine().run()
            }

            binding.relativeLayout8.visibility = View.GONE
            binding.lottieView.cancelAnimation()
            binding.motionLayout.visibility = View.VISIBLE

            // Triggers this layout's click handler in code, as though the user had tapped it.
            binding.relativeLayout11.performClick()

            val fontList = activity.assets.list("fonts")
            val listsize = fontList?.size ?: 0

            if (listsize > 0) {
                val selectedFont = fontList!![0]
                val selectedColor = textColors[0]
            }

            //  final editor loading
            BackgroundEffectEditorActivity.executeLoading(
                activity,
                LoadingDataListener(activity, binding),
                0
            )

        } catch (e: Exception) {
            BackgroundEffectEditorActivity.showLoadFailure(activity)
        }
    }
}
